package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * A list that is also a double-ended queue (kotlin.collections.ArrayDeque): elements are added
 * and taken at either end; taking from an empty one fails.
 */
public class TaskDeque extends ArrayList {
    public TaskDeque() {
    }

    public void addFirst(Object element) {
        add(0, element);
    }

    public void addLast(Object element) {
        add(element);
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(0);
    }

    public Object removeLast() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(size() - 1);
    }

    public final int getSize() {
        return size();
    }
}
