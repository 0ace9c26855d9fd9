/*
 * Builds a lazy sequence from a seed function and a step function, computing each value from the
 * previous one until a result is null. Each call to iterator starts over from the seed.
 */
package sequence

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(private val initial: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: initial value not computed yet, -1: next value not computed yet, 0: done, 1: value ready
        var state = -2
        var current: T? = null

        fun computeNext() {
            // The seed runs only on the first compute. After that, current holds the last value
            // returned, so the step gets a non-null input.
            current = if (state == -2) initial() else getNextValue(current!!)
            state = if (current != null) 1 else 0
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0)
                throw NoSuchElementException()
            val result = current!!
            // Setting the state to -1 defers computing the following value until hasNext or next
            // is called again.
            state = -1
            return result
        }
    }
}
