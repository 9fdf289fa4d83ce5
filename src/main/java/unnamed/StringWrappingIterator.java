/*
 * Adapts an iterator of strings: hasNext passes straight through, and next wraps each element in a
 * new JsString, throwing ClassCastException for anything that is not a String.
 */
package unnamed;

import java.util.Iterator;

public final class StringWrappingIterator implements Iterator {
    public final Iterator delegate;
    
    public StringWrappingIterator(Iterator delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }
    
    @Override
    public final Object next() {
        return new JsString((String) delegate.next());
    }
}
