package unnamed;

/**
 * The colour tables (RGB) that a dressed street person's parts are painted from
 * (SantaAppearance.applyState and chooseHeadwear). The first build's own tables are lost; each one
 * here holds the values of a sibling table of the person avatars and palettes, one with at least
 * as many entries as its readers index.
 */
public final class PartTables {
    /** Bow ties: the scarves' colours. */
    public static final int[] bowTieColors = AvatarRenderer.scarfColors;
    /** Summer shoes (legs above 10 degrees): the boots' colours. */
    public static final int[] summerShoeColors = AvatarDrawable.BOOT_COLORS;
    /** Trousers: the jackets' colours. */
    public static final int[] pantsColors = AvatarRenderer.jacketColors;
    /** Shirts and coats: the extended palette. */
    public static final int[] clothesColors = ColorPalettes.extendedColors;
    /** Shoes of the colder days: the boots' colours. */
    public static final int[] defaultShoeColors = AvatarDrawable.BOOT_COLORS;
    /** Beard and moustache: the hair colours. */
    public static final int[] featureColors = AvatarRenderer.hairColors;
    /** Hats: the jackets' colours. */
    public static final int[] hatColors = AvatarRenderer.jacketColors;
    /** Military uniform and cap: the dark palette. */
    public static final int[] militaryColors = ColorPalettes.darkColors;
    /** The striped outfit's body: the white that the same outfit's legs get. */
    public static final int[] stripedOutfitColors = {0xEEEEEE};
    /** The T-shirt's stripes: the scarves' colours. */
    public static final int[] stripeColors = AvatarRenderer.scarfColors;
    /** The jacket outfit: the jackets' colours. */
    public static final int[] outfitColors = AvatarRenderer.jacketColors;
    /** Socks: the backpacks' colours. */
    public static final int[] sockColors = AvatarDrawable.BACKPACK_COLORS;
    /** Hats other than the plain, cap and larghetto ones: the jackets' colours. */
    public static final int[] alternateHatColors = AvatarRenderer.jacketColors;
    /** The ushanka and the cup: the scarves' colours. */
    public static final int[] warmHatColors = AvatarRenderer.scarfColors;

    private PartTables() {
    }
}
