/*
 * Builds a coroutine block that deletes the media row, then runs the optional callback on the main
 * dispatcher.
 */
package app.repository.queries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.db.entities.Media

internal fun deleteMediaLambda(database: DataRepository.Database, media: Media, onDeleted: (() -> Unit)?): suspend CoroutineScope.() -> Unit = {
    database.database.mediaDao().delete(media)
    launch(Dispatchers.Main) {
        // A null callback is skipped.
        onDeleted?.invoke()
    }
}
