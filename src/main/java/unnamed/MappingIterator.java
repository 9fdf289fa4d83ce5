/*
 * Read-only iterator that walks the sequence's source and passes each element through its
 * transform function as it is returned.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, MutableEntry {

    public final Iterator source;
    public final TransformIterable transform;

    public MappingIterator(final TransformIterable sequence) {

        this.transform = sequence;
        // The source iterator is taken once, at construction.
        this.source = ((ItemSequence) this.transform.source).iterator();
    }

    @Override
    public final boolean hasNext() {

        return this.source.hasNext();
    }

    @Override
    public final Object next() {

        return ((QueryFunction) this.transform.transform).invoke(this.source.next());
    }

    @Override
    public final void remove() {

        // Removal is refused because results are computed, not held.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
