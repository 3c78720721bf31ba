/*
 * Inserts one Media row inside an explicit transaction and returns the new row id, boxed as an
 * Object, to the coroutine call in MediaDaoImpl.insert.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import uk.fenrator.saver.data.db.entities.Media;

public class InsertMediaCallable implements Callable<Object>{

    public final MediaDaoImpl dao;
    public final Media media;

        public InsertMediaCallable(MediaDaoImpl dao, Media media) {
            this.dao = dao;
            this.media = media;
        }

        @Override
        public Object call() {
            Object _result;
            dao.__db.assertNotSuspendingTransaction();
            dao.__db.beginTransaction();
            long rowId;
            // If the insert throws, endTransaction runs without the success mark, so the
            // transaction rolls back and the exception propagates.
            try {
                rowId = dao.__insertionAdapterOfMedia.insertAndReturnId(media);
                dao.__db.setTransactionSuccessful();
                _result = rowId;
            } finally {
                dao.__db.endTransaction();
            }
            return _result;
        }
}
