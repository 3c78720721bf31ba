package app.data.dao;

import uk.fenrator.saver.data.db.entities.Post;

import java.util.concurrent.Callable;

public class DeletePostCallable implements Callable<Object> {

    public final PostDaoImpl dao;
    public final Post post;

    public DeletePostCallable(PostDaoImpl dao, Post post) {
        this.dao = dao;
        this.post = post;
    }

    @Override
    public Object call() {
        Object _result;
        this.dao.database.assertNotSuspendingTransaction();
        this.dao.database.beginTransaction();
        // endTransaction runs in finally even if the delete throws. setTransactionSuccessful and
        // the unit result follow only a successful delete.
        try {
            this.dao.deleteAdapter.handle(this.post);
            this.dao.database.setTransactionSuccessful();
            _result = kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
        return _result;
    }
}
