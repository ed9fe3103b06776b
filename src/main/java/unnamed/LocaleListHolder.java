package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The locales of a text, in order of preference (Compose LocaleList); items are LocaleEntry.
 */
public final class LocaleListHolder implements Iterable {
    public final List items;

    public LocaleListHolder(List items) {
        this.items = items;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
