package unnamed;

/**
 * Where the photo of a new landscape comes from: the gallery, the camera, or an image the app was
 * opened with (WizardParams).
 */
public abstract class PhotoSource {
    /**
     * The street people's clothing palettes (AvatarDrawable's outfits). The tables are not in the
     * tree; they take the values of the sibling avatar tables: coats those of AvatarRenderer's
     * jackets, tints the twelve of InputStreamSource.surfaceColors, shoes AvatarDrawable's boots.
     */
    public static final int[] COAT_PALETTE = {13684944, 5263440, 5263440, 8487040, 7362883, 7492146, 3557685, 3554672, 2634841, 9337431, 8603163};
    public static final int[] TINT_PALETTE = {15658734, 15658734, 8487040, 13317172, 6263389, 5397657, 3096176, 8037566, 2907772, 15831371, 14845831, 16771943};
    public static final int[] FOOT_PALETTE = {1669262, 672133, 9849741, 5209164, 10101795, 14007441, 5716238};

    /** A random colour of the palette. */
    public static int pickColor(int[] palette) {
        return palette[(int) (Math.random() * palette.length)];
    }

    /** value, or fallback when value is no colour (-1). */
    public static int orDefault(int fallback, int value) {
        return value == -1 ? fallback : value;
    }
}
