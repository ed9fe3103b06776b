package unnamed;

import java.util.ArrayList;

/**
 * Collects the items that a signal sends it, in arrival order.
 */
public final class ItemCollector {
    public ArrayList<Object> items = new ArrayList<>();
}
