/*
 * Stores an immutable coroutine context as a left-leaning chain of nodes. Each node holds one
 * element and the context to its left, and the chain ends in a single element rather than a node.
 * Lookup, removal, size and equality all walk this chain from the newest element toward the
 * oldest. Folding and printing go the other way.
 */
package af

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    public val element: CoroutineContext.Element,
    /**
     * Returns the left part of this context.
     */
    public val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Checks the newest element first, so a nearer element wins over an older one with the same
     * key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * When nothing was removed, this node is reused. When the left side becomes empty, the bare
     * element stands alone.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * The count starts at 2 for this node's element plus the element that ends the chain. For
     * CombinedContext(a, CombinedContext(b, c)) the loop moves left once and returns 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is cast to an element, so it must not be an empty context.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Equality ignores order: the sizes must match and every element of this context must be found
     * in the other.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is CombinedContext &&
                other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    /**
     * Folding visits the leftmost element first, so a chain built as a, then b, then c prints "[a,
     * b, c]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
