/*
 * Builds a catalog of UI skins for one device type. Font styles are sized from the resource scale,
 * and nine-patch sprites and cursor sprites are cut from the stage's UI atlas. A table links
 * control names, with an optional style name, to skin appliers, and each SkinApplier receives this
 * catalog. The constructor runs updateFonts before any sprite is built, and onReset runs it again.
 * The create…Skin and apply…Style methods build HighlightableItem skins and style LabeledButtons
 * from the sprites and sizes prepared here.
 */
package unnamed;

public final class RsSkinCatalog extends TypographyStyles {
    /**
     * Layout over the time-stripe-round region, built once in the constructor with sizes of 14 and
     * 5 times the scale.
     */
    public final StarField timeStripeLayout;
    /**
     * Not final, because each updateFonts call rebuilds it from the live-button-up region.
     */
    public StarField cursorLayout;
    /**
     * Gives the scale factor that multiplies every pixel size in this class, and the stage whose
     * UI atlas getAtlas reads.
     */
    public final ScaleProvider resources;
    /** The screen class the skins are sized for (the rule set's fontFamily). */
    public final DeviceType deviceType;

    public final NinePatchSprite roundRect;
    public final NinePatchSprite roundRectInverted;
    public final Cell rectRegion;
    public final NinePatchSprite roundTab;
    public final NinePatchSprite roundTabInverted;

    public final Cell cursorRegion;
    public final Cell cursorShadowRegion;
    /** The cursor's dot sprite; SkinApplier's time bar skin reads it. */
    public final Cell cursorDotRegion;
    public final Cell cursorGlowRegion;

