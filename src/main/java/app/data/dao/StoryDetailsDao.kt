/*
 * One query gives a LiveData list that refreshes on change, the other a one-shot suspending lookup
 * by story id.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import uk.fenrator.saver.data.db.entities.StoryDetails

/**
 * Read-only access to stories together with their owner and media.
 */
interface StoryDetailsDao {
    fun observeStories(): LiveData<List<StoryDetails>>

    suspend fun findDetailsById(id: String?): StoryDetails?
}
