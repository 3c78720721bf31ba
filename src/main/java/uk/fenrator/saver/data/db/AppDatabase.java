/*
 * Abstract Room database with one accessor per DAO, for posts, stories, their details, media and
 * owners. AppDatabase_Impl builds each DAO on first request and keeps that one instance.
 */
package uk.fenrator.saver.data.db;

import androidx.room.RoomDatabase;

import app.data.dao.MediaDao;
import app.data.dao.OwnerDao;
import app.data.dao.PostDao;
import app.data.dao.PostDetailsDao;
import app.data.dao.StoryDetailsDao;
import app.data.dao.StoryDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PostDao postDao();

    public abstract StoryDao storyDao();

    public abstract PostDetailsDao postDetailsDao();

    public abstract StoryDetailsDao storyDetailsDao();

    public abstract MediaDao mediaDao();

    public abstract OwnerDao ownerDao();
}
