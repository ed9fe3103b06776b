/*
 * Relays several observable sources through one mediator. Each source is paired with an observer
 * in an insertion-ordered map, and the pairs are attached with observeForever only while the
 * mediator is active. onActive attaches every stored link, onInactive removes each one, and
 * observe adds a link and attaches it at once if the mediator is already active.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ObserverMediator extends ArenaActorBase {
    /**
     * Keyed by source, so each source holds at most one link.
     */
    public final KeyedCache sources = new KeyedCache();

    @Override
    public final void onActive() {
        Iterator it = new NodeIterator(this.sources);
        while (true) {
            NodeIterator entries = (NodeIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            SourceLink link = (SourceLink) ((Map.Entry) entries.next()).getValue();
            link.source.observeForever(link);
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = new NodeIterator(this.sources);
        while (true) {
            NodeIterator entries = (NodeIterator) it;
            if (!entries.hasNext()) {
                return;
            }
            SourceLink link = (SourceLink) ((Map.Entry) entries.next()).getValue();
            link.source.removeObserver(link);
        }
    }

    public final void observe(ObservableData source, androidx.lifecycle.Observer observer) {
        if (source == null) {
            AssertUtils.requireNonNull("source cannot be null");
            return;
        }
        SourceLink link = new SourceLink(source, observer);
        KeyedCache map = this.sources;
        // Adding a source again with the same observer does nothing; adding it with a different
        // observer throws.
        MapNode entry = map.getNode(source);
        SourceLink existing = (SourceLink) (entry != null ? entry.value : null);
        if (existing == null) {
            // The new node is appended by hand, with the map's size and its start and end links
            // updated directly.
            MapNode added = new MapNode(source, link);
            map.size++;
            MapNode tail = map.end;
            if (tail == null) {
                map.start = added;
                map.end = added;
            } else {
                tail.next = added;
                added.previous = tail;
                map.end = added;
            }
        } else if (existing.observer != observer) {
            ThrowHelpers.throwIllegalArgument("This source was already added with the different observer");
            return;
        } else {
            return;
        }
        // With a positive activeCount the new link is attached at once; otherwise onActive
        // attaches it later.
        if (activeCount > 0) {
            source.observeForever(link);
        }
    }
}
