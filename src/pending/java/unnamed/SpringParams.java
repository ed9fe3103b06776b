package unnamed;

/**
 * A spring animation spec for any value type (Compose's SpringSpec<T>): the stiffness (factor;
 * 1500 = StiffnessMedium is the default) and the visibility threshold, the value distance under
 * which the spring counts as settled (null for the spring's own default). The damping ratio is
 * not kept: the app's springs all use the default, as the tree's vectorized spring (SceneHolder
 * kind 11) and its per-dimension springs (SpringSpec) take none.
 */
public final class SpringParams implements EmptyMarker2 {
    public final Object threshold;
    public final float factor;

    public SpringParams(Object threshold, float factor) {
        this.threshold = threshold;
        this.factor = factor;
    }

    /**
     * The vectorized spring (Compose's VectorizedSpringSpec): the threshold is turned into a
     * vector with the converter, when there is one.
     */
    @Override
    public final VectorAnimationSpec create(LazyImpl converter) {
        Measurer thresholdVector = this.threshold == null ? null : (Measurer) ((ScopeInitializer) converter.primary).invoke(this.threshold);
        return new SceneHolder(this.factor, thresholdVector);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SpringParams)) {
            return false;
        }
        SpringParams spec = (SpringParams) other;
        return spec.factor == this.factor && Checks.equalsNullSafe(spec.threshold, this.threshold);
    }

    @Override
    public final int hashCode() {
        int hash = this.threshold != null ? this.threshold.hashCode() : 0;
        return hash * 31 + Float.floatToIntBits(this.factor);
    }
}
