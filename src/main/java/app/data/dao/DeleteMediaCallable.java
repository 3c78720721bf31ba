package app.data.dao;

import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Media;

public class DeleteMediaCallable implements Callable<Object> {

    public final MediaDaoImpl dao;
    public final Media media;

    public DeleteMediaCallable(MediaDaoImpl dao, Media media) {
        this.dao = dao;
        this.media = media;
    }

    @Override
    public Object call() {
        Object _result;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        // endTransaction runs in finally even if the delete throws. setTransactionSuccessful and
        // the unit result are reached only when the delete succeeds.
        try {
            dao.__deletionAdapterOfMedia.handle(media);
            dao.__db.setTransactionSuccessful();
            _result = kotlin.Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
        return _result;
    }

}
