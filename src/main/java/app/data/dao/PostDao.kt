/*
 * Post access: the inherited insert and delete plus a lookup by id.
 */
package app.data.dao

import uk.fenrator.saver.data.db.entities.Post

interface PostDao : EntityDao<Post> {
    /**
     * Completes with null when no row has this _id.
     */
    suspend fun findById(id: String?): Post?
}