    public RsSkinCatalog(ScaleProvider resources, DeviceType deviceType) {
        super(deviceType);
        this.deviceType = deviceType;
        this.resources = resources;

        // Runs first and depends on resources, already assigned above, because every font size
        // reads the scale.
        this.updateFonts();

        // Insets of 16, 16, 14 and 14 times the scale, not rounded; at scale 1.5 they are 24, 24,
        // 21 and 21.
        this.roundRect = new NinePatchSprite(this.getAtlas().getRegion("round-rect"),
                new FloatRect(this.resources.getScale() * 16.0f, this.resources.getScale() * 16.0f, this.resources.getScale() * 14.0f, this.resources.getScale() * 14.0f));

        float left = 16.0f * this.resources.getScale();
        float top = 16.0f * this.resources.getScale();
        float right = 14.0f * this.resources.getScale();
        float bottom = 14.0f * this.resources.getScale();

        // The same insets as roundRect but floored to whole pixels: at scale 1.3 the values 20.8,
        // 20.8, 18.2 and 18.2 become 20, 20, 18 and 18.
        this.roundRectInverted =
                new NinePatchSprite(this.getAtlas().getRegion("round-rect-inverted"),
                        new FloatRect((float)Math.floor(left), (float)Math.floor(top), (float)Math.floor(right), (float)Math.floor(bottom)));

        this.rectRegion = this.getAtlas().getRegion("rect");

        // Tab insets are 24 on the first two sides and 6 on the last two, floored; scale 1.5 gives
        // 36, 36, 9 and 9.
        left = 24.0f * this.resources.getScale();
        top = 24.0f * this.resources.getScale();
        right = 6.0f * this.resources.getScale();
        bottom = 6.0f * this.resources.getScale();

        this.roundTab =
                new NinePatchSprite(this.getAtlas().getRegion("round-tab"),
                        new FloatRect((float)Math.floor(left), (float)Math.floor(top), (float)Math.floor(right), (float)Math.floor(bottom)));

        // The same values are recomputed for the inverted tab, so both tabs have identical insets.
        left = 24.0f * this.resources.getScale();
        top = 24.0f * this.resources.getScale();
        right = 6.0f * this.resources.getScale();
        bottom = 6.0f * this.resources.getScale();

        this.roundTabInverted =
                new NinePatchSprite(this.getAtlas().getRegion("round-tab-inverted"),
                        new FloatRect((float)Math.floor(left), (float)Math.floor(top), (float)Math.floor(right), (float)Math.floor(bottom)));

        this.timeStripeLayout =
                new StarField(this.getAtlas().getRegion("time-stripe-round"), 14.0f * this.resources.getScale(), 5.0f * this.resources.getScale());

        // The cursor parts come from getSprite, whereas the nine-patch sources above come from
        // getRegion.
        this.cursorRegion = this.getAtlas().getSprite("cursor");
        this.cursorShadowRegion = this.getAtlas().getSprite("cursor-shadow");
        this.cursorDotRegion = this.getAtlas().getSprite("cursor-dot");
        this.cursorGlowRegion = this.getAtlas().getSprite("cursor-glow");

        // Registers one applier per control name and optional style name; a null style name is the
        // control's default entry, and RsButton also has entries for several named styles.
        TypographyStyles rules = this;
        rules.putStyle(new SkinApplier(this, 2), "RsButton", null);
        rules.putStyle(new SkinApplier(this, 26), "RsButton", "RsButtonTransparent");
        rules.putStyle(new SkinApplier(this, 15), "NanoMonitor", null);
        rules.putStyle(new SkinApplier(this, 7), "HeaderLocationButton", null);
        rules.putStyle(new SkinApplier(this, 13), "LocationButton", null);
        rules.putStyle(new SkinApplier(this, 25), "TopBar", null);
        rules.putStyle(new SkinApplier(this, 6), "Header", null);
        rules.putStyle(new SimpleSkinApplier(4), "RefreshSwitch", null);
        rules.putStyle(new SkinApplier(this, 28), "transparent-round-button", null);
        rules.putStyle(new SkinApplier(this, 0), "round-button", null);
        rules.putStyle(new SkinApplier(this, 5), "RsButton", "game-button");
        rules.putStyle(new SkinApplier(this, 1), "RsButton", "action-button");
        rules.putStyle(new SkinApplier(this, 12), "RsButton", "yo-live-button");
        rules.putStyle(new SkinApplier(this, 20), "RsButton", "tv-button");
        rules.putStyle(new SimpleSkinApplier(0), "RsButton", "close-button");
        rules.putStyle(new SkinApplier(this, 14), "RsButton", "message-label");
        rules.putStyle(new SkinApplier(this, 18), "pointed", null);
        rules.putStyle(new SkinApplier(this, 8), "info", null);
        rules.putStyle(new SkinApplier(this, 19), "RsSkinnedContainer", null);
        rules.putStyle(new SkinApplier(this, 24), "TimeIndicator", null);
        rules.putStyle(new SkinApplier(this, 9), "InspectorFolder", null);
        rules.putStyle(new SkinApplier(this, 16), "PhoneInspector", null);
        rules.putStyle(new SkinApplier(this, 17), "PhoneInspector", "background");
        rules.putStyle(new SkinApplier(this, 21), "ClassicInspector", null);
        rules.putStyle(new SkinApplier(this, 22), "ClassicInspector", "background");
        rules.putStyle(new SimpleSkinApplier(1), "CrumbBar", null);
        rules.putStyle(new SkinApplier(this, 3), "CopyrightBar", null);
        rules.putStyle(new SkinApplier(this, 10), "LandscapeActionsPanel", null);
        rules.putStyle(new SkinApplier(this, 23), "TimeBar", null);
        rules.putStyle(new SimpleSkinApplier(3), "ForecastPanel", null);
        rules.putStyle(new SkinApplier(this, 4), "DayTile", null);
        // The only SimpleSkinApplier built from the catalog itself; the others get a number.
        rules.putStyle(new SimpleSkinApplier(this), "DayTileSeparator", null);
        rules.putStyle(new SkinApplier(this, 27), "WeatherStatePanel", null);
        rules.putStyle(new SkinApplier(this, 11), "AppLandscapePanel", null);
        // Both landscape panel kinds share SkinApplier number 11.
        rules.putStyle(new SkinApplier(this, 11), "WallpaperLandscapePanel", null);
    }

