/*
 * Watches the size passed to setTime and, when it shrinks along the orientation axis, may start an
 * animation toward a tracked rectangle. Sizes and offsets travel as longs holding two 32-bit
 * values: the high half for the horizontal axis and the low half for the vertical one. setTime
 * decides whether to launch by calling isSettled, which in turn calls computeDecayStep using a
 * density read from the shared cache. launchAnimation then starts a coroutine task, and
 * computeDistanceToBounds scans pointerHistory for the rectangle to aim at.
 */
package unnamed;

public final class FlingAnimator2 extends ItemKey implements LocalConsumerNode, TimedPlayable {
    /**
     * Set by setTime when it launches; while this or animationRunning is true, setTime does not
     * launch again.
     */
    public boolean animationLaunched;
    public boolean animationRunning;
    public Orientation orientation;
    /** The scrollable's scrolling logic (ContentInViewNode's scrollingLogic slot). */
    public final ScrollingLogic scrollingLogic;
    /**
     * When true, setTime uses a zero shift instead of the amount the size shrank.
     */
    public boolean bounded;
    /**
     * Supplies the tracked rectangle, or null; with null, setTime does not launch.
     */
    public final NoArgAction boundsProvider;
    public final PendingRequests pointerHistory;
    /**
     * Last size given to setTime, packed as two ints; while it is 0, computeDistanceToBounds
     * returns 0.
     */
    public long position;

    public FlingAnimator2(
            Orientation orientation,
            ScrollingLogic scrollingLogic,
            boolean bounded,
            NoArgAction boundsProvider
    ) {
        this.orientation = orientation;
        this.scrollingLogic = scrollingLogic;
        this.bounded = bounded;
        this.boundsProvider = boundsProvider;
        this.pointerHistory = new PendingRequests(0);
        this.position = 0L;
    }

