/*
 * Folds a coroutine context into a ThreadState, calling updateThreadContext on each
 * ThreadContextElement and storing the element with its returned value.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object AppendStateFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? {
        accumulator as ThreadState
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(accumulator.context)
            accumulator.values[accumulator.index] = oldValue
            // The index advances only for thread elements, which keeps both arrays filled without
            // gaps.
            accumulator.elements[accumulator.index++] = element as ThreadContextElement<Any?>
        }
        return accumulator
    }
}
