package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The nodes a pointer position hits (Compose's HitTestResult), gathered by a hit test and handed
 * on as a list; cleared for the next pointer.
 */
public final class Accumulator extends AbstractList<Object> {
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public boolean add(Object node) {
        return this.items.add(node);
    }

    @Override
    public void clear() {
        this.items.clear();
    }
}
