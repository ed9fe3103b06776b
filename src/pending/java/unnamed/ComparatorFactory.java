package unnamed;

import java.util.Comparator;

/**
 * Orders that the tree's sorts pass by kind: 15 radar frames by time, 17 names alphabetically.
 */
public final class ComparatorFactory implements Comparator {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 15:
                return Long.compare(((TimeValue) a).timeMillis, ((TimeValue) b).timeMillis);
            case 17:
                return ((String) a).compareTo((String) b);
            default:
                throw new IllegalStateException("No order for kind " + this.kind);
        }
    }
}
