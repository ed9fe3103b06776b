package unnamed;

/**
 * The theme's text styles for labels (ScaleProvider.skin): the default style, and the one for a
 * label drawn over the landscape (overlay), a size up.
 */
public final class SkinSource extends StyleSource implements ViewController {

    public SkinSource(ScaleProvider provider) {
        super(provider);
    }

    @Override
    public final TextStyle getDefaultStyle() {
        return this.provider.getLandscape().bodyFontStyle;
    }

    public final TextStyle getOverlayStyle() {
        return this.provider.getLandscape().getMediumFontStyle();
    }
}
