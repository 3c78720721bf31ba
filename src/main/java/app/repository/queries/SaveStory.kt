/*
 * Writes one story as exactly three rows (owner, story and a single Media) in that order, then
 * posts onSaveComplete to the main dispatcher through the passed scope. Unlike savePost, nothing
 * here skips the writes when fields are missing.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.remote.models.ResponseStory
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Story
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.data.remote.models.User

/**
 * Stores the story's owner, the story and its media, then runs [onSaveComplete]
 * on the main dispatcher.
 *
 * @param storiesResponse
 * The story returned by the server.
 */
internal suspend fun saveStory(
    scope: CoroutineScope, storiesResponse: ResponseStory, storyOwner: User, database: DataRepository.Database,
    repository: DataRepository, onSaveComplete: (() -> Unit)?,
) {
    // The user id goes in the second Owner slot and the first is null, the opposite of how the
    // post owner is built.
    val storyOwnerModel = with(storyOwner) {
        // Every owner field comes from the storyOwner argument, not from storiesResponse.
        Owner(
            null,
            userId,
            isVerified, profilePicUrl,
            username,
            fullName, isPrivate,
        )
    }
    database.database.ownerDao().insert(storyOwnerModel)

    // storyId is reused as the Media row's id below, and story.id as its story link, with the post
    // link null.
    val story = Story(
        storiesResponse.storyId,
        storiesResponse.caption,
        storyOwner.username, System.currentTimeMillis(),
    )
    // If building or inserting the Media below throws, the owner and story rows stay written; a
    // present but empty videoVersions list throws at get(0), while a null one only gives a null
    // video URL.
    database.database.storyDao().insert(story)
    // A story counts as video when videoDuration is non-null. Candidates are read last then first,
    // and an empty candidate list throws.
    database.database.mediaDao().insert(
        Media(
            storiesResponse.storyId,
            repository.mediaFiles.findMediaId(storiesResponse.storyId, storiesResponse.videoDuration != null),
            storiesResponse.imageVersions.candidates.last().url, storiesResponse.imageVersions.candidates[0].url,
            storiesResponse.videoDuration != null, storiesResponse.videoVersions?.get(0)?.url, null, story.id,
        )
    )
    // The callback is posted to the main dispatcher instead of being called on the current one.
    scope.launch(Dispatchers.Main) {
        onSaveComplete?.invoke()
    }
}
