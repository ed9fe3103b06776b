/*
 * A sequence whose iterator is chosen by a numeric kind fixed at construction; the File
 * constructor uses kind 1 with bottom-up order. Kinds 0 to 2, and any kind above 3, hand this
 * object to a dedicated iterator class. Kind 3 copies another sequence into a list, sorts it and
 * iterates the copy.
 */
package unnamed;

import com.vk.id.internal.auth.app.SilentAuthServicesProvider$getSilentAuthServices$$inlined$sortedByDescending$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class IterableSource implements ItemSequence {
    public final int kind;
    public final Object source;
    public final Object order;

    public IterableSource(File source) {
        this.kind = 1;
        this.source = source;
        this.order = TraversalOrder.BOTTOM_UP;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new RegexMatchIterator(this);
            case 1:
                return new FileTreeIterator3(this);
            case 2:
                return new CombinedIterator(this);
            case 3: {
                // Kind 3 needs an ItemSequence source and a Comparator order. It reads the whole
                // source before returning the first element, so the source must be finite.
                ItemSequence file = (ItemSequence) this.source;
                ArrayList list = new ArrayList();
                Iterator files = file.iterator();
                while (files.hasNext()) {
                    Object entry = files.next();
                    list.add(entry);
                }
                ListSorter.sort(list, (java.util.Comparator) this.order);
                return list.iterator();
            }
            default:
                return new ViewHierarchyIterator(this);
        }
    }

    public IterableSource(int kind, Object source, Object order) {
        this.kind = kind;
        this.source = source;
        this.order = order;
    }
}
