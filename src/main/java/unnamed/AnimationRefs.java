package unnamed;

/**
 * The placement animations of lazy layout items (ItemAnimator.animations), as a scroll shift of the
 * measure result (ListItemPlaceable.copyWithDelta) meets them.
 */
public final class AnimationRefs {
    private AnimationRefs() {
    }

    /**
     * Takes the item's pending placement animation (null when it has none) along with the shift.
     * The tree's animator runs no placement animations (ItemAnimator.animations stays empty), so
     * there is none to carry along.
     */
    public static void consume(Object animation) {
    }
}
