package unnamed;

/**
 * The flag test of a view-bounds check (RecyclerView ViewBoundsCheck.BoundFlags): flags holds, per
 * comparison, the allowed outcomes (1 greater, 2 equal, 4 less) of child start vs parent start
 * (bits 0-2), child start vs parent end (bits 4-6), child end vs parent start (bits 8-10) and child
 * end vs parent end (bits 12-14); a comparison with no bits set is not tested.
 */
public final class BoundsChecker {
    public int flags = 0;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        if (x == y) {
            return 2;
        }
        return 4;
    }

    public final boolean matches() {
        int flags = this.flags;
        if ((flags & 7) != 0 && (flags & (compare(this.childStart, this.parentStart) << 0)) == 0) {
            return false;
        }
        if ((flags & 112) != 0 && (flags & (compare(this.childStart, this.parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & 1792) != 0 && (flags & (compare(this.childEnd, this.parentStart) << 8)) == 0) {
            return false;
        }
        if ((flags & 28672) != 0 && (flags & (compare(this.childEnd, this.parentEnd) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
