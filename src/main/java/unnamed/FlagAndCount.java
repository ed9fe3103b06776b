/*
 * Mutable pair of a boolean flag and an int count; DEFAULT is the shared false and 0 instance.
 */
package unnamed;

public final class FlagAndCount {
    public static final FlagAndCount DEFAULT = new FlagAndCount(false, 0);
    public int count;
    public boolean flag;

    public FlagAndCount() {
    }

    public FlagAndCount(boolean z, int i) {
        this.flag = z;
        this.count = i;
    }
}
