package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.Post;
import app.net.a0_2;
import app.net.j_2;
import app.net.m_2;
import app.net.n_2;
import app.net.y_2;
import h1.b_2;
import h1.c_2;
import j1.e_2;
import coroutines.context.d_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PostDaoImpl implements PostDao {
    public final y_2 database;
    public final n_2<Post> insertAdapter;
    public final m_2<Post> deleteAdapter;

    public PostDaoImpl(final y_2 database) {
        this.database = database;
        this.insertAdapter = new n_2<Post>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE makes a conflicting key replace the existing row. Values bind
                // as parameters 1 to 6 in the order of the column list.
                String sql = "INSERT OR REPLACE INTO `tbl_post` " +
                        "(`_id`,`shortcode`,`location`,`caption`,`ownerUsername`,`downloadedAt`) VALUES (?,?,?,?,?,?)";
                return sql;
            }

            @Override
            public void e(final e_2 statement, final Post entity) {
                String id = entity.id;
                if (id == null) {
                    statement.s(1);
                } else {
                    statement.m(1, entity.id);
                }
                String shortcode = entity.shortcode;
                if (shortcode == null) {
                    statement.s(2);
                } else {
                    statement.m(2, entity.shortcode);
                }
                String location = entity.location;
                if (location == null) {
                    statement.s(3);
                } else {
                    statement.m(3, entity.location);
                }
                String caption = entity.caption;
                if (caption  == null) {
                    statement.s(4);
                } else {
                    statement.m(4, entity.caption);
                }
                String ownerUsername = entity.ownerUsername;
                if (ownerUsername == null) {
                    statement.s(5);
                } else {
                    statement.m(5, entity.ownerUsername);
                }
                // downloadedAt is a primitive long that is always bound, and findById reads it
                // back with getLong without a null check.
                statement.M(6, entity.downloadedAt);
            }
        };
        // Deletes by _id only. A null id binds NULL, which matches no row.
        this.deleteAdapter = new m_2<Post>(database) {
            @Override
            public String c() {
                String sql = "DELETE FROM `tbl_post` WHERE `_id` = ?";
                return sql;
            }

            @Override
            public void e(final e_2 statement, final Post entity) {
                String id = entity.id;
                if (id == null) {
                    statement.s(1);
                } else {
                    statement.m(1, entity.id);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final Post entity, d_2<? super Long> continuation) {
        return j_2.b(database, true, new InsertPostCallable(this, entity), continuation);
    }

    @Override
    public Object delete(final Post entity, d_2<? super m4.j_2> continuation) {
        return j_2.b(database, true, new DeletePostCallable(this, entity), continuation);
    }

    @Override
    public Object findById(final String id, d_2<? super Post> $completion) {
        // A null id binds NULL, and `_id = NULL` is never true in SQL, so the result is then null.
        final String _sql = "SELECT * FROM tbl_post WHERE _id = ?";
        final a0_2 _statement = a0_2.y(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.s(_argIndex);
        } else {
            _statement.m(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return j_2.a(database, false, _cancellationSignal,  new Callable<Post>() {
            @Override
            public Post call() throws Exception {
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.b(_cursor, "_id");
                    final int _cursorIndexOfShortcode = b_2.b(_cursor, "shortcode");
                    final int _cursorIndexOfLocation = b_2.b(_cursor, "location");
                    final int _cursorIndexOfCaption = b_2.b(_cursor, "caption");
                    final int _cursorIndexOfOwnerUsername = b_2.b(_cursor, "ownerUsername");
                    final int _cursorIndexOfDownloadedAt = b_2.b(_cursor, "downloadedAt");
                    final Post _result;
                    // Only the first row is mapped and any further rows are ignored. No row gives
                    // null.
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
                        _result = new Post(_tmpId, _tmpShortcode, _tmpLocation, _tmpCaption, _tmpOwnerUsername, _tmpDownloadedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs whether or not mapping throws. The statement serves this single call
                    // only.
                    _cursor.close();
                    _statement.B();
                }

            }
        }, (d_2<? super Post>) $completion);
    }

}
