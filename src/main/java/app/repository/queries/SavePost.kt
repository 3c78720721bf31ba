/*
 * Turns one server post into rows in a fixed order (owner, post, then media), with every Media row
 * pointing back at the post's id and taking its file id from repository.mediaFiles.findMediaId.
 * The inserts run one after another in the calling coroutine; only the completion callback is
 * moved to the main dispatcher through the passed scope.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.remote.models.ResponsePost
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.data.db.entities.Media

/**
 * Stores the post's owner, the post and its media (every sidecar child, or the post itself
 * when it has no children), then runs [onSaveComplete] on the main dispatcher.
 *
 * @param post
 * The post returned by the server.
 */
internal suspend fun savePost(
    scope: CoroutineScope, post: ResponsePost, database: DataRepository.Database, repository: DataRepository,
    onSaveComplete: (() -> Unit)?,
) {
    // When graphql or shortcodeMedia is null, nothing is written, but onSaveComplete below still
    // runs.
    post.graphql?.shortcodeMedia?.let { shortcodeMedia ->
        val postOwner = shortcodeMedia.owner
        // Written before the post, so the owner row stays stored even if a later insert throws.
        database.database.ownerDao().insert(
            Owner(
                postOwner.id, null, postOwner.isVerified,
                postOwner.profilePicUrl, postOwner.username, postOwner.fullName,
                postOwner.isPrivate,
            )
        )

        // No caption object or no edges gives null, an empty edge list gives ""
        val captionText = shortcodeMedia.edgeMediaToCaption?.edges?.let { edges ->
            if (edges.isEmpty()) "" else
                edges[0].node?.text
        }
        // A post without a location stores a null location name.
        val location = shortcodeMedia.location
        // The timestamp is the local time at save, not a value from the server response.
        val postModel = Post(
            shortcodeMedia.id,
            shortcodeMedia.shortcode, location?.name, captionText,
            postOwner.username,
            System.currentTimeMillis(),
        )
        // From here on, postModel.id is each Media row's post link and the last Media slot stays
        // null.
        database.database.postDao().insert(postModel)

        // A sidecar post yields one Media per child, each linked to the parent post's id; without
        // children, the post itself becomes its only Media.
        shortcodeMedia.edgeSidecarToChildren?.let { children ->
            for (child in children.edges) {
                // Each child's own id and isVideo, not the parent's, go into findMediaId and the
                // row, so a mixed sidecar keeps per-child video flags.
                val postMedia = child.node
                // displayResources must not be empty, because [0] and last() both throw on an
                // empty list; with one entry both URLs are equal.
                database.database.mediaDao().insert(
                    Media(
                        postMedia.id,
                        repository.mediaFiles.findMediaId(postMedia.id, postMedia.isVideo),
                        postMedia.displayResources[0].src, postMedia.displayResources.last().src, postMedia.isVideo, postMedia.videoUrl, postModel.id,
                        null,
                    )
                )
            }
        } ?: run {
            // Reached only when edgeSidecarToChildren is null: the let above yields Unit
            // otherwise, so a sidecar with no edges writes no Media at all.
            database.database.mediaDao().insert(
                Media(
                    shortcodeMedia.id,
                    repository.mediaFiles.findMediaId(shortcodeMedia.id, shortcodeMedia.isVideo),
                    shortcodeMedia.displayResources[0].src,
                    shortcodeMedia.displayResources.last().src,
                    shortcodeMedia.isVideo,
                    shortcodeMedia.videoUrl,
                    postModel.id,
                    null,
                )
            )
        }
    }
    // This runs whether or not anything was written; a null onSaveComplete makes the launched
    // block do nothing.
    scope.launch(Dispatchers.Main) {
        onSaveComplete?.invoke()
    }
}
