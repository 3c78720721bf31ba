/*
 * Room data access for the tbl_story table, turning Story objects into bound SQL statements and
 * cursor rows back into Story objects. The constructor builds two reusable statement adapters,
 * insert-or-replace and delete-by-_id, and keeps them in public fields so InsertStoryCallable and
 * DeleteStoryCallable can drive them inside their own transactions. Every method goes through
 * CoroutinesRoom.execute, which suspends the caller's coroutine: the two queries ask for no
 * transaction, while insert and delete ask for one. Each query statement is taken from Room's pool
 * and released after its cursor closes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Story;

public final class StoryDaoImpl implements StoryDao {
    /**
     * Shared with the callables, which begin, mark and end transactions on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Story> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<Story> deleteAdapter;

    public StoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Story>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices below: 1 _id, 2 caption, 3
                // ownerUsername, 4 downloadedAt. On a unique-constraint conflict SQLite removes
                // the clashing row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `tbl_story` (`_id`,`caption`,`ownerUsername`,`downloadedAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Story value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.caption == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.caption);
                }
                if (value.ownerUsername == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.ownerUsername);
                }
                stmt.bindLong(4, value.downloadedAt);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Story>(__db) {
            @Override
            public String createQuery() {
                // Only the story's id is bound; a story with a null id binds NULL, and since NULL
                // = NULL is never true in SQL, nothing is deleted.
                return "DELETE FROM `tbl_story` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Story value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
    }

    @Override
    public Object getStoryById(String storyId,Continuation<? super Story> continuation) {
        final String _sql = "SELECT * FROM tbl_story WHERE _id = ?";
        // Acquire takes a pooled statement sized for one argument; the finally block below
        // releases it once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null storyId binds NULL, which matches no row, so the lookup yields null.
        if (storyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storyId);
        }
        // Handed to CoroutinesRoom.execute so Room can cancel the work when the calling coroutine
        // is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Story>() {
            @Override
            public Story call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name because SELECT * does not fix their order; a
                    // missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
                    final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
                    final Story _result;
                    // Only the first row is read; with no matching row the result is null rather
                    // than an exception.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final long _tmpDownloadedAt;
                        _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
                        _result = new Story(_tmpId, _tmpCaption, _tmpOwnerUsername, _tmpDownloadedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getStoryIdsForOwner(String ownerUsername,Continuation<? super List<String>> continuation) {
        // Only _id is selected, so the cursor has a single column at index 0.
        final String _sql = "SELECT _id FROM tbl_story WHERE ownerUsername = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL here gives an empty list, because no row's ownerUsername compares equal to
        // NULL.
        if (ownerUsername == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerUsername);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized to the row count up front; an owner with no stories yields an empty
                    // list, not null.
                    final List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(Story item,Continuation<? super Long> continuation) {
        // The true flag tells Room this work is transactional, so it runs on Room's transaction
        // executor; the callable opens the transaction itself.
        return CoroutinesRoom.execute(database,true,new InsertStoryCallable(this,item),continuation);
    }

    @Override
    public Object delete(final Story item, final Continuation<? super Unit> continuation) {
        // Same path as insert, but the callable deletes by _id and the coroutine resumes with
        // Unit.
        return CoroutinesRoom.execute(database,true,new DeleteStoryCallable(this,item),continuation);
    }
}