    @Override
    public final void onReset() {
        this.updateFonts();
    }

    /**
     * Derives six text styles from the device type and the scale, rounding each size to a whole
     * number; on a phone at scale 2 the body size is 30, large 36, small 24 and huge 96, and other
     * devices use 17, 21, 18 and 50 as the base values.
     */
    public final void updateFonts() {
        DeviceType deviceType = this.deviceType;
        DeviceType phone = DeviceType.PHONE;
        float scale;

        int textSize = deviceType == phone
                ? CollectionUtils2.roundToInt(this.resources.getScale() * 15.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 17.0f);
        this.bodyFontStyle = new TextStyle("sans-serif", textSize);

        int largeTextSize = this.deviceType == phone
                ? CollectionUtils2.roundToInt(this.resources.getScale() * 18.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 21.0f);
        this.largeFontStyle = new TextStyle("sans-serif", largeTextSize);

        // Title size is chosen by enum ordinal: ordinal 1 uses 42, ordinal 2 uses 35 and any other
        // ordinal uses 29, each times the scale; the medium size below picks 24, 26 and 16 in the
        // same way.
        int ordinal = this.deviceType.ordinal();
        int titleSize = ordinal != 1
                ? ordinal != 2 ? CollectionUtils2.roundToInt(this.resources.getScale() * 29.0f) : CollectionUtils2.roundToInt(this.resources.getScale() * 35.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 42.0f);
        this.titleFontStyle = new TextStyle("sans-serif-light", titleSize);

        int labelOrdinal = this.deviceType.ordinal();
        int labelSize = labelOrdinal != 1
                ? labelOrdinal != 2 ? CollectionUtils2.roundToInt(this.resources.getScale() * 16.0f) : CollectionUtils2.roundToInt(this.resources.getScale() * 26.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 24.0f);
        this.mediumFontStyle = new TextStyle("sans-serif", labelSize);

        int smallSize = this.deviceType == phone
                ? CollectionUtils2.roundToInt(this.resources.getScale() * 12.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 18.0f);
        this.smallFontStyle = new TextStyle("sans-serif", smallSize);

        int hugeSize = this.deviceType == phone
                ? CollectionUtils2.roundToInt(this.resources.getScale() * 48.0f)
                : CollectionUtils2.roundToInt(this.resources.getScale() * 50.0f);
        this.hugeFontStyle = new TextStyle("sans-serif-light", hugeSize);

        // cursorLayout is rebuilt here at 19 by 9 scaled, so it changes along with the fonts on
        // every reset.
        Cell liveButtonRegion = this.getAtlas().getRegion("live-button-up");
        scale = this.resources.getScale();
        float width = scale * 19.0f;
        float height = this.resources.getScale() * 9.0f;
        this.cursorLayout = new StarField(liveButtonRegion, width, height);
    }

    /*
     * The text styles the skin appliers hand to controls, from the six sizes updateFonts makes.
     * For the names not tied to a size elsewhere: accent is the large size, tab text the
     * body size.
     */
    public final TextStyle createBodyTextStyle() {
        return this.bodyFontStyle;
    }

    public final TextStyle createTitleTextStyle() {
        return this.titleFontStyle;
    }

    public final TextStyle createLabelTextStyle() {
        return getMediumFontStyle();
    }

    public final TextStyle createAccentTextStyle() {
        return getLargeFontStyle();
    }

    public final TextStyle getLabelFontStyle() {
        return getMediumFontStyle();
    }

    public final TextStyle getTabFontStyle() {
        return this.bodyFontStyle;
    }

    /**
     * Looked up through the resources' stage on every call rather than cached.
     */
    public final PagedListView getAtlas() {
        return this.resources.stage.getUiAtlas();
    }

