@file:Suppress("INVISIBLE_REFERENCE") // Symbol is internal to kotlinx-coroutines

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState is what updateState returned: the marker, a ThreadState for several elements, or the
 * single element's own saved value.
 */
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore in reverse order of the update
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }
    // slow-path - use fold to restore
    (fold(null, FindElementFold) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

fun CoroutineContext.updateState(oldState: Any?): Any? {
    // A null oldState means the elements are counted first, giving 0, the single element, or a
    // count.
    val state = oldState ?: fold(0, CountFold)!!
    if (state == 0) return NO_THREAD_ELEMENTS
    return when (state) {
        is Int -> fold(ThreadState(this, state), AppendStateFold)
        else -> (state as ThreadContextElement<*>).updateThreadContext(this)
    }
}

/**
 * The elements being updated and the values they returned, filled in order by AppendStateFold.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
