/*
 * Keeps a GapLayout's gaps list ordered by x: entering removes this placement from the list, and
 * exiting reinserts it at its sorted position.
 */
package unnamed;

import java.util.ArrayList;

public final class SortedNodeLink extends RoadSegmentPlacement {
    public final GapLayout layout;

    public SortedNodeLink(GapLayout gapLayout) {
        super();
        layout = gapLayout;
        location = gapLayout.layout;
    }

    @Override
    public final Script createLink(Actor actor) {
        return new LinkedScript(actor, SortedNodeLink.this);
    }

    @Override
    public final void onEnter() {
        GapLayout layout = this.layout;
        layout.gaps.remove(this);
    }

    @Override
    public final void onExit() {
        GapLayout layout = this.layout;
        ArrayList<SortedNodeLink> list = layout.gaps;

        // insert after the last entry with a smaller x so the list stays ordered
        int i = 0;
        int index = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            SortedNodeLink link = (SortedNodeLink) obj;
            // The whole list is scanned; with x values 1, 3, 5 and this.x of 4 the index ends at
            // 2, and an entry with equal x stays after this one.
            if (link.x < this.x) {
                index = i2;
            }
            i = i2;
        }

        list.add(index, this);
    }
}
