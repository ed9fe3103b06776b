/*
 * Holds the button and text styles scaled to the display. It registers two skin appliers, picks
 * body and title font sizes from the scale and the device layout, and builds a nine-patch button
 * shape from the stage atlas's "round-rect" item. styleButton then applies scaled padding, gap,
 * minimum size and the body font to a button.
 */
package unnamed;

public final class ButtonStyle extends TypographyStyles {
    public float scale;
    public final NinePatchSprite buttonShape;

    public ButtonStyle(ScaleProvider scaleProvider, DeviceType context) {
        super(context);
        scaleProvider.getClass();
        scale = 1.0f;
        // The 1.0 default is replaced at once by the provider's scale, which every size below is
        // multiplied by.
        scale = scaleProvider.getScale();
        putStyle(new SkinAttacher(this, 0), "RsButton", null);
        putStyle(new SkinAttacher(this, 1), "NanoMonitor", null);
        // Compact devices use 15 units and others 17, so at scale 2 the body font is 30 or 34.
        int fontSize = DeviceQuirks.isCompact() ? CollectionUtils2.roundToInt(this.scale * 15.0f) : CollectionUtils2.roundToInt(this.scale * 17.0f);
        TextStyle font = new TextStyle("sans-serif", fontSize);
        bodyFontStyle = font;
        // Large and extra-large layouts get a 21-unit title font and others 18, so at scale 2 that
        // is 42 or 36.
        int titleFontSize = (DeviceQuirks.largeLayout || DeviceQuirks.xlargeLayout) ? CollectionUtils2.roundToInt(this.scale * 21.0f) : CollectionUtils2.roundToInt(this.scale * 18.0f);
        TextStyle titleFont = new TextStyle("sans-serif", titleFontSize);
        this.titleFontStyle = titleFont;
        Cell f = scaleProvider.stage.getAtlas().findItem("round-rect");
        // The atlas must contain "round-rect"; without it, construction fails with an
        // IllegalStateException.
        if (f == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        // Nine-patch insets: 16 units on the first two sides and 14 on the last two, both scaled.
        float width = 16.0f * this.scale;
        float height = 14.0f * this.scale;
        this.buttonShape = new NinePatchSprite(f, new FloatRect(width, width, height, height));
    }

    /**
     * The button text style: the body font set in the constructor (RsSkinCatalog's button
     * appliers give buttons its body style too).
     */
    public final TextStyle getFontStyle() {
        return this.bodyFontStyle;
    }

    public final void styleButton(LabeledButton u) {
        // All sizes are scaled, so at scale 1.5 a button gets 6 and 12 padding and a 63 minimum
        // side.
        u.setPaddingTop(4.0f * this.scale);
        u.setPaddingBottom(4.0f * this.scale);
        u.setPaddingLeft(8.0f * this.scale);
        u.setPaddingRight(8.0f * this.scale);
        u.setGap(6.0f * this.scale);
        u.setMinWidth(42.0f * this.scale);
        u.setMinHeight(42.0f * this.scale);
        u.fontStyle = getFontStyle();
        u.setAlphaStyle("alpha");
        u.setColorStyle("color");
    }
}
