/*
 * Loads one post's details by id, then hands the result, which may be null, to the callback on the
 * Main dispatcher.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.db.entities.PostDetails

class PostDetailsFetch(
    private val database: DataRepository.Database,
    private val postId: String,
    private val callback: (PostDetails?) -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        val details = database.database.postDetailsDao().findDetailsById(postId)
        // This is a child job of the receiver scope, so invoke can return before the callback
        // runs.
        launch(Dispatchers.Main) {
            callback(details)
        }
    }
}
