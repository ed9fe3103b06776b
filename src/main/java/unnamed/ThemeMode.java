/*
 * Lists the theme choices, each with a fixed integer themeId from 0 to 4.
 */
package unnamed;

public enum ThemeMode {
    THEME_LIGHT(0),
    THEME_DARK(1),
    THEME_CUSTOM(2),
    THEME_DARK_COLOR(3),
    THEME_DEVICE(4);

    public final int themeId;

    ThemeMode(int i) {
        this.themeId = i;
    }
}
