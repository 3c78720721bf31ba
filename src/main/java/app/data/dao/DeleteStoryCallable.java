/*
 * Deletes one story row in a blocking Room transaction, using the database and delete adapter held
 * by the given DAO; StoryDaoImpl.delete runs it through CoroutinesRoom.
 */
package app.data.dao;

import uk.fenrator.saver.data.db.entities.Story;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteStoryCallable implements Callable<Unit> {
    public final Story story;
    public final StoryDaoImpl dao;

    public DeleteStoryCallable(StoryDaoImpl storyDao,Story story) {
        this.dao = storyDao;
        this.story = story;
    }
    @Override
    public Unit call() {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handle(story);
            dao.database.setTransactionSuccessful();
        } finally {
            // If the delete throws, the success mark is never set, so ending the transaction here
            // rolls it back.
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
