package app.data.dao

import app.model.Post

interface PostDao : EntityDao<Post> {
    /**
     * Completes with null when no row has this _id.
     */
    suspend fun findById(id: String?): Post?
}
