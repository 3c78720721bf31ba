/*
 * Fold step that keeps the first ThreadContextElement found in a context and returns null if there
 * is none.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindElementFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? {
        return accumulator as ThreadContextElement<*>?
            ?: if (element is ThreadContextElement<*>) element else null
    }
}
