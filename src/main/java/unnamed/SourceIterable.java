/*
 * Iterable whose iterator is chosen by kind. Kind 0 iterates the object array in a TaskInvoker's
 * state, kind 1 iterates regex matches from an IterableSource, and any other kind iterates the
 * element names of a serial descriptor. Each call builds a fresh iterator.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable implements Iterable, ReadOnlyCollection {
    public final int kind;
    public final Object source;

    public SourceIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object src = this.source;
        switch (kind) {
            case 0:
                return new IndexingIterator(ViewModelScope.iteratorOf((Object[]) ((TaskInvoker) src).getState()));
            case 1:
                return new RegexMatchIterator((IterableSource) src);
            default:
                return new ElementNameIterator((SerialDescriptorImpl3) src);
        }
    }
}
