package app.reflect

/**
 * Shared result for collections that yield no elements.
 */
@JvmField
val EMPTY_ARRAY = arrayOf<Any?>()

/**
 * Copies the elements of this collection into a new array. The array grows if the
 * collection yields more elements than its size reported, and is trimmed if it yields fewer.
 */
fun Collection<*>.toArray(): Array<Any?> {
    // A collection reporting zero elements always gets the shared empty array, without creating an
    // iterator.
    val size = this.size
    if (size == 0) return EMPTY_ARRAY

    val i = this.iterator()
    // The reported size can disagree with what the iterator yields, so an iterator with no
    // elements also returns the shared array.
    if (!i.hasNext()) return EMPTY_ARRAY

    var r = arrayOfNulls<Any>(size)
    var idx = 0

    while (true) {
        r[idx] = i.next()
        if (++idx >= r.size) {
            // Need to expand; just copyOf and keep going
            if (!i.hasNext()) {
                return r
            }

            // Grows by half, rounded up; for example idx 10 gives (31 ushr 1) = 15, and idx 1
            // gives 2.
            var newLen = (idx * 3 + 1) ushr 1 // 50% larger, minimum increase of 1
            // Near Int.MAX_VALUE, idx * 3 wraps, so the new length is capped at Int.MAX_VALUE - 2.
            if (newLen <= idx) { // Check for overflow
                if (idx >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newLen = Int.MAX_VALUE - 2
            }
            r = r.copyOf(newLen)
        } else if (!i.hasNext()) {
            // at end; we can just copyOf and return
            return r.copyOf(idx)
        }
    }
}

/**
 * Copies the elements of this collection into [dest] when it is large enough, otherwise
 * into a new array with the same component type. When [dest] holds more slots than
 * elements, the slot after the last element is set to null.
 */
@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArray(dest: Array<Any?>): Array<Any?> {
    var r = dest
    val size = this.size
    if (size == 0) {
        // An empty collection returns dest itself, with only its first slot cleared.
        if (r.isNotEmpty()) r[0] = null
        return r
    }

    val i = this.iterator()
    if (!i.hasNext()) {
        if (r.isNotEmpty())
            r[0] = null
        return r
    }

    val hasOriginal = size <= r.size
    // we may be able to reuse dest if it is large enough
    val old = if (hasOriginal) r else java.lang.reflect.Array.newInstance(r.javaClass.componentType, size) as Array<Any?>
    r = old
    var idx = 0

    while (true) {
        r[idx] = i.next()
        if (++idx >= r.size) {
            // Need to expand; just copyOf and keep going
            if (!i.hasNext()) {
                return r
            }

            var newLen = (idx * 3 + 1) ushr 1 // 50% larger, minimum increase of 1
            if (newLen <= idx) { // Check for overflow
                if (idx >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newLen = Int.MAX_VALUE - 2
            }
            // After growing, r is no longer dest, so the end of the loop returns a trimmed copy.
            r = r.copyOf(newLen)
        } else if (!i.hasNext()) {
            // at end; we can just copyOf and return
            if (r === dest) {
                // Mark the end of the elements in the caller's array
                dest[idx] = null
                return dest
            }
            else
                return r.copyOf(idx)
        }
    }
}
