/*
 * Pairs a scale with an optional value and builds a SceneHolder from them. The value is turned
 * into a Measurer by the converter's primary ScopeInitializer. Equality and hashing use both
 * fields.
 */
package unnamed;

public final class ScaledValueFactory implements EmptyMarker2 {
    public final float scale;
    public final Object value;

    public ScaledValueFactory(Object value, float scale) {
        this.scale = scale;
        this.value = value;
    }

    /**
     * A null value gives a SceneHolder with a null measurer, and the converter is not consulted.
     */
    @Override
    public final VectorAnimationSpec create(LazyImpl converter) {
        Object value = this.value;
        Measurer measurer;
        if (value == null) {
            measurer = null;
        } else {
            ScopeInitializer initializer = (ScopeInitializer) converter.primary;
            measurer = (Measurer) initializer.invoke(value);
        }

        float scale = this.scale;
        return new SceneHolder(scale, measurer);
    }

    /**
     * Both the scale, compared with ==, and the value, compared null-safely, must match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ScaledValueFactory) {
            ScaledValueFactory factory = (ScaledValueFactory) other;
            if (factory.scale == this.scale && Checks.equalsNullSafe(factory.value, this.value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The value's hash (0 for null) is multiplied by 31, combined through hashFloat, and then the
     * scale's raw float bits are added.
     */
    @Override
    public final int hashCode() {
        Object value = this.value;
        int valueHash;
        if (value != null) {
            valueHash = value.hashCode();
        } else {
            valueHash = 0;
        }

        int combined = LangUtil.hashFloat(1.0F, valueHash * 31, 31);
        return Float.floatToIntBits(this.scale) + combined;
    }
}
