/*
 * Pairs an AbstractSchedule owner with its own empty ArrayList of items, created per instance.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingList {
    public final AbstractSchedule owner;
    public final ArrayList items;
    public PendingList(final AbstractSchedule owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }
}
