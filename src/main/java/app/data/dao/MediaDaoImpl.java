package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.net.a0_2;
import app.net.j_2;
import app.net.m_2;
import app.net.n_2;
import app.net.y_2;
import h1.b_2;
import h1.c_2;
import j1.e_2;
import coroutines.context.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.fenrator.saver.data.db.entities.Media;

public final class MediaDaoImpl implements MediaDao {
    public final y_2 __db;
    public final n_2<Media> __insertionAdapterOfMedia;
    public final m_2<Media> __deletionAdapterOfMedia;

    public MediaDaoImpl(final y_2 __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes a row with a conflicting key replace the existing one instead of
        // failing. Values bind as parameters 1 to 8 in the order of the column list.
        this.__insertionAdapterOfMedia = new n_2<Media>(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `tbl_media` (`_id`,`mediaId`,`thumbUrl`,`displayUrl`,`isVideo`,`videoUrl`,`postId`,`storyId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final e_2 statement, final Media entity) {
                // Each nullable field binds SQL NULL when null. The index must match the field's
                // position in the column list above.
                if (entity.recordId == null) {
                    statement.s(1);
                } else {
                    statement.m(1, entity.recordId);
                }
                // mediaId is a primitive with no null branch, and findByPostId reads it back with
                // getLong without a null check.
                statement.M(2, entity.mediaId);
                if (entity.thumbUrl == null) {
                    statement.s(3);
                } else {
                    statement.m(3, entity.thumbUrl);
                }
                if (entity.displayUrl == null) {
                    statement.s(4);
                } else {
                    statement.m(4, entity.displayUrl);
                }
                // Booleans are stored as 1 or 0. On reading, any nonzero value maps back to true.
                final int _tmp = entity.isVideo ? 1 : 0;
                statement.M(5, _tmp);
                if (entity.videoUrl == null) {
                    statement.s(6);
                } else {
                    statement.m(6, entity.videoUrl);
                }
                if (entity.postId == null) {
                    statement.s(7);
                } else {
                    statement.m(7, entity.postId);
                }
                if (entity.storyId == null) {
                    statement.s(8);
                } else {
                    statement.m(8, entity.storyId);
                }
            }
        };
        // Deletes by _id alone. A null recordId binds NULL, and `_id = NULL` matches no row.
        this.__deletionAdapterOfMedia = new m_2<Media>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `tbl_media` WHERE `_id` = ?";
            }

            @Override
            public void e(final e_2 statement, final Media entity) {
                if (entity.recordId == null) {
                    statement.s(1);
                } else {
                    statement.m(1, entity.recordId);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final Media entity, d_2<? super Long> continuation) {
        return j_2.b(__db, true, new InsertMediaCallable(this, entity), continuation);
    }

    @Override
    public Object delete(final Media entity, d_2<? super m4.j_2> continuation) {
        return j_2.b(__db, true, new DeleteMediaCallable(this ,entity),
                continuation);
    }

    @Override
    public Object findByPostId(final String id, d_2<? super List<Media>> continuation) {
        // A null id binds NULL, and `postId = NULL` is never true in SQL, so the result is then an
        // empty list.
        final String _sql = "SELECT * FROM tbl_media WHERE postId = ?";
        final a0_2 _statement = a0_2.y(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.s(_argIndex);
        } else {
            _statement.m(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return j_2.a(__db, false, _cancellationSignal, new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                final Cursor _cursor = c_2.b(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order SELECT * returns.
                    final int _cursorIndexOfRecordId = b_2.b(_cursor, "_id");
                    final int _cursorIndexOfMediaId = b_2.b(_cursor, "mediaId");
                    final int _cursorIndexOfThumbUrl = b_2.b(_cursor, "thumbUrl");
                    final int _cursorIndexOfDisplayUrl = b_2.b(_cursor, "displayUrl");
                    final int _cursorIndexOfIsVideo = b_2.b(_cursor, "isVideo");
                    final int _cursorIndexOfVideoUrl = b_2.b(_cursor, "videoUrl");
                    final int _cursorIndexOfPostId = b_2.b(_cursor, "postId");
                    final int _cursorIndexOfStoryId = b_2.b(_cursor, "storyId");
                    // Sized to the row count. An empty result gives an empty list, never null.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Media _item;
                        final String _tmpRecordId;
                        if (_cursor.isNull(_cursorIndexOfRecordId)) {
                            _tmpRecordId = null;
                        } else {
                            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                        }
                        final long _tmpMediaId;
                        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
                        final String _tmpThumbUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                            _tmpThumbUrl = null;
                        } else {
                            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        }
                        final String _tmpDisplayUrl;
                        if (_cursor.isNull(_cursorIndexOfDisplayUrl)) {
                            _tmpDisplayUrl = null;
                        } else {
                            _tmpDisplayUrl = _cursor.getString(_cursorIndexOfDisplayUrl);
                        }
                        final boolean _tmpIsVideo;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
                        _tmpIsVideo = _tmp != 0;
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        final String _tmpPostId;
                        if (_cursor.isNull(_cursorIndexOfPostId)) {
                            _tmpPostId = null;
                        } else {
                            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
                        }
                        final String _tmpStoryId;
                        if (_cursor.isNull(_cursorIndexOfStoryId)) {
                            _tmpStoryId = null;
                        } else {
                            _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
                        }
                        _item = new Media(_tmpRecordId,_tmpMediaId,_tmpThumbUrl,_tmpDisplayUrl,_tmpIsVideo,_tmpVideoUrl,_tmpPostId,_tmpStoryId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.B();
                }
            }
        }, (d_2<? super List<Media>>) continuation);
    }
}
