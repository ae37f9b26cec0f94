/*
 * Wraps a source object as an Iterable, with kind choosing which iterator wraps it. Each
 * iterator() call builds a fresh iterator from the source.
 */
package app.serial

import app.serial2.Sequence
import kotlin.collections.IndexingIterator
import lazy.SequenceIterator

class ElementIterable(val source: Any?, val kind: Int) : Iterable<Any?> {

    /**
     * This constructor fixes kind 2, the only kind that calls source as a function.
     */
    constructor(iteratorFactory: () -> Iterator<Any?>) : this(iteratorFactory, 2)


    override operator fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> SequenceIterator(source as Sequence)
            1 -> kotlin.text.i1iL1ILlll1lL_2(source as kotlin.text.IIILLlIi1IilI_2)
            // kind 2 wraps the factory's iterator so that it yields indexed values
            else -> IndexingIterator((source as () -> Iterator<Any?>)())
        }
    }
}
