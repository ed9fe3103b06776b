package unnamed;

/**
 * Compose's Float converter (VectorConverters' Float to AnimationVector1D): kind 0 makes the
 * one-component vector of a Float, kind 1 reads the Float back from it. defaultConverter pairs
 * them as AnimatedValueState reads a converter: TO_VECTOR as primary, FROM_VECTOR as secondary.
 * Its LazyImpl kind (1) is one that no LazyImpl method handles, since a converter only carries its
 * two functions.
 */
public final class FloatVectorConverter implements ScopeInitializer {
    public static final FloatVectorConverter TO_VECTOR = new FloatVectorConverter(0);
    public static final FloatVectorConverter FROM_VECTOR = new FloatVectorConverter(1);
    public static final LazyImpl defaultConverter = new LazyImpl(1, TO_VECTOR, FROM_VECTOR);

    public final int kind;

    public FloatVectorConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return new AnimationVector1D(((Float) object).floatValue());
            default:
                return Float.valueOf(((AnimationVector1D) object).value);
        }
    }
}
