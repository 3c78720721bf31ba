/*
 * Maps Media objects to and from rows of tbl_media through Room. The constructor builds two
 * statement adapters on the shared database: an insert-or-replace that binds all eight columns and
 * a delete keyed on _id. insert and delete wrap these in InsertMediaCallable and
 * DeleteMediaCallable, which read this class's public fields directly, and hand them to Room's
 * coroutine runner. findByPostId binds its argument first, then maps every matching row to a Media
 * inside a callable that runs later.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Media;

public final class MediaDaoImpl implements MediaDao {
    /**
     * Public so the insert and delete callables in this package can begin and end transactions on
     * it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;
    public final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;

    public MediaDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
            @Override
            public String createQuery() {
                // On a primary-key or uniqueness conflict SQLite deletes the clashing row and
                // inserts this one, so saving the same record again does not fail.
                return "INSERT OR REPLACE INTO `tbl_media` (`_id`,`mediaId`,`thumbUrl`,`displayUrl`,`isVideo`,`videoUrl`,`postId`,`storyId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Media entity) {
                // Placeholders are numbered from 1 in the column order of the INSERT. Each
                // nullable string binds NULL when unset, because bindString rejects null.
                if (entity.recordId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.recordId);
                }
                // mediaId is a primitive long, so it is always bound and never NULL.
                statement.bindLong(2, entity.mediaId);
                if (entity.thumbUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.thumbUrl);
                }
                if (entity.displayUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.displayUrl);
                }
                // SQLite has no boolean type, so isVideo is stored as 1 or 0 and read back in
                // findByPostId as nonzero for true.
                final int _tmp = entity.isVideo ? 1 : 0;
                statement.bindLong(5, _tmp);
                if (entity.videoUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.videoUrl);
                }
                if (entity.postId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.postId);
                }
                if (entity.storyId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.storyId);
                }
            }
        };
        this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tbl_media` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Media entity) {
                // A null recordId binds NULL, and _id = NULL is never true in SQL, so such a
                // delete removes no row.
                if (entity.recordId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.recordId);
                }
            }
        };
    }

    @Override
    public Object insert(final Media entity, Continuation<? super Long> continuation) {
        // The true flag marks this as a write, which Room runs on its transaction executor. The
        // raw Continuation cast fits the library signature, and the value returned is either the
        // row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(__db, true, new InsertMediaCallable(this, entity), (Continuation) continuation);
    }

    @Override
    public Object delete(final Media entity, Continuation<? super kotlin.Unit> continuation) {
        // Same path as insert. The callable yields kotlin.Unit, so the count of deleted rows is
        // not passed back.
        return CoroutinesRoom.execute(__db, true, new DeleteMediaCallable(this ,entity),
                (Continuation) continuation);
    }

    @Override
    public Object findByPostId(final String id, Continuation<? super List<Media>> continuation) {
        final String _sql = "SELECT * FROM tbl_media WHERE postId = ?";
        // acquire takes a pooled query with one argument slot. It must be released once after its
        // last use, which the finally block in the callable does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and postId = NULL is never true in SQL, so the list then comes
        // back empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag marks a read that runs outside a transaction. The query is already bound,
        // so the callable only runs it and maps rows.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws rather than reading the wrong field.
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
                    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
                    final int _cursorIndexOfDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUrl");
                    final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
                    final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
                    final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
                    // getCount sizes the list to the row count. No matching rows gives an empty
                    // list, never null.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Media _item;
                        final String _tmpRecordId;
                        // Each nullable text column is checked with isNull first, so a SQL NULL
                        // becomes a Java null field.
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
                        // Any nonzero value counts as true: 1 gives true, 0 gives false.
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
                        // Arguments follow the Media constructor order, which is also the column
                        // order of the INSERT.
                        _item = new Media(_tmpRecordId,_tmpMediaId,_tmpThumbUrl,_tmpDisplayUrl,_tmpIsVideo,_tmpVideoUrl,_tmpPostId,_tmpStoryId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement goes back to the pool. Both steps
                    // run even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