    /**
     * Static, so it needs no catalog: a plain NodeShape skin named "skin" with background color
     * and alpha schemes, switching to the dark background schemes when pressed.
     */
    public static HighlightableItem createDefaultSkin() {
        NodeShape _this = new NodeShape();
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setName("skin");
        builder.setAlphaSchemeId("backgroundAlpha");
        builder.setColorSchemeId("backgroundColor");
        builder.setPressedAlphaSchemeId("darkBackgroundAlpha");
        builder.setPressedColorSchemeId("darkBackgroundColor");

        return builder;
    }

    /**
     * A round-rect skin with alpha fixed at 1 in both states and the focus color scheme; no
     * pressed color scheme is set.
     */
    public static HighlightableItem createFocusSkin(RsSkinCatalog catalog) {
        NinePatchLayout _this = new NinePatchLayout(catalog.roundRect);
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setName("skin");
        builder.alphaOverride = 1.0f;
        builder.setColorSchemeId("focusColor");
        builder.pressedAlphaOverride = 1.0f;

        return builder;
    }

    /**
     * A round-rect skin named "skin" with background schemes, switching to the dark ones when
     * pressed.
     */
    public final HighlightableItem createRoundRectSkin() {
        NinePatchLayout _this = new NinePatchLayout(this.roundRect);
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setName("skin");
        builder.setAlphaSchemeId("backgroundAlpha");
        builder.setColorSchemeId("backgroundColor");
        builder.setPressedAlphaSchemeId("darkBackgroundAlpha");
        builder.setPressedColorSchemeId("darkBackgroundColor");

        return builder;
    }

    /**
     * The same schemes as createRoundRectSkin, but the skin gets no name.
     */
    public final HighlightableItem createRoundRectSkinAlt() {
        NinePatchLayout _this = new NinePatchLayout(this.roundRect);
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setAlphaSchemeId("backgroundAlpha");
        builder.setColorSchemeId("backgroundColor");
        builder.setPressedAlphaSchemeId("darkBackgroundAlpha");
        builder.setPressedColorSchemeId("darkBackgroundColor");

        return builder;
    }

    /**
     * An unnamed skin over the plain rect region rather than the round-tab sprites, with
     * background schemes that switch to the dark ones when pressed.
     */
    public final HighlightableItem createRoundTabSkin() {
        ScalableDisplayObject _this = new ScalableDisplayObject(this.rectRegion, false);
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setAlphaSchemeId("backgroundAlpha");
        builder.setColorSchemeId("backgroundColor");
        builder.setPressedAlphaSchemeId("darkBackgroundAlpha");
        builder.setPressedColorSchemeId("darkBackgroundColor");

        return builder;
    }

    /**
     * A rect skin named "skin" on the dark background schemes; when pressed it uses a fixed alpha
     * of 1 and the fixed color value below instead of schemes.
     */
    public final HighlightableItem createRectSkin() {
        ScalableDisplayObject _this = new ScalableDisplayObject(this.rectRegion, false);
        HighlightableItem builder = new HighlightableItem(_this);

        builder.setName("skin");
        builder.setAlphaSchemeId("darkBackgroundAlpha");
        builder.setColorSchemeId("darkBackgroundColor");
        builder.pressedAlphaOverride = 1.0f;
        builder.pressedColorOverride = 16711680;

        return builder;
    }

    /**
     * The normal state carries an alpha override of 0 next to the dark alpha scheme, and the
     * pressed state uses the dark background schemes.
     */
    public final HighlightableItem createTransparentSkin() {
        ScalableDisplayObject shape = new ScalableDisplayObject(this.rectRegion, false);
        HighlightableItem builder = new HighlightableItem(shape);

        builder.setAlphaSchemeId("darkBackgroundAlpha");
        builder.setColorSchemeId("darkBackgroundColor");
        builder.alphaOverride = 0.0f;
        builder.setPressedAlphaSchemeId("darkBackgroundAlpha");
        builder.setPressedColorSchemeId("darkBackgroundColor");

        return builder;
    }

