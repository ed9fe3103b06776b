package unnamed;

public abstract class StateChecks {
    public static final ImageOptions DEFAULT_OPTIONS = new ImageOptions();

    /**
     * Ordinal 0 is never playable and 1 always is; 2 is playable only with no held value and a
     * TargetNode target. Any other ordinal throws.
     * (Coil's ImageRequest.allowInexactSize: EXACT no, INEXACT yes, AUTOMATIC only when no size
     * resolver was set on the request and it fell back to the display size resolver.)
     */
    public static final boolean isPlayable(ImageRequest node) {
        int ordinal = node.precision.ordinal();
        if (ordinal == 0) {
            return false;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                ThrowHelpers.throwNoWhenBranchMatched();
                return false;
            }
            return node.tags.source == null && (node.sizeResolver instanceof ScreenSizeProvider);
        }
        return true;
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static final void illegalState(String message) {
        fail(message);
    }
    /**
     * A state that should not hold, checked in debug builds only: there a true condition fails
     * with message; a release build goes on and leaves the case to the caller, which reports it
     * itself (EditorButtonClickListener's repeated undo).
     */
    public static final void check(String message, boolean condition) {
        if (condition && DeviceQuirks.isDebug) {
            fail(message);
        }
    }
}
