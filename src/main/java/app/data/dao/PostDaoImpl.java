/*
 * Stores, deletes and looks up Post rows in tbl_post through Room. The constructor builds an
 * insert-or-replace adapter over six columns and a delete adapter keyed on _id. insert and delete
 * hand this DAO to InsertPostCallable and DeletePostCallable, which run the matching adapter
 * inside a transaction through the public fields. findById binds its key first, then a callable
 * reads at most one row and maps it to a Post, or returns null when nothing matches.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import uk.fenrator.saver.data.db.entities.Post;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class PostDaoImpl implements PostDao {
    /**
     * Public, together with both adapters, so the insert and delete callables in this package can
     * reach them.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Post> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Post> deleteAdapter;

    public PostDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Post>(database) {
            @Override
            public String createQuery() {
                // On a primary-key or uniqueness conflict SQLite replaces the clashing row instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `tbl_post` " +
                        "(`_id`,`shortcode`,`location`,`caption`,`ownerUsername`,`downloadedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Post entity) {
                // Each nullable string binds NULL when unset, because bindString rejects null.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.shortcode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.shortcode);
                }
                if (entity.location == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.location);
                }
                if (entity.caption == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.caption);
                }
                if (entity.ownerUsername == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.ownerUsername);
                }
                // downloadedAt is a primitive long, so it is always bound, and findById reads it
                // back with getLong without a null check.
                statement.bindLong(6, entity.downloadedAt);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Post>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tbl_post` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Post entity) {
                // A null id binds NULL, and _id = NULL is never true in SQL, so no row is deleted.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
            }
        };
    }

    @Override
    public Object insert(final Post entity, Continuation<? super Long> continuation) {
        // The true flag marks a write that Room runs on its transaction executor. The result is
        // the new row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new InsertPostCallable(this, entity), (Continuation) continuation);
    }

    @Override
    public Object delete(final Post entity, Continuation<? super kotlin.Unit> continuation) {
        // The callable yields kotlin.Unit, so the number of deleted rows is not passed back.
        return CoroutinesRoom.execute(database, true, new DeletePostCallable(this, entity), (Continuation) continuation);
    }

    @Override
    public Object findById(final String id, Continuation<? super Post> $completion) {
        final String _sql = "SELECT * FROM tbl_post WHERE _id = ?";
        // acquire takes a pooled query with one argument slot. The finally block in the callable
        // releases it after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the result is then null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag marks a read that runs outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions are looked up by name once, and a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
                    final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
                    final Post _result;
                    // Only the first row is mapped and any further rows are not read. When no row
                    // matches, the result is null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpShortcode;
                        if (_cursor.isNull(_cursorIndexOfShortcode)) {
                            _tmpShortcode = null;
                        } else {
                            _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        final String _tmpOwnerUsername;
                        if (_cursor.isNull(_cursorIndexOfOwnerUsername)) {
                            _tmpOwnerUsername = null;
                        } else {
                            _tmpOwnerUsername = _cursor.getString(_cursorIndexOfOwnerUsername);
                        }
                        final long _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
                        // Arguments follow the Post constructor order, which is also the column
                        // order of the INSERT.
                        _result = new Post(_tmpId, _tmpShortcode, _tmpLocation, _tmpCaption, _tmpOwnerUsername, _tmpDownloadedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both steps run even when mapping throws, so the pooled query always goes
                    // back to the pool.
                    _cursor.close();
                    _statement.release();
                }

            }
        }, $completion);
    }

}