    /**
     * Bit 1 of mask substitutes the animator's stored position for position, and bit 2 substitutes
     * 0 for start. The rectangle counts as settled when both halves of the computeDecayStep result
     * are within 0.5 of zero; a step of 0.3 passes, 0.6 does not.
     */
    public static boolean isSettled(FlingAnimator2 animator, Rect2 bounds, long position, long start, int mask) {
        long offset = animator.computeDecayStep(bounds, (mask & 1) != 0 ? animator.position : position, (mask & 2) != 0 ? 0L : start);
        return Math.abs(Float.intBitsToFloat((int) (offset >> 32))) <= 0.5F
                && Math.abs(Float.intBitsToFloat((int) (offset & 0xffffffffL))) <= 0.5F;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final void setPlaybackListener(Coordinates listener) {
    }

    @Override
    public final void setTime(long time) {
        long previousPosition = this.position;
        this.position = time;
        int ordinal = this.orientation.ordinal();
        int comparison;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Checks.noWhenBranchMatched();
                return;
            }
            // Only the half for the orientation axis is compared, read as a signed int. For
            // example, a low half going from 800 to 500 compares as negative.
            comparison = Long.compare((int) (time >> 32), (int) (previousPosition >> 32));
        } else {
            comparison = Long.compare((int) (time & 0xffffffffL), (int) (previousPosition & 0xffffffffL));
        }
        // Only react when the size shrank along the orientation axis
        if (comparison < 0) {
            // The shift is the shrink amount placed in the axis's own half: a vertical size going
            // from 800 to 500 gives 300 in the low half and 0 in the high half.
            long velocity = !this.bounded
                    ? this.orientation == Orientation.Vertical
                            ? (int) (previousPosition & 0xffffffffL) - (int) (time & 0xffffffffL) & 0xffffffffL
                            : (long) ((int) (previousPosition >> 32) - (int) (time >> 32)) << 32
                    : 0L;
            Rect2 bounds = (Rect2) this.boundsProvider.invoke();
            // Launch only when the rectangle needed no move at the old size with no shift (mask
            // 2), but does need one at the new stored size once offset by the shift (mask 1).
            if (bounds != null && !this.animationRunning && !this.animationLaunched
                    && isSettled(this, bounds, previousPosition, 0L, 2) && !isSettled(this, bounds, 0L, velocity, 1)) {
                this.animationLaunched = true;
                this.launchAnimation(velocity);
            }
        }
    }

    /**
     * Returns the move along the axis that brings a target rectangle into view, from density.blend
     * applied to the rectangle's near edge minus startPoint, its extent and the container size.
     */
    public final float computeDistanceToBounds(Blender density, long startPoint) {
        if (this.position != 0L) {
            ObjectVector requests = this.pointerHistory.requests;
            // Scanning from newest to oldest and skipping nulls, each rectangle that fits the
            // container replaces the candidate, so older fitting ones win. The first rectangle
            // larger than the container stops the scan and is kept only if nothing was found yet.
            int i = requests.size - 1;
            Object[] content = requests.content;
            int length = content.length;
            Rect2 providedBounds = null;
            Rect2 boundsFound;
            if (i < length) {
                boundsFound = null;
                for (; i >= 0; i--) {
                    Rect2 bounds = (Rect2) ((BringIntoViewRequest) content[i]).boundsProvider.invoke();
                    if (bounds != null) {
                        long boundsSize = bounds.packSize();
                        long containerSize = SizeConversions.toFloatSize(this.position);
                        int ordinal = this.orientation.ordinal();
                        int compare;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Checks.noWhenBranchMatched();
                                return 0.0F;
                            }
                            compare = Float.compare(Float.intBitsToFloat((int) (boundsSize >> 32)),
                                    Float.intBitsToFloat((int) (containerSize >> 32)));
                        } else {
                            compare = Float.compare(Float.intBitsToFloat((int) (boundsSize & 0xffffffffL)),
                                    Float.intBitsToFloat((int) (containerSize & 0xffffffffL)));
                        }
                        if (compare > 0) {
                            if (boundsFound == null) {
                                boundsFound = bounds;
                            }
                            break;
                        }
                        boundsFound = bounds;
                    }
                }
            } else {
                boundsFound = null;
            }
            // With no rectangle from the requests, boundsProvider is consulted only once an
            // animation has launched; otherwise the result is 0.
            if (boundsFound == null) {
                if (this.animationLaunched) {
                    providedBounds = (Rect2) this.boundsProvider.invoke();
                }
                if (providedBounds == null) {
                    return 0.0F;
                }
                boundsFound = providedBounds;
            }
            long containerSize = SizeConversions.toFloatSize(this.position);
            int ordinal = this.orientation.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    float left = boundsFound.left;
                    return density.blend(left - (int) (startPoint >> 32), boundsFound.right - left,
                            Float.intBitsToFloat((int) (containerSize >> 32)));
                }
                Checks.noWhenBranchMatched();
                return 0.0F;
            }
            float top = boundsFound.top;
            return density.blend(top - (int) (startPoint & 0xffffffffL), boundsFound.bottom - top,
                    Float.intBitsToFloat((int) (containerSize & 0xffffffffL)));
        }
        return 0.0F;
    }

    /**
     * Density and the animator's color set both come from the value cached under the same key, and
     * centerPoint is handed to the task.
     */
    public final void launchAnimation(long centerPoint) {
        LazyValueProvider2 key = SharedHolder.primaryCache;
        Blender density = (Blender) AnimatableOps.currentValueOf(this, key);
        if (this.animationRunning) {
            Preconditions2.throwIllegalState("launchAnimation called when previous animation was running");
        }

        ZeroAnimator animator = new ZeroAnimator(((Blender) AnimatableOps.currentValueOf(this, key)).getColorSet());
        CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new FlingAnimationTask(this, animator, density, centerPoint, null), 1);
    }

    /**
     * Converts position to a float size, then packs the blended distance for the axis into its own
     * half and 0.0 into the other, so isSettled can test both halves the same way.
     */
    public final long computeDecayStep(Rect2 bounds, long position, long start) {
        long containerSize = SizeConversions.toFloatSize(position);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Blender density = (Blender) AnimatableOps.currentValueOf(this, SharedHolder.primaryCache);
                float left = bounds.left;
                return (long) Float.floatToRawIntBits(density.blend(left - (int) (start >> 32), bounds.right - left,
                        Float.intBitsToFloat((int) (containerSize >> 32)))) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            }
            Checks.noWhenBranchMatched();
            return 0L;
        }
        Blender density = (Blender) AnimatableOps.currentValueOf(this, SharedHolder.primaryCache);
        float top = bounds.top;
        float distance = density.blend(top - (int) (start & 0xffffffffL), bounds.bottom - top,
                Float.intBitsToFloat((int) (containerSize & 0xffffffffL)));
        return (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(distance) & 0xffffffffL;
    }
}
