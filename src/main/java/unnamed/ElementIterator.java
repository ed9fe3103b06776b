/*
 * Index-based iterator over an ElementSource that hands out elements by position.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator<Object> {
    public final ElementSource source;

    public final int size;
    public int index;

    public ElementIterator(ElementSource source) {
        this.source = source;
        this.index = 0;
        // The size is read once, so elements added to the source later are not visited. Removal is
        // unsupported.
        this.size = source.size();
    }

    public boolean hasNext() {
        return this.index < this.size;
    }

    public Object next() {
        int index = this.index;
        if (index < this.size) {
            this.index = index + 1;
            return source.elementAt(index);
        } else {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
