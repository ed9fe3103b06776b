package unnamed;

import java.util.List;

/**
 * A read-only container of items (a Kotlin read-only collection): DualSourceIterator walks its
 * items in mode 1 and refuses removal.
 */
public final class ReadOnlyContainer implements ReadOnlyCollection {
    public final List items;

    public ReadOnlyContainer(List items) {
        this.items = items;
    }
}
