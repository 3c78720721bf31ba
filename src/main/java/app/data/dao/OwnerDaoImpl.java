/*
 * Stores and observes Owner rows in tbl_owner through Room. The constructor builds one
 * insert-or-replace adapter. insert hands this DAO to InsertOwnerCallable, which reads the public
 * database and adapter fields and returns the new row id. delete always throws. observeOwners
 * returns LiveData that re-runs its query each time Room reports a change to tbl_owner, so an
 * insert through this DAO leads observers to a fresh full list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import uk.fenrator.saver.data.db.entities.Owner;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OwnerDaoImpl implements OwnerDao {
    /**
     * Shared with InsertOwnerCallable, which begins and ends its transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Public so InsertOwnerCallable can call insertAndReturnId on it.
     */
    public final EntityInsertionAdapter<Owner> insertAdapter;

    public OwnerDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Owner>(database) {
            @Override
            public String createQuery() {
                // The last value goes through nullif(?, 0). An id of 0 is therefore stored
                // as NULL in _id, and any other value is written as it is.
                return "INSERT OR REPLACE INTO `tbl_owner` (`ownerId`,`pk`,`isVerified`,`profilePicUrl`,`username`,`fullName`,`isPrivate`,`_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Owner entity) {
                // Binding order follows the column list: ownerId is 1, pk 2, isVerified 3, and so
                // on to id at 8.
                String ownerId = entity.ownerId;
                // Nullable strings bind NULL when unset, because bindString rejects null.
                if (ownerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.ownerId);
                }
                // pk is a boxed Long, so unlike the primitive flags it can be null and then binds
                // NULL. observeOwners checks isNull before reading it back.
                final Long pk = entity.pk;
                if (pk == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, pk);
                }
                // isVerified and isPrivate are stored as 1 or 0, since SQLite has no boolean type.
                final int _tmp = entity.isVerified ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (entity.profilePicUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.profilePicUrl);
                }
                if (entity.username == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.username);
                }
                if (entity.fullName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.fullName);
                }
                final int _tmp_1 = entity.isPrivate ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                // id fills the _id column. It is primitive and always bound, and the SQL
                // turns 0 into NULL.
                statement.bindLong(8, entity.id);
            }
        };
    }

    @Override
    public Object insert(final Owner entity, Continuation<? super Long> continuation) {
        // The true flag runs the insert as a write on Room's transaction executor. The write to
        // tbl_owner also makes the LiveData from observeOwners query again.
        return CoroutinesRoom.execute(database, true, new InsertOwnerCallable(this,entity), (Continuation) continuation);
    }

    @Override
    public Object delete(final Owner owner, Continuation<? super kotlin.Unit> continuation) {
        // No deletion adapter exists for owners.
        throw new UnsupportedOperationException();
    }

    @Override
    public LiveData<List<Owner>> observeOwners() {
        // Highest _id comes first: ids 3, 7 and 5 are returned in the order 7, 5, 3.
        final String _sql = "SELECT * FROM tbl_owner ORDER BY _id DESC";
        // No arguments, so zero slots. The same statement serves every re-run of the query, so it
        // cannot be released after a single call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the tables named in the array and re-runs the callable off the main thread
        // whenever one changes while the LiveData is active. The false flag runs the query outside
        // a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"tbl_owner"}, false,
                new Callable<List<Owner>>() {
                    @Override
                    public List<Owner> call() throws Exception {
                        // Each run opens its own cursor on the shared statement and closes it in
                        // finally, but keeps the statement for the next run.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Positions are found by name once per run, and a missing column
                            // throws.
                            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
                            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                            final int _cursorIndexOfProfilePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicUrl");
                            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                            // The _id column feeds Owner's id field rather than a
                            // constructor argument.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                            // An empty table yields an empty list.
                            final List<Owner> _result = new ArrayList<Owner>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final Owner _item;
                                final String _tmpOwnerId;
                                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                    _tmpOwnerId = null;
                                } else {
                                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                                }
                                final Long _tmpPk;
                                if (_cursor.isNull(_cursorIndexOfPk)) {
                                    _tmpPk = null;
                                } else {
                                    _tmpPk = _cursor.getLong(_cursorIndexOfPk);
                                }
                                final boolean _tmpIsVerified;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                                // Nonzero means true: 1 gives true, 0 gives false.
                                _tmpIsVerified = _tmp != 0;
                                final String _tmpProfilePicUrl;
                                if (_cursor.isNull(_cursorIndexOfProfilePicUrl)) {
                                    _tmpProfilePicUrl = null;
                                } else {
                                    _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
                                }
                                final String _tmpUsername;
                                if (_cursor.isNull(_cursorIndexOfUsername)) {
                                    _tmpUsername = null;
                                } else {
                                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                                }
                                final String _tmpFullName;
                                if (_cursor.isNull(_cursorIndexOfFullName)) {
                                    _tmpFullName = null;
                                } else {
                                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                                }
                                final boolean _tmpIsPrivate;
                                final int  _tmp_1= _cursor.getInt(_cursorIndexOfIsPrivate);
                                _tmpIsPrivate = _tmp_1 != 0;
                                // The constructor takes seven values. id is set on the
                                // object afterwards.
                                _item = new Owner(_tmpOwnerId,_tmpPk,_tmpIsVerified,_tmpProfilePicUrl,_tmpUsername,_tmpFullName,_tmpIsPrivate);
                                final int _tmpId;
                                // Read after construction because id is not a constructor
                                // argument. The value goes straight into the object's public
                                // field.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                _item.id = _tmpId;
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The statement is released only when this callable is finalized. The
                        // LiveData may call call any number of times, so a release inside call
                        // would hand the pooled statement back while later runs still use it.
                        _statement.release();
                    }
                });

    }

}
