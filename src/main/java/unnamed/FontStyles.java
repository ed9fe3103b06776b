package unnamed;

/**
 * The text styles of a clock's labels (ClockWidget), taken from the theme's typography
 * (ScaleProvider.getLandscape()): the time in the large style, in the huge one on large screens
 * (altTime), in the medium one when the date shares the line (compactTime), am/pm in the small
 * style and the date in the body style (a label pair's main line).
 */
public final class FontStyles {
    public final TypographyStyles typography;
    public TextStyle ampmFontStyle;

    public FontStyles(TypographyStyles typography) {
        this.typography = typography;
        this.ampmFontStyle = typography.getSmallFontStyle();
    }

    public final TextStyle getTimeStyle() {
        return this.typography.getLargeFontStyle();
    }

    public final TextStyle getAltTimeStyle() {
        return this.typography.getHugeFontStyle();
    }

    public final TextStyle getCompactTimeStyle() {
        return this.typography.getMediumFontStyle();
    }

    public final TextStyle getDateStyle() {
        return this.typography.getPrimaryStyle();
    }
}
