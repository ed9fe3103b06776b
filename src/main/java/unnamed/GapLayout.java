/*
 * Chooses an x position for a new item on a strip from startX to endX, aiming for the widest free
 * stretch between the items already on it. computeOffset merges two lists in x order, points
 * (actors) and gaps (SortedNodeLink entries), and buildResult wraps that x and a random depth into
 * a new SortedNodeLink. The merge compares only the current head of each list. It therefore yields
 * ascending x only when each list is already sorted by x.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class GapLayout {
    public final DampedValue layout;
    public final float margin;
    public final float scale;
    public final float startX;
    public final ClassicTownScene track;
    public final float endX;
    public final ArrayList points = new ArrayList();
    public final ArrayList gaps = new ArrayList();
    public final DispatchListener recycler = new DispatchListener(this, 25);

    public GapLayout(ClassicTownScene classicTownScene, DampedValue dampedValue, float f, float f2, float f3, float f4) {
        this.track = classicTownScene;
        this.layout = dampedValue;
        this.startX = f;
        this.scale = f2;
        this.endX = f3;
        this.margin = f4;
    }

    // Picks a random x inside the widest free interval between points and gaps
    public final float computeOffset() {
        float startX = this.startX;
        Iterator pointIterator = this.points.iterator();
        SortedNodeLink gap = null;
        Iterator gapIterator = this.gaps.iterator();
        float prevX = startX;
        float maxDistance = 0.0f;
        // Loop guard: the counter reaches zero on the 1000th merged position, which ends in the
        // check failure instead of processing it.
        int i = 1000;
        float x = 0.0f;
        Actor point = null;
        while (point != null || gap != null || pointIterator.hasNext() || gapIterator.hasNext()) {
            if (--i == 0) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return 0.0f;
            }
            if (point == null && pointIterator.hasNext()) {
                point = (Actor) pointIterator.next();
            }
            if (gap == null && gapIterator.hasNext()) {
                gap = (SortedNodeLink) gapIterator.next();
            }
            if (point != null) {
                if (gap != null) {
                    float pointX = point.getX();
                    float gapX = gap.x;
                    // Ties go to the gap, because the point is taken first only when its x is
                    // strictly smaller.
                    if (pointX < gapX) {
                        x = point.getX();
                        point = null;
                    } else {
                        x = gap.x;
                        gap = null;
                    }
                } else {
                    x = point.getX();
                    point = null;
                }
            } else if (gap != null) {
                x = gap.x;
                gap = null;
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return 0.0f;
            }
            // Example: with startX 0, positions 30 and 100 and endX 120, the distances are 30, 70
            // and then 20 at the tail. The interval starting at 30 with width 70 wins, and on
            // equal widths the earlier interval is kept.
            float distance = x - prevX;
            if (distance > maxDistance) {
                startX = prevX;
                maxDistance = distance;
            }
            prevX = x;
        }
        // The tail from the last position to endX counts as an interval too. With both lists
        // empty, the whole strip from startX to endX is the only candidate.
        float endDistance = this.endX - prevX;
        if (endDistance > maxDistance) {
            startX = prevX;
            maxDistance = endDistance;
        }
        // The side margin scales with the projected zScale of scale and is kept on both sides of
        // the chosen interval.
        float sideMargin = this.track.getLandscapeView().requireOverlay().zScale(this.scale) * 13.65f;
        // The free width after both margins is scaled by a random factor from nextFloat2. When the
        // interval is narrower than two margins, that width clamps to zero and the result is its
        // start plus one margin.
        return (Math.max(0.0f, maxDistance - (sideMargin * 2.0f)) * RandomGenerator.PROVIDER.nextFloat2()) + (startX + sideMargin);
    }

    /**
     * Each call makes a fresh SortedNodeLink tied to this layout; it is not added to gaps here.
     */
    public final SortedNodeLink buildResult() {
        SortedNodeLink gapItem = new SortedNodeLink(this);
        gapItem.x = computeOffset();
        float f = (4 & 4) != 0 ? Float.NaN : 0.0f;
        // The placement depth: a random z between the zone's two depths (scale and margin hold the
        // segment's baseY and horizonY; computeOffset projects scale as a z).
        gapItem.z = RandomPicks.lerpRandom(this.scale, this.margin, f);
        return gapItem;
    }
}
