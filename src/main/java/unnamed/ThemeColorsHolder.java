package unnamed;

/**
 * A photo texture's wallpaper colours: set when the photo's bitmap is read, null where the platform
 * can't work them out.
 */
public final class ThemeColorsHolder {
    public ThemeColors value;
}
