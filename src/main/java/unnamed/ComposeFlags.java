package unnamed;

/**
 * The changed-flags word that a composable passes on when it calls itself again from a restart
 * scope (Compose's updateChangedFlags). Each parameter has three bits; a parameter known to be
 * "different" (bit 2) becomes "same as last time" for the restarted call, so the call does not
 * recompose its children just for that.
 */
public final class ComposeFlags {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = 0x24924924;
    private static final int OTHER_BITS = 0xc9249249;

    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        int lowBits = flags & LOW_BITS;
        int highBits = flags & HIGH_BITS;
        return (flags & OTHER_BITS) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }
}
