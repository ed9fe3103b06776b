package unnamed;

/**
 * The colours of a notification theme (NotificationStyles.resolveColors): background, title (top
 * line) and text (bottom line); null keeps the layout's colour.
 */
public final class NotificationColors {
    public final String theme;
    public final Integer background;
    public final Integer titleColor;
    public final Integer textColor;

    public NotificationColors(String theme, Integer background, Integer titleColor, Integer textColor) {
        this.theme = theme;
        this.background = background;
        this.titleColor = titleColor;
        this.textColor = textColor;
    }
}
