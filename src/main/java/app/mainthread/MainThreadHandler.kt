/*
 * Turns a Looper into a Handler, which can be asynchronous. On load, it also tries to build a
 * coroutine dispatcher on the main looper and treats any failure as null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    init {
        // the main dispatcher is built once here, failures are swallowed
        val dispatcher: HandlerDispatcher? = runCatching {
            Looper.getMainLooper().asHandler(true).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null


    @JvmStatic
    fun Looper.asHandler(async: Boolean): Handler {
        if (!async) {
            return Handler(this)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, Handler.createAsync is looked up by reflection and called as a static
            // method, so the receiver is null.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
        } else {
            // Before API 28, it looks for the (Looper, Callback, Boolean) constructor and passes
            // true for async.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
                // If that constructor is missing, it falls back to a plain synchronous Handler.
                return Handler(this)
            }
            constructor.newInstance(this, null, true)
        }
    }
}
