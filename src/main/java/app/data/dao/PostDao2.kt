package app.data.dao

import androidx.lifecycle.LiveData
import uk.fenrator.saver.data.db.entities.StoryDetails

/**
 * Both methods yield StoryDetails rather than post entities.
 */
interface PostDao2 {
    fun observePosts(): LiveData<List<StoryDetails>>

    suspend fun getPost(postId: String?): StoryDetails?
}
