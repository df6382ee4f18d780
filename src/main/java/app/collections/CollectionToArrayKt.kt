@file:JvmName("CollectionToArrayKt")

package app.collections

private val EMPTY_ARRAY: Array<Any?> = arrayOf()

/**
 * Copies the elements of [collection] into a new array.
 *
 * An empty collection yields a shared empty array. The array grows while the iterator
 * still has elements and is trimmed to the number of elements actually read.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The size is only a hint: the iterator may yield fewer or more elements than it reports, so
    // the loop trusts hasNext instead.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The array grows by about half, e.g. index 10 gives (30 + 1) ushr 1 = 15.
                    // ushr keeps an overflowed product non-negative, so overflow shows up as
                    // newSize <= index.
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        // overflow
                        if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        // Growth is capped at Int.MAX_VALUE - 2. One more element past that cap
                        // throws OutOfMemoryError.
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ran out before the reported size, so the array is trimmed to
                    // the count actually read.
                    return result.copyOf(index)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copies the elements of [collection] into [array] when it is large enough, otherwise into a new
 * array with the component type of [array].
 *
 * When [array] is filled and has room left, the slot after the last element is set to null.
 * An empty collection sets the first slot of [array] to null, if there is one.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    var result: Array<Any?> = array
    if (size > result.size) {
        // The new array takes the runtime component type of array, so a String array gives back a
        // String array.
        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                // overflow
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return if (result === array) {
                // Only the caller's own array gets the null marker; a new array is trimmed to
                // index instead.
                array[index] = null // null-terminate
                array
            } else {
                result.copyOf(index)
            }
        }
    }
}
