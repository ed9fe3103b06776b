package unnamed;

/**
 * Colour tables (RGB) of the person avatars (AvatarRenderer.applyState). The first build's own
 * tables are lost; each one here holds the values of a sibling table with at least as many
 * entries as its readers index.
 */
public final class ColorSets {
    /** The light palette (ColorPalettes'). */
    public static final int[] lightColors = ColorPalettes.lightColors;
    /** The ushanka's fur (six are picked from): the jackets' colours, as the street people's hats take. */
    public static final int[] ushankaColors = AvatarRenderer.jacketColors;

    private ColorSets() {
    }
}
