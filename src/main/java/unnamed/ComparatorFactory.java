package unnamed;

import java.util.Comparator;

/**
 * Orders that the tree's sorts pass by kind: 7 text ranges by start, 15 radar frames by time, 17 names alphabetically, 18 zip entries by path, 19 dropped-event counts by event, then reason.
 */
public final class ComparatorFactory implements Comparator {
    public static final Comparator<DropRecord> dropOrder = new ComparatorFactory(19);
    /**
     * Lines of accessibility nodes, each a pair of the line's bounds (BoundsRect) and its nodes,
     * from top to bottom: by the bounds' top, then their bottom (Compose's semantics line sort).
     */
    public static final Comparator<ObjectPair2> LINE_ORDER = (a, b) -> {
        BoundsRect first = (BoundsRect) a.first;
        BoundsRect second = (BoundsRect) b.first;
        int byTop = Float.compare(first.top, second.top);
        return byTop != 0 ? byTop : Float.compare(first.bottom, second.bottom);
    };
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 7:
                // Annotated-text ranges by start.
                return Integer.compare(((Range) a).start, ((Range) b).start);
            case 15:
                return Long.compare(((TimeValue) a).timeMillis, ((TimeValue) b).timeMillis);
            case 17:
                return ((String) a).compareTo((String) b);
            case 18:
                // Zip entries by their path in the archive (okio sorts them so before linking).
                return ((ZipEntryNode) a).path.compareTo(((ZipEntryNode) b).path);
            case 19: {
                int byEvent = ((DropRecord) a).event.compareTo(((DropRecord) b).event);
                return byEvent != 0 ? byEvent : ((DropRecord) a).reason.compareTo(((DropRecord) b).reason);
            }
            default:
                throw new IllegalStateException("No order for kind " + this.kind);
        }
    }
}
