package uk.fenrator.saver.data.db;

import android.content.Context;

import app.net.k_2;
import app.net.t_2;
import app.net.y_2;
import app.net.z_2;

import h1.e_2;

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
import app.data.dao.PostDao2;
import app.data.dao.PostDaoImpl2;
import app.data.dao.PostDetailsDao;
import app.data.dao.StoryDao;
import app.data.dao.StoryDaoImpl;
import app.data.dao.StoryDaoImpl2;

/**
 * Lazily builds one instance of each DAO and checks the on-disk schema against the expected one on
 * open. The DAO fields are volatile so that the unlocked first read in each accessor sees a fully
 * built instance.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile PostDao postDao;
    public volatile PostDetailsDao storyDao;
    public volatile StoryDao mediaDao;
    public volatile PostDao2 ownerDao;
    public volatile MediaDao userDao;
    public volatile OwnerDao historyDao;

    @Override
    public t_2 c() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // These four names must match the tables created below; both maps are left empty.
        return new t_2(this, shadowTablesMap, viewTables, "tbl_post", "tbl_story", "tbl_media", "tbl_owner");
    }

    @Override
    public j1.b_2 d(k_2 configuration) {
        z_2 openHelper = new z_2(configuration, new z_2.a_2(1) {
            @Override
            public void a(j1.a_2 db) {
                // Every statement here and the expected schema in g() must change together, or g()
                // reports a mismatch on open.
                db.l("CREATE TABLE IF NOT EXISTS `tbl_post` (`_id` TEXT NOT NULL, `shortcode` TEXT NOT NULL, `location` TEXT, `caption` TEXT, `ownerUsername` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.l("CREATE TABLE IF NOT EXISTS `tbl_story` (`_id` TEXT NOT NULL, `caption` TEXT, `ownerUsername` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // postId and storyId are both nullable, so the schema does not require either to
                // be set. Deleting a post or story cascades to its media rows only while foreign
                // keys are enabled.
                db.l("CREATE TABLE IF NOT EXISTS `tbl_media` (`_id` TEXT NOT NULL, `mediaId` INTEGER NOT NULL, `thumbUrl` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `videoUrl` TEXT, `postId` TEXT, `storyId` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`postId`) REFERENCES `tbl_post`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`storyId`) REFERENCES `tbl_story`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // _id is generated here, and ownerId and pk may be null. The unique index below
                // rejects a second row with the same username.
                db.l("CREATE TABLE IF NOT EXISTS `tbl_owner` (`ownerId` TEXT, `pk` INTEGER, `isVerified` INTEGER NOT NULL, `profilePicUrl` TEXT NOT NULL, `username` TEXT NOT NULL, `fullName` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_owner_username` ON `tbl_owner` (`username`)");
                db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. This hash must equal
                // the first string passed after this callback.
                db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '172ae8f6ec5fa231d9bbdcf31b51020a')");
            }

            @Override
            public void b(j1.a_2 db) {
                db.l("DROP TABLE IF EXISTS `tbl_post`");
                db.l("DROP TABLE IF EXISTS `tbl_story`");
                db.l("DROP TABLE IF EXISTS `tbl_media`");
                db.l("DROP TABLE IF EXISTS `tbl_owner`");
                // The callbacks are only touched here: getClass() throws NullPointerException on a
                // null entry, and nothing else is called.
                List<y_2.b_2> list = AppDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).getClass();
                    }
                }
            }

            @Override
            public void c(j1.a_2 db) {
                // The same null-only pass over the callbacks as after dropping tables.
                List<y_2.b_2> list = AppDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).getClass();
                    }
                }
            }

            @Override
            public void d(j1.a_2 db) {
                AppDatabase_Impl.this.a_5 = db;
                // SQLite enforces foreign keys per connection and leaves them off by default;
                // without this the CASCADE clauses on tbl_media have no effect.
                db.l("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.i(db);
                List<y_2.b_2> list = AppDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void f(j1.a_2 db) {
                h1.c_2.a(db);
            }

            @Override
            public z_2.b_2 g(j1.a_2 db) {
                // Checks tables in the order post, story, media, owner and returns on the first
                // mismatch, with both expected and found descriptions in the message.
                HashMap<String, e_2.a_2> postColumns = new HashMap<>(6);
                // Only the _id columns carry 1 in the fourth argument, matching each table's
                // single-column primary key.
                postColumns.put("_id", new e_2.a_2("_id", "TEXT", true, 1, null, 1));
                postColumns.put("shortcode", new e_2.a_2("shortcode", "TEXT", true, 0, null, 1));
                postColumns.put("location", new e_2.a_2("location", "TEXT", false, 0, null, 1));
                postColumns.put("caption", new e_2.a_2("caption", "TEXT", false, 0, null, 1));
                postColumns.put("ownerUsername", new e_2.a_2("ownerUsername", "TEXT", true, 0, null, 1));
                postColumns.put("downloadedAt", new e_2.a_2("downloadedAt", "INTEGER", true, 0, null, 1));

                HashSet<e_2.b_2> postForeignKeys = new HashSet<>(0);
                HashSet<e_2.d_2> postIndices = new HashSet<>(0);
                e_2 postInfo = new e_2("tbl_post", postColumns, postForeignKeys, postIndices);
                e_2 postExisting = e_2.a(db, "tbl_post");
                if (!postInfo.equals(postExisting)) {
                    return new z_2.b_2(false, "tbl_post(uk.fenrator.saver.data.db.entities.Post).\n Expected:\n" + postInfo + "\n Found:\n" + postExisting);
                }

                HashMap<String, e_2.a_2> storyColumns = new HashMap<>(4);
                storyColumns.put("_id", new e_2.a_2("_id", "TEXT", true, 1, null, 1));
                storyColumns.put("caption", new e_2.a_2("caption", "TEXT", false, 0, null, 1));
                storyColumns.put("ownerUsername", new e_2.a_2("ownerUsername", "TEXT", true, 0, null, 1));
                storyColumns.put("downloadedAt", new e_2.a_2("downloadedAt", "INTEGER", true, 0, null, 1));

                HashSet<e_2.b_2> storyForeignKeys = new HashSet<>(0);
                HashSet<e_2.d_2> storyIndices = new HashSet<>(0);
                e_2 storyInfo = new e_2("tbl_story", storyColumns, storyForeignKeys, storyIndices);
                e_2 storyExisting = e_2.a(db, "tbl_story");
                if (!storyInfo.equals(storyExisting)) {
                    return new z_2.b_2(false, "tbl_story(uk.fenrator.saver.data.db.entities.Story).\n Expected:\n" + storyInfo + "\n Found:\n" + storyExisting);
                }

                HashMap<String, e_2.a_2> mediaColumns = new HashMap<>(8);
                mediaColumns.put("_id", new e_2.a_2("_id", "TEXT", true, 1, null, 1));
                mediaColumns.put("mediaId", new e_2.a_2("mediaId", "INTEGER", true, 0, null, 1));
                mediaColumns.put("thumbUrl", new e_2.a_2("thumbUrl", "TEXT", true, 0, null, 1));
                mediaColumns.put("displayUrl", new e_2.a_2("displayUrl", "TEXT", true, 0, null, 1));
                mediaColumns.put("isVideo", new e_2.a_2("isVideo", "INTEGER", true, 0, null, 1));
                mediaColumns.put("videoUrl", new e_2.a_2("videoUrl", "TEXT", false, 0, null, 1));
                mediaColumns.put("postId", new e_2.a_2("postId", "TEXT", false, 0, null, 1));
                mediaColumns.put("storyId", new e_2.a_2("storyId", "TEXT", false, 0, null, 1));

                HashSet<e_2.b_2> mediaForeignKeys = new HashSet<>(2);
                // The table, CASCADE and NO ACTION must match the ON DELETE and ON UPDATE clauses
                // of the tbl_media statement, or validation fails.
                mediaForeignKeys.add(new e_2.b_2("tbl_post", "CASCADE", "NO ACTION", Arrays.asList("postId"), Arrays.asList("_id")));
                mediaForeignKeys.add(new e_2.b_2("tbl_story", "CASCADE", "NO ACTION", Arrays.asList("storyId"), Arrays.asList("_id")));

                HashSet<e_2.d_2> mediaIndices = new HashSet<>(0);
                e_2 mediaInfo = new e_2("tbl_media", mediaColumns, mediaForeignKeys, mediaIndices);
                e_2 mediaExisting = e_2.a(db, "tbl_media");
                if (!mediaInfo.equals(mediaExisting)) {
                    return new z_2.b_2(false, "tbl_media(uk.fenrator.saver.data.db.entities.Media).\n Expected:\n" + mediaInfo + "\n Found:\n" + mediaExisting);
                }

                HashMap<String, e_2.a_2> ownerColumns = new HashMap<>(8);
                ownerColumns.put("ownerId", new e_2.a_2("ownerId", "TEXT", false, 0, null, 1));
                ownerColumns.put("pk", new e_2.a_2("pk", "INTEGER", false, 0, null, 1));
                ownerColumns.put("isVerified", new e_2.a_2("isVerified", "INTEGER", true, 0, null, 1));
                ownerColumns.put("profilePicUrl", new e_2.a_2("profilePicUrl", "TEXT", true, 0, null, 1));
                ownerColumns.put("username", new e_2.a_2("username", "TEXT", true, 0, null, 1));
                ownerColumns.put("fullName", new e_2.a_2("fullName", "TEXT", true, 0, null, 1));
                ownerColumns.put("isPrivate", new e_2.a_2("isPrivate", "INTEGER", true, 0, null, 1));
                // Declared INTEGER and required, like the AUTOINCREMENT column in the CREATE
                // statement.
                ownerColumns.put("_id", new e_2.a_2("_id", "INTEGER", true, 1, null, 1));

                HashSet<e_2.b_2> ownerForeignKeys = new HashSet<>(0);
                HashSet<e_2.d_2> ownerIndices = new HashSet<>(1);
                // The name, uniqueness and column must match the CREATE UNIQUE INDEX statement
                // exactly.
                ownerIndices.add(new e_2.d_2("index_tbl_owner_username", true, Arrays.asList("username")));
                e_2 ownerInfo = new e_2("tbl_owner", ownerColumns, ownerForeignKeys, ownerIndices);
                e_2 ownerExisting = e_2.a(db, "tbl_owner");
                if (!ownerInfo.equals(ownerExisting)) {
                    return new z_2.b_2(false, "tbl_owner(uk.fenrator.saver.data.db.entities.Owner).\n Expected:\n" + ownerInfo + "\n Found:\n" + ownerExisting);
                }
                return new z_2.b_2(true, null);
            }

            @Override
            public void e(j1.a_2 db) {
            }
        }, "172ae8f6ec5fa231d9bbdcf31b51020a", "1a2e2ace73094b16d775555df560f418");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context fails fast with IllegalArgumentException before any helper is built.
        if (context != null) {
            return configuration.a.a(new j1.b_2.b_3(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        // Each of the six DAO types maps to an empty list.
        HashMap daoConverters = new HashMap();
        daoConverters.put(PostDao.class, Collections.emptyList());
        daoConverters.put(PostDetailsDao.class, Collections.emptyList());
        daoConverters.put(StoryDao.class, Collections.emptyList());
        daoConverters.put(PostDao2.class, Collections.emptyList());
        daoConverters.put(MediaDao.class, Collections.emptyList());
        daoConverters.put(OwnerDao.class, Collections.emptyList());
        return daoConverters;
    }

    /**
     * Double-checked locking: the unlocked read returns an existing instance without taking the
     * lock, and the re-check inside stops two threads from both creating one. All six accessors
     * lock on this.
     */
    @Override
    public MediaDao userDao() {
        MediaDao MediaDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new MediaDaoImpl(this);
            }
            MediaDao = this.userDao;
        }
        return MediaDao;
    }

    /**
     * The same lazy pattern, giving one OwnerDaoImpl per database object.
     */
    @Override
    public OwnerDao historyDao() {
        OwnerDao OwnerDao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new OwnerDaoImpl(this);
            }
            OwnerDao = this.historyDao;
        }
        return OwnerDao;
    }

    @Override
    public PostDao postDao() {
        PostDao PostDao;
        if (this.postDao != null) {
            return this.postDao;
        }
        synchronized (this) {
            if (this.postDao == null) {
                this.postDao = new PostDaoImpl(this);
            }
            PostDao = this.postDao;
        }
        return PostDao;
    }

    @Override
    public PostDetailsDao storyDao() {
        PostDetailsDao PostDetailsDao;
        if (this.storyDao != null) {
            return this.storyDao;
        }
        synchronized (this) {
            if (this.storyDao == null) {
                this.storyDao = new PostDaoImpl2(this);
            }
            PostDetailsDao = this.storyDao;
        }
        return PostDetailsDao;
    }

    @Override
    public StoryDao mediaDao() {
        StoryDao StoryDao;
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        synchronized (this) {
            if (this.mediaDao == null) {
                this.mediaDao = new StoryDaoImpl(this);
            }
            StoryDao = this.mediaDao;
        }
        return StoryDao;
    }

    @Override
    public PostDao2 ownerDao() {
        PostDao2 PostDao2;
        if (this.ownerDao != null) {
            return this.ownerDao;
        }
        synchronized (this) {
            if (this.ownerDao == null) {
                this.ownerDao = new StoryDaoImpl2(this);
            }
            PostDao2 = this.ownerDao;
        }
        return PostDao2;
    }
}
