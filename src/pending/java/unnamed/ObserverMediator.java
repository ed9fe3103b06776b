package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Forwards several observable sources while this node is active; each source keeps exactly one
 * observer.
 */
public final class ObserverMediator extends ArenaActorBase {
    public final LinkedSourceMap sources = new LinkedSourceMap();

    @Override
    public final void onActive() {
        // On activation every registered link starts observing its source forever; onInactive
        // removes them again, so the two must stay paired.
        Iterator it = this.sources.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            SourceLink link = (SourceLink) ((Map.Entry) entries.next()).getValue();
            link.source.observeForever(link);
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = this.sources.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            SourceLink link = (SourceLink) ((Map.Entry) entries.next()).getValue();
            link.source.removeObserver(link);
        }
    }

    public final void observe(ObservableData source, ChangeObserver observer) {
        // A null source is reported and ignored.
        if (source == null) {
            AssertUtils.requireNonNull("source cannot be null");
            return;
        }
        SourceLink link = new SourceLink(source, observer);
        LinkedSourceMap map = this.sources;
        LinkedMapEntry entry = map.findEntry(source);
        SourceLink existing = (SourceLink) (entry != null ? entry.value : null);
        // New sources are appended to the tail of the linked map, keeping insertion order for
        // iteration.
        if (existing == null) {
            LinkedMapEntry added = new LinkedMapEntry(source, link);
            map.size++;
            LinkedMapEntry tail = map.tail;
            if (tail == null) {
                map.head = added;
                map.tail = added;
            } else {
                tail.next = added;
                added.previous = tail;
                map.tail = added;
            }
        } else if (existing.observer != observer) {
            ThrowHelpers.throwIllegalArgument("This source was already added with the different observer");
            return;
        } else {
            return;
        }
        // When already active, the new link subscribes at once, as onActive would have done.
        if (activeCount > 0) {
            source.observeForever(link);
        }
    }
}
