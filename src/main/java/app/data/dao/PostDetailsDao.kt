/*
 * Reads posts joined with their owner and media, either as a live list or as one post by id.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import uk.fenrator.saver.data.db.entities.PostDetails

/**
 * Read-only access. Unlike the EntityDao types, it declares no insert or delete.
 */
interface PostDetailsDao {
    fun observePosts(): LiveData<List<PostDetails>>

    suspend fun findDetailsById(id: String?): PostDetails?
}