    /**
     * Sets scaled padding of 4 vertically and 8 horizontally, a minimum size of 44 by 44, and the
     * label font; the final gap is 0 because the later setGap call replaces the scaled 6.
     */
    public final void applyBaseStyle(LabeledButton toLabel) {
        toLabel.setPaddingTop(4.0f * this.resources.getScale());
        toLabel.setPaddingBottom(4.0f * this.resources.getScale());
        toLabel.setPaddingLeft(8.0f * this.resources.getScale());
        toLabel.setPaddingRight(8.0f * this.resources.getScale());
        toLabel.setGap(6.0f * this.resources.getScale());
        toLabel.setMinWidth(44.0f * this.resources.getScale());
        toLabel.setMinHeight(44.0f * this.resources.getScale());
        toLabel.fontStyle = this.getLabelFontStyle();
        toLabel.setAlphaKey("alpha");
        toLabel.setColorKey("color");
        toLabel.setGap(0.0f);

        // The square size is 36 times the scale, floored, or 54 times on a tablet; scale 1.5 gives
        // 54, or 81 on a tablet.
        float labelSize = (float)Math.floor((double)(this.resources.getScale() * 36.0f));
        DeviceType deviceType = this.deviceType;
        if (deviceType == DeviceType.TABLET) {
            labelSize = (float)Math.floor((double)(this.resources.getScale() * 54.0f));
        }

        toLabel.setWidth(labelSize);
        toLabel.setHeight(labelSize);
    }

    /**
     * Makes a selectable square tab: 40 times the scale, floored, or 54 times on tablets and TV,
     * with a new focus skin, a half-transparent selection skin and the tab font.
     */
    public final void applyTabStyle(LabeledButton toLabel) {
        toLabel.setMinWidth(44.0f * this.resources.getScale());
        toLabel.setMinHeight(44.0f * this.resources.getScale());
        toLabel.setAlphaKey("alpha");
        toLabel.setColorKey("color");

        float size = (float)Math.floor((double)(this.resources.getScale() * 40.0f));
        if (this.deviceType == DeviceType.TABLET || this.deviceType == DeviceType.TV) {
            size = (float)Math.floor((double)(this.resources.getScale() * 54.0f));
        }

        // A new focus skin is built on each call, with the same settings as createFocusSkin but on
        // a plain NodeShape instead of the round rect.
        NodeShape focusShape = new NodeShape();
        HighlightableItem skin = new HighlightableItem(focusShape);
        skin.setName("skin");
        skin.alphaOverride = 1.0f;
        skin.setColorSchemeId("focusColor");
        skin.pressedAlphaOverride = 1.0f;

        toLabel.setFocusedSkin(skin);

        NodeShape selectionShape = new NodeShape();
        float radius = 4.0f * this.resources.getScale();
        // A new radius also updates the sizes derived from it
        if (selectionShape.radius != radius) {
            // innerExtent becomes extent minus radius unless radius is NaN, and clippedExtent also
            // subtracts margin, or becomes -1000 when margin is NaN; with extent 20, radius 6 and
            // margin 2 they are 14 and 12.
            selectionShape.radius = radius;
            boolean naN = Float.isNaN(radius);
            float extent = selectionShape.extent;
            selectionShape.innerExtent = !naN ? extent - selectionShape.radius : extent;
            float margin = selectionShape.margin;
            selectionShape.clippedExtent = !Float.isNaN(margin) ? selectionShape.extent - selectionShape.radius - margin : -1000.0f;
        }

        HighlightableItem skin2 = new HighlightableItem(selectionShape);

        skin2.alphaOverride = 0.5f;
        skin2.setColorSchemeId("selectionColor");
        skin2.setName("selection");

        KProperty descriptor = LabeledButton.PROPERTY_DESCRIPTORS[9];
        // The selection skin goes in through the selectedSkin delegate together with its property
        // descriptor.
        toLabel.selectedSkin.setValue(descriptor, skin2);
        toLabel.setSelectable(true);
        toLabel.setWidth(size);
        toLabel.setHeight(size);
        toLabel.fontStyle = this.getTabFontStyle();
    }
}
