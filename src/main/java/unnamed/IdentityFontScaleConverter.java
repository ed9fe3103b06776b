/*
 * Maps each value to itself, applying no font scaling.
 */
package unnamed;

public final class IdentityFontScaleConverter implements FloatMapper {
    @Override
    public final float map(float value) {
        return value;
    }
}
