package unnamed;

/**
 * Definition of a "fade in fade out" animation item.
 * @property key A key representing the content that is part of the animation.
 * @property transition The [TransitionSpec] used by the animation.
 * */
public final class FadeAnimationItem {

    public final Object key;

    public final kotlin.jvm.functions.Function3 transition;

    /**
     * The key is any value (Compose's type parameter T); the transition is the composable
     * FadeInFadeOutTransition, @Composable (content) -> Unit, a three-argument composable lambda.
     */
    public FadeAnimationItem(final Object key, final kotlin.jvm.functions.Function3 transition) {
        super();
        this.key = key;
        this.transition = transition;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FadeAnimationItem) {
            FadeAnimationItem that = (FadeAnimationItem) other;
            if (Checks.equalsNullSafe(this.key, that.key)) {
                // Transitions are compared by identity, while keys use null-safe equality.
                return this.transition == that.transition;
            }
        }

        return false;
    }

    public final int hashCode() {
        Object key = this.key;
        // A null key adds 0, so the hash is then just the transition's hash.
        int keyHash = 31 * (key == null ? 0 : key.hashCode());
        return keyHash + this.transition.hashCode();
    }

    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
