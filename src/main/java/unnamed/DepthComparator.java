package unnamed;

import java.util.Comparator;

/**
 * Orders layout nodes deeper first, then by hash code so that distinct nodes of one depth are kept
 * apart (Compose's OnPositionedDispatcher.DepthComparator): sorted so, the root ends up last.
 */
public final class DepthComparator implements Comparator {
    public static final DepthComparator INSTANCE = new DepthComparator();

    private DepthComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        int byDepth = Integer.compare(((DepthNode) b).getDepth(), ((DepthNode) a).getDepth());
        return byDepth != 0 ? byDepth : Integer.compare(a.hashCode(), b.hashCode());
    }
}
