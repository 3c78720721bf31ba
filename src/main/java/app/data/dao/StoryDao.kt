/*
 * Both queries suspend, returning one owner's story ids as a list and a single story or null.
 */
package app.data.dao

import uk.fenrator.saver.data.db.entities.Story

/**
 * Adds story lookups to the shared insert and delete operations.
 */
interface StoryDao : EntityDao<Story> {
    suspend fun getStoryIdsForOwner(ownerUsername: String?): List<String>

    suspend fun getStoryById(storyId: String?): Story?
}
