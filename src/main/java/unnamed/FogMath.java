package unnamed;

/**
 * Fog density from the visibility: the visibility is the distance at which the air leaves 2% of
 * an object's contrast, so the density is -ln(0.02) over it.
 */
public final class FogMath {
    public static final double CONTRAST_THRESHOLD = 0.02;

    public static float densityForVisibility(float visibility) {
        return (float) (-Math.log(CONTRAST_THRESHOLD) / visibility);
    }
}
