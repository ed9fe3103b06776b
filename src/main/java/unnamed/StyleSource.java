package unnamed;

/**
 * The text styles of a stage's theme (its scale provider's landscape styles, read when asked, so
 * a replaced theme is followed): the title style.
 */
public class StyleSource {
    public final ScaleProvider provider;

    public StyleSource(ScaleProvider provider) {
        this.provider = provider;
    }

    public final TextStyle getTitleStyle() {
        return this.provider.getLandscape().titleFontStyle;
    }

    /** The summary line under a title: the small font. */
    public final TextStyle getSummaryStyle() {
        return this.provider.getLandscape().getSmallFontStyle();
    }
}
