/*
 * Loads a single story by id and delivers it, or null, to the callback on the Main dispatcher.
 */
package app.repository.queries

import uk.fenrator.saver.data.db.entities.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryFetch(
    private val database: DataRepository.Database,
    private val storyId: String,
    private val callback: (Story?) -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        val story = database.database.storyDao().getStoryById(storyId)
        // If the receiver scope is cancelled before this child starts, the callback never runs.
        launch(Dispatchers.Main) {
            callback(story)
        }
    }
}
