package app.data.dao;

import app.model.Post;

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
        this.dao.database.a();
        this.dao.database.g();
        long rowId;
        // h() runs in finally even if the insert throws. l() and the result assignment are reached
        // only after g() returns.
        try {
            rowId = this.dao.insertAdapter.g(this.post);
            this.dao.database.l();
            _result = rowId;
        } finally {
            this.dao.database.h();
        }
        return _result;
    }
}
