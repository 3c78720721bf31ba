package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.model.Story;

/**
 * Adds story lookups to the shared insert and delete operations.
 */
public interface StoryDao extends EntityDao<Story> {

    Object getStoryIdsForOwner(String ownerUsername, Continuation<? super List<String>> continuation);

    Object getStoryById(String storyId,Continuation<? super Story> continuation);
}
