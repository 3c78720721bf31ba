package uk.fenrator.saver.data.db;

import app.net.y_2;

import app.data.dao.MediaDao;
import app.data.dao.OwnerDao;
import app.data.dao.PostDao;
import app.data.dao.PostDetailsDao;
import app.data.dao.PostDao2;
import app.data.dao.StoryDao;

/**
 * AppDatabase_Impl backs each abstract accessor and creates one instance per database on the first
 * call.
 */
public abstract class AppDatabase extends y_2 {
    public abstract PostDao postDao();

    public abstract StoryDao mediaDao();

    public abstract PostDetailsDao storyDao();

    public abstract PostDao2 ownerDao();

    public abstract MediaDao userDao();

    public abstract OwnerDao historyDao();
}
