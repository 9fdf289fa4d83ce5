/*
 * Presents either an internal CopyOnWriteArrayList or a supplied TransformIterable as one
 * Iterable, with kind recording which source the constructor stored.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListWrapper
        implements Iterable,
        MutableEntry {

    public final int kind;
    public final Object source;

    public ListWrapper() {
        this.kind = 0;
        this.source = new CopyOnWriteArrayList<>();
    }

    public ListWrapper(TransformIterable transformable) {
        this.kind = 1;
        this.source = transformable;
    }

    @Override
    public final Iterator iterator() {
        Object localObject = this.source;
        // Kind 0 returns the list's own iterator, which walks a snapshot unaffected by later
        // writes; any other kind wraps the iterable in a new WrappedIterator on each call.
        switch (kind) {
            case 0: {
                return (Iterator) ((CopyOnWriteArrayList) localObject).iterator();
            }
            default: {
                TransformIterable li = (TransformIterable) localObject;
                return (Iterator) new WrappedIterator(li);
            }
        }
    }

}
