package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// yields 0 for no elements, the element itself for one, otherwise the count
object CountFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(accumulator: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return accumulator
        // Three elements fold to element, then 2, then 3; a non-Int accumulator is the single
        // element, counted as 1.
        val count = accumulator as? Int ?: 1
        return if (count == 0) element else count + 1
    }
}
