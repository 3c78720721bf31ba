/*
 * Loads one story's details by id, then hands the result, which may be null, to the callback on
 * the Main dispatcher.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.db.entities.StoryDetails

class StoryDetailsFetch(
    private val database: DataRepository.Database,
    private val storyId: String,
    private val callback: (StoryDetails?) -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        // The query runs in the caller's coroutine context; only the callback switches to Main.
        val details = database.database.storyDetailsDao().findDetailsById(storyId)
        launch(Dispatchers.Main) {
            callback(details)
        }
    }
}
