/*
 * Launches a job on the receiver scope that loads a post's media rows and hands the list to the
 * callback on Main, returning that Job.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.db.entities.Media

@Suppress("FunctionName")
fun CoroutineScope.GetMediaByPostIdJob(db: DataRepository.Database, postId: String, callback: Callback<List<Media>>) = launch {
    val list = db.database.mediaDao().findByPostId(postId)
    launch(Dispatchers.Main) { callback.invoke(list) }
}
