/*
 * Media access: the inherited insert and delete plus a lookup by owning post.
 */
package app.data.dao

import uk.fenrator.saver.data.db.entities.Media

interface MediaDao : EntityDao<Media> {
    /**
     * Returns every row whose postId equals id. The list may be empty.
     */
    suspend fun findByPostId(id: String?): List<Media>
}
