package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Owner;
import app.net.a0_2;
import app.net.j_2;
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

public final class OwnerDaoImpl implements OwnerDao {
    public final y_2 database;
    public final n_2<Owner> insertAdapter;

    public OwnerDaoImpl(final y_2 database) {
        this.database = database;
        this.insertAdapter = new n_2<Owner>(database) {
            @Override
            public String c() {
                // The last value goes through nullif(?, 0). A hashCache of 0 is therefore stored
                // as NULL in _id, and any other value is written as it is.
                return "INSERT OR REPLACE INTO `tbl_owner` (`ownerId`,`pk`,`isVerified`,`profilePicUrl`,`username`,`fullName`,`isPrivate`,`_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(final e_2 statement, final Owner entity) {
                // Binding order follows the column list: ownerId is 1, pk 2, isVerified 3, and so
                // on to hashCache at 8.
                String ownerId = entity.ownerId;
                if (ownerId == null) {
                    statement.s(1);
                } else {
                    statement.m(1, entity.ownerId);
                }
                // pk is a boxed Long, so it can be null and then binds NULL. It is read back with
                // a null check the same way.
                final Long pk = entity.pk;
                if (pk == null) {
                    statement.s(2);
                } else {
                    statement.M(2, pk);
                }
                final int _tmp = entity.isVerified ? 1 : 0;
                statement.M(3, _tmp);
                if (entity.profilePicUrl == null) {
                    statement.s(4);
                } else {
                    statement.m(4, entity.profilePicUrl);
                }
                if (entity.username == null) {
                    statement.s(5);
                } else {
                    statement.m(5, entity.username);
                }
                if (entity.fullName == null) {
                    statement.s(6);
                } else {
                    statement.m(6, entity.fullName);
                }
                final int _tmp_1 = entity.isPrivate ? 1 : 0;
                statement.M(7, _tmp_1);
                // hashCache fills the _id column. It is primitive and always bound, and the SQL
                // turns 0 into NULL.
                statement.M(8, entity.hashCache);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final Owner entity, d_2<? super Long> continuation) {
        return j_2.b(database, true, new InsertOwnerCallable(this,entity), continuation);
    }

    @Override
    public Object delete(final Owner owner, d_2<? super m4.j_2> continuation) {
        // No deletion adapter exists for owners.
        throw new UnsupportedOperationException();
    }

    @Override
    public LiveData<List<Owner>> observeOwners() {
        final String _sql = "SELECT * FROM tbl_owner ORDER BY _id DESC";
        final a0_2 _statement = a0_2.y(_sql, 0);
        return database.e.b(new String[] {"tbl_owner"}, false,
                new Callable<List<Owner>>() {
                    @Override
                    public List<Owner> call() throws Exception {
                        final Cursor _cursor = c_2.b(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfOwnerId = b_2.b(_cursor, "ownerId");
                            final int _cursorIndexOfPk = b_2.b(_cursor, "pk");
                            final int _cursorIndexOfIsVerified = b_2.b(_cursor, "isVerified");
                            final int _cursorIndexOfProfilePicUrl = b_2.b(_cursor, "profilePicUrl");
                            final int _cursorIndexOfUsername = b_2.b(_cursor, "username");
                            final int _cursorIndexOfFullName = b_2.b(_cursor, "fullName");
                            final int _cursorIndexOfIsPrivate = b_2.b(_cursor, "isPrivate");
                            // The _id column feeds Owner's hashCache field rather than a
                            // constructor argument.
                            final int _cursorIndexOfHashCache = b_2.b(_cursor, "_id");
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
                                // The constructor takes seven values. hashCache is set on the
                                // object afterwards.
                                _item = new Owner(_tmpOwnerId,_tmpPk,_tmpIsVerified,_tmpProfilePicUrl,_tmpUsername,_tmpFullName,_tmpIsPrivate);
                                final int _tmpHashCache;
                                // _id is read with getInt and no null check, unlike the other
                                // nullable columns.
                                _tmpHashCache = _cursor.getInt(_cursorIndexOfHashCache);
                                _item.hashCache = _tmpHashCache;
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.B();
                    }
                });

    }

}
