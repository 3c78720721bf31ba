/*
 * Implements AppDatabase with Room over four tables: tbl_post, tbl_story, tbl_media and tbl_owner.
 * createOpenHelper gives the framework a delegate. The delegate creates the tables on first open,
 * turns on foreign keys and invalidation tracking at every open, and checks the stored schema
 * against the expected one. Each DAO accessor builds its DAO once, on first call, passing this
 * database, and returns that instance afterwards. clearAllTables empties all four tables in one
 * transaction and then compacts the file.
 */
package uk.fenrator.saver.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.MediaDao;
import app.data.dao.MediaDaoImpl;
import app.data.dao.OwnerDao;
import app.data.dao.OwnerDaoImpl;
import app.data.dao.PostDao;
import app.data.dao.PostDaoImpl;
import app.data.dao.StoryDetailsDao;
import app.data.dao.PostDetailsDaoImpl;
import app.data.dao.PostDetailsDao;
import app.data.dao.StoryDao;
import app.data.dao.StoryDaoImpl;
import app.data.dao.StoryDetailsDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so that the unlocked null check in each accessor sees a DAO fully built by another
     * thread. Each field stays null until its accessor is first called.
     */
    public volatile PostDao postDao;
    public volatile PostDetailsDao postDetailsDao;
    public volatile StoryDao storyDao;
    public volatile StoryDetailsDao storyDetailsDao;
    public volatile MediaDao mediaDao;
    public volatile OwnerDao ownerDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // This schema has no FTS shadow tables and no views, so both maps are empty.
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // Observers are told only of writes to the tables named here; a table left out of this
        // list would never trigger their refresh.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_post", "tbl_story", "tbl_media", "tbl_owner");
    }

    /**
     * Wraps the schema delegate in a RoomOpenHelper, then asks the configured factory for an open
     * helper that uses it as callback; the framework calls the delegate's methods as the database
     * is created and opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate describes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every statement here and the expected schema in onValidateSchema must change
                // together, or onValidateSchema reports a mismatch on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_post` (`_id` TEXT NOT NULL, `shortcode` TEXT NOT NULL, `location` TEXT, `caption` TEXT, `ownerUsername` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_story` (`_id` TEXT NOT NULL, `caption` TEXT, `ownerUsername` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_media` (`_id` TEXT NOT NULL, `mediaId` INTEGER NOT NULL, `thumbUrl` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `videoUrl` TEXT, `postId` TEXT, `storyId` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`postId`) REFERENCES `tbl_post`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`storyId`) REFERENCES `tbl_story`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Owners, unlike the other tables, key on an auto-incremented INTEGER _id, so
                // ownerId and pk may both be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_owner` (`ownerId` TEXT, `pk` INTEGER, `isVerified` INTEGER NOT NULL, `profilePicUrl` TEXT NOT NULL, `username` TEXT NOT NULL, `fullName` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Makes username unique across owners: inserting a second row with an existing
                // username violates this index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_owner_username` ON `tbl_owner` (`username`)");
                // room_master_table keeps the identity hash in the row with id 42. The same string
                // is the first hash given to RoomOpenHelper below, which compares the two on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '172ae8f6ec5fa231d9bbdcf31b51020a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the four app tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `tbl_post`");
                db.execSQL("DROP TABLE IF EXISTS `tbl_story`");
                db.execSQL("DROP TABLE IF EXISTS `tbl_media`");
                db.execSQL("DROP TABLE IF EXISTS `tbl_owner`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first, so the tracker setup and the callbacks below all work on
                // this same db.
                AppDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign-key enforcement off on each new connection, so it is
                // turned on at every open. Without it the cascades on tbl_media would not run, and
                // dangling postId or storyId values would be accepted.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts invalidation tracking on this connection for the tables listed in
                // createInvalidationTracker.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Registered callbacks get onOpen last, in list order, after foreign keys and
                // tracking are in place.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migration steps and removes any FTS sync triggers; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected description of each table, reads the live one, and compares them
            // in the order post, story, media, owner. The first mismatch returns an invalid result
            // naming the table, its entity class and both descriptions, and later tables are not
            // checked. The result is valid only when all four tables match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> postColumns = new HashMap<>(6);
                // Arguments begin with name, type, not-null flag, position in the primary key (0
                // when outside it) and default value (none here); _id is the sole key column, at
                // position 1.
                postColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                postColumns.put("shortcode", new TableInfo.Column("shortcode", "TEXT", true, 0, null, 1));
                // location and caption are not-null false because their CREATE columns lack NOT
                // NULL. A flag that disagrees with the real table makes validation fail.
                postColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                postColumns.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                postColumns.put("ownerUsername", new TableInfo.Column("ownerUsername", "TEXT", true, 0, null, 1));
                postColumns.put("downloadedAt", new TableInfo.Column("downloadedAt", "INTEGER", true, 0, null, 1));

                // tbl_post has no foreign keys or indices, so both expected sets are empty, and an
                // index added only to the table would count as a mismatch.
                HashSet<TableInfo.ForeignKey> postForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> postIndices = new HashSet<>(0);
                TableInfo postInfo = new TableInfo("tbl_post", postColumns, postForeignKeys, postIndices);
                // TableInfo.read loads the live table's columns, foreign keys and indices from db;
                // equals then compares all of them.
                TableInfo postExisting = TableInfo.read(db, "tbl_post");
                if (!postInfo.equals(postExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_post(uk.fenrator.saver.data.db.entities.Post).\n Expected:\n" + postInfo + "\n Found:\n" + postExisting);
                }

                HashMap<String, TableInfo.Column> storyColumns = new HashMap<>(4);
                storyColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                storyColumns.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                storyColumns.put("ownerUsername", new TableInfo.Column("ownerUsername", "TEXT", true, 0, null, 1));
                storyColumns.put("downloadedAt", new TableInfo.Column("downloadedAt", "INTEGER", true, 0, null, 1));

                HashSet<TableInfo.ForeignKey> storyForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> storyIndices = new HashSet<>(0);
                TableInfo storyInfo = new TableInfo("tbl_story", storyColumns, storyForeignKeys, storyIndices);
                TableInfo storyExisting = TableInfo.read(db, "tbl_story");
                if (!storyInfo.equals(storyExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_story(uk.fenrator.saver.data.db.entities.Story).\n Expected:\n" + storyInfo + "\n Found:\n" + storyExisting);
                }

                HashMap<String, TableInfo.Column> mediaColumns = new HashMap<>(8);
                mediaColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                // Boolean-like values such as isVideo are stored as INTEGER, matching the CREATE
                // statement.
                mediaColumns.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, 1));
                mediaColumns.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                mediaColumns.put("displayUrl", new TableInfo.Column("displayUrl", "TEXT", true, 0, null, 1));
                mediaColumns.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, 1));
                mediaColumns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
                mediaColumns.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
                mediaColumns.put("storyId", new TableInfo.Column("storyId", "TEXT", false, 0, null, 1));

                HashSet<TableInfo.ForeignKey> mediaForeignKeys = new HashSet<>(2);
                // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action,
                // the local columns and the referenced columns, mirroring the two FOREIGN KEY
                // clauses in tbl_media's CREATE.
                mediaForeignKeys.add(new TableInfo.ForeignKey("tbl_post", "CASCADE", "NO ACTION", Arrays.asList("postId"), Arrays.asList("_id")));
                mediaForeignKeys.add(new TableInfo.ForeignKey("tbl_story", "CASCADE", "NO ACTION", Arrays.asList("storyId"), Arrays.asList("_id")));

                HashSet<TableInfo.Index> mediaIndices = new HashSet<>(0);
                TableInfo mediaInfo = new TableInfo("tbl_media", mediaColumns, mediaForeignKeys, mediaIndices);
                TableInfo mediaExisting = TableInfo.read(db, "tbl_media");
                if (!mediaInfo.equals(mediaExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_media(uk.fenrator.saver.data.db.entities.Media).\n Expected:\n" + mediaInfo + "\n Found:\n" + mediaExisting);
                }

                HashMap<String, TableInfo.Column> ownerColumns = new HashMap<>(8);
                ownerColumns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
                ownerColumns.put("pk", new TableInfo.Column("pk", "INTEGER", false, 0, null, 1));
                ownerColumns.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, 1));
                ownerColumns.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, 1));
                ownerColumns.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                ownerColumns.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
                ownerColumns.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
                // Listed last, as in the CREATE statement, but the order does not matter because
                // columns are compared by name in a map.
                ownerColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));

                HashSet<TableInfo.ForeignKey> ownerForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> ownerIndices = new HashSet<>(1);
                // Expects the index on username from createAllTables; the true flag marks it
                // unique.
                ownerIndices.add(new TableInfo.Index("index_tbl_owner_username", true, Arrays.asList("username")));
                TableInfo ownerInfo = new TableInfo("tbl_owner", ownerColumns, ownerForeignKeys, ownerIndices);
                TableInfo ownerExisting = TableInfo.read(db, "tbl_owner");
                if (!ownerInfo.equals(ownerExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_owner(uk.fenrator.saver.data.db.entities.Owner).\n Expected:\n" + ownerInfo + "\n Found:\n" + ownerExisting);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "172ae8f6ec5fa231d9bbdcf31b51020a", "1a2e2ace73094b16d775555df560f418");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected with IllegalArgumentException before the factory is ever
        // called.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the main thread unless the database was set up to allow
        // main-thread queries; the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            // With foreign keys on, the media rows must go before the posts and stories.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With checks deferred until commit, no delete fails midway on a reference. By commit
            // all four tables are empty, so nothing dangles.
            db.execSQL("DELETE FROM `tbl_media`");
            db.execSQL("DELETE FROM `tbl_post`");
            db.execSQL("DELETE FROM `tbl_story`");
            // tbl_owner references no other table, so its delete can sit anywhere in this order.
            db.execSQL("DELETE FROM `tbl_owner`");
            super.setTransactionSuccessful();
        } finally {
            // Runs after success and failure alike: it ends the transaction, then checkpoints the
            // write-ahead log. VACUUM runs only when no outer transaction is still open, since
            // SQLite refuses VACUUM inside one. If a caller's transaction wraps this call,
            // inTransaction stays true and the file is not compacted.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter.
        HashMap daoConverters = new HashMap();
        daoConverters.put(PostDao.class, Collections.emptyList());
        daoConverters.put(PostDetailsDao.class, Collections.emptyList());
        daoConverters.put(StoryDao.class, Collections.emptyList());
        daoConverters.put(StoryDetailsDao.class, Collections.emptyList());
        daoConverters.put(MediaDao.class, Collections.emptyList());
        daoConverters.put(OwnerDao.class, Collections.emptyList());
        return daoConverters;
    }

    @Override
    public MediaDao mediaDao() {
        // Double-checked locking: an existing DAO is returned without taking the lock. Otherwise
        // the lock on this ensures that two racing first calls build only one MediaDaoImpl and
        // both receive it.
        MediaDao dao;
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        synchronized (this) {
            if (this.mediaDao == null) {
                this.mediaDao = new MediaDaoImpl(this);
            }
            dao = this.mediaDao;
        }
        return dao;
    }

    @Override
    public OwnerDao ownerDao() {
        // Same once-only construction as mediaDao, applied to ownerDao under the same lock.
        OwnerDao dao;
        if (this.ownerDao != null) {
            return this.ownerDao;
        }
        synchronized (this) {
            if (this.ownerDao == null) {
                this.ownerDao = new OwnerDaoImpl(this);
            }
            dao = this.ownerDao;
        }
        return dao;
    }

    @Override
    public PostDao postDao() {
        // Same once-only construction as mediaDao, applied to postDao.
        PostDao dao;
        if (this.postDao != null) {
            return this.postDao;
        }
        synchronized (this) {
            if (this.postDao == null) {
                this.postDao = new PostDaoImpl(this);
            }
            dao = this.postDao;
        }
        return dao;
    }

    @Override
    public PostDetailsDao postDetailsDao() {
        // Same once-only construction as mediaDao, applied to postDetailsDao.
        PostDetailsDao dao;
        if (this.postDetailsDao != null) {
            return this.postDetailsDao;
        }
        synchronized (this) {
            if (this.postDetailsDao == null) {
                this.postDetailsDao = new PostDetailsDaoImpl(this);
            }
            dao = this.postDetailsDao;
        }
        return dao;
    }

    @Override
    public StoryDao storyDao() {
        // Same once-only construction as mediaDao, applied to storyDao.
        StoryDao dao;
        if (this.storyDao != null) {
            return this.storyDao;
        }
        synchronized (this) {
            if (this.storyDao == null) {
                this.storyDao = new StoryDaoImpl(this);
            }
            dao = this.storyDao;
        }
        return dao;
    }

    @Override
    public StoryDetailsDao storyDetailsDao() {
        // Same once-only construction as mediaDao, applied to storyDetailsDao.
        StoryDetailsDao dao;
        if (this.storyDetailsDao != null) {
            return this.storyDetailsDao;
        }
        synchronized (this) {
            if (this.storyDetailsDao == null) {
                this.storyDetailsDao = new StoryDetailsDaoImpl(this);
            }
            dao = this.storyDetailsDao;
        }
        return dao;
    }
}
