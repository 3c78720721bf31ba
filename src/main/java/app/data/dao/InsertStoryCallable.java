/*
 * Inserts or replaces one story row in a blocking Room transaction through the given DAO's insert
 * adapter and hands back the new row id; StoryDaoImpl.insert runs it through CoroutinesRoom.
 */
package app.data.dao;

import uk.fenrator.saver.data.db.entities.Story;

import java.util.concurrent.Callable;

public class InsertStoryCallable implements Callable<Long> {

    public final StoryDaoImpl dao;
    public final Story story;

    public InsertStoryCallable(StoryDaoImpl storyDao,Story story) {
        this.dao = storyDao;
        this.story = story;
    }

    @Override
    public Long call() {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            final Long rowId = dao.insertAdapter.insertAndReturnId(story);
            dao.database.setTransactionSuccessful();
            // The id is returned only after the finally block has ended, and so committed, the
            // transaction.
            return rowId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
