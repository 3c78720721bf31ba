package app.data.dao;

import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Owner;

public class InsertOwnerCallable implements Callable<Object>{
    public final OwnerDaoImpl dao;
    public final Owner owner;

    public InsertOwnerCallable(final OwnerDaoImpl dao, final Owner owner) {
        this.dao = dao;
        this.owner = owner;
    }

    @Override
    public Object call() {
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        // rowId is assigned only when insertAndReturnId returns. If it throws, endTransaction still
        // runs and the exception propagates, so the return never sees an unassigned value.
        long rowId;
        try {
            rowId = this.dao.insertAdapter.insertAndReturnId(this.owner);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        return rowId;
    }
}
