package app.data.dao;

import uk.fenrator.saver.data.db.entities.Post;

import java.util.concurrent.Callable;

public class InsertPostCallable implements Callable<Object>{

    public final PostDaoImpl dao;
    public final Post post;

    public InsertPostCallable(PostDaoImpl dao, Post post) {
        this.dao = dao;
        this.post = post;
    }

    @Override
    public Object call() {
        Object _result;
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        long rowId;
        // endTransaction runs in finally even if the insert throws. setTransactionSuccessful and the
        // result assignment are reached only after insertAndReturnId returns.
        try {
            rowId = this.dao.insertAdapter.insertAndReturnId(this.post);
            this.dao.database.setTransactionSuccessful();
            _result = rowId;
        } finally {
            this.dao.database.endTransaction();
        }
        return _result;
    }
}
