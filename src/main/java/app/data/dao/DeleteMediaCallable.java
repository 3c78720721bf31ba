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
        dao.__db.a();
        dao.__db.g();
        // h() runs in finally even if the delete throws. l() and the unit result are reached only
        // when the delete succeeds.
        try {
            dao.__deletionAdapterOfMedia.f(media);
            dao.__db.l();
            _result = m4.j_2.a;
        } finally {
            dao.__db.h();
        }
        return _result;
    }

}
