package unnamed;

import java.util.ArrayList;

/**
 * A group of numbered items of the sea landscape's village clip (SeaSceneScreen adds items 0 to
 * 6). What each item showed is not kept; the group keeps their numbers.
 */
public final class StoneGroup extends LandscapePart {
    public final ArrayList<Integer> items = new ArrayList<>();

    public StoneGroup(String path, int mask) {
        super(path, mask);
    }

    public final void addItem(int index) {
        this.items.add(index);
    }
}
