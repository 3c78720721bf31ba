package app.data.dao;

import app.model.Post;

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
        this.dao.database.a();
        this.dao.database.g();
        // h() runs in finally even if the delete throws. l() and the unit result follow only a
        // successful delete.
        try {
            this.dao.deleteAdapter.f(this.post);
            this.dao.database.l();
            _result = m4.j_2.a;
        } finally {
            this.dao.database.h();
        }
        return _result;
    }
}
