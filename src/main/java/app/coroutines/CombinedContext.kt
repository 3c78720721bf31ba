/*
 * A persistent linked list of coroutine context elements: each node holds one element and a left
 * context whose innermost end is a single Element. get and minusKey walk leftward from the newest
 * element, fold runs from the oldest, and equals and hashCode ignore order. Nodes are never
 * changed after construction; removing a key builds new nodes only where the chain differs.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Merges two contexts into a single one to provide a union of their elements.
 *
 * @property left the context to the left of this context
 * @property element the element in this context
 */
class CombinedContext(
    @JvmField val left: CoroutineContext,
    @JvmField val element: Element
) : CoroutineContext, Serializable {
    /**
     * Counts the elements in the chain. It starts at 2 because this node holds one element and the
     * innermost left is a single Element.
     */
    val size: Int
        get() {
            var cur = this
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

    /**
     * An element counts only if this context returns that same element for its key, so a different
     * element under the same key is no match.
     */
    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is a plain Element, so the cast holds there.
                return contains(next as Element)
            }
        }
    }

    /**
     * Order is ignored: equal sizes plus every element of this found in other.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is CombinedContext && other.size == size &&
            other.containsAll(this)

    /**
     * This sums the hashes of all elements, so it ignores order, as equals does.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * The left part folds first, so operation sees elements oldest first: for a chain [A, B] the
     * result is operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Elements added later are checked first, so they override earlier ones with the same
            // key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext =
        if (element[key] != null) {
            left
        } else {
            // Example: removing A's key from [A, B] leaves newLeft empty, so B is returned alone
            // rather than as a node over an empty context.
            val newLeft = left.minusKey(key)
            // Returns this unchanged when the key was not present, which avoids allocating.
            if (newLeft === left) {
                this
            } else if (newLeft === EmptyCoroutineContext) {
                element
            } else {
                CombinedContext(newLeft, element)
            }
        }

    /**
     * A chain [A, B, C] prints as "[A, B, C]", using each element's own toString.
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else acc + ", " + element
    } + "]"
}
