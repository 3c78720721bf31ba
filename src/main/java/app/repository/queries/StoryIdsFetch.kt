/*
 * Collects the ids of stories belonging to one owner and passes the list to the callback on the
 * Main dispatcher.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryIdsFetch(
    private val database: DataRepository.Database,
    private val owner: String,
    private val callback: (List<String>) -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        val storyIds = database.database.storyDao().getStoryIdsForOwner(owner)
        launch(Dispatchers.Main) {
            // The list is passed on as returned, with no copying or sorting here.
            callback(storyIds)
        }
    }
}
