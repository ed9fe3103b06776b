package unnamed;

/**
 * The notification themes' colours. "day": dark text on white, "night": light text on black; the
 * default theme (and any other name) sets none, so the layouts keep the system's colours.
 */
public final class NotificationStyles {
    private NotificationStyles() {
    }

    public static NotificationColors resolveColors(String theme) {
        if (NotificationTheme.DAY.equals(theme)) {
            return new NotificationColors(theme, 0xFFFFFFFF, 0xDE000000, 0x8A000000);
        }
        if (NotificationTheme.NIGHT.equals(theme)) {
            return new NotificationColors(theme, 0xFF000000, 0xFFFFFFFF, 0xB3FFFFFF);
        }
        return new NotificationColors(theme, null, null, null);
    }

    /**
     * The same colours as the palette the notification builders read: host the theme name, holder
     * the background, helper the top line's colour, target the bottom line's.
     */
    public static MultiPanelController createPalette(String theme) {
        NotificationColors colors = resolveColors(theme);
        MultiPanelController palette = new MultiPanelController(theme, -1);
        palette.host = theme;
        palette.holder = colors.background;
        palette.helper = colors.titleColor;
        palette.target = colors.textColor;
        return palette;
    }
}
