package com.solraren.android.sdk

/**
 * <code>ReadOnlyIterator</code> is a read only iterator for a
 * parametrized iterator.
 */
internal class ReadOnlyIterator<E>(delegate: Iterator<E>) : Iterator<E> {
    /**
     * Wrapping hides any MutableIterator type, so callers cannot remove elements.
     */
    private val delegate: Iterator<E> = delegate

    override fun hasNext(): Boolean = delegate.hasNext()
    override fun next(): E = delegate.next()
}
