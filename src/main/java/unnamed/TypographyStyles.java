package unnamed;

import java.util.HashMap;

/**
 * Holds the font family, the size styles and a namespace-to-style registry. The size getters throw
 * if their field was never assigned.
 */
public abstract class TypographyStyles {
    public DeviceType fontFamily;
    public TextStyle hugeFontStyle;
    public TextStyle largeFontStyle;
    public TextStyle mediumFontStyle;
    public TextStyle smallFontStyle;
    public TextStyle bodyFontStyle;
    public TextStyle titleFontStyle;
    public final HashMap styleEntries;

    public TypographyStyles(DeviceType fontFamily) {
        this.fontFamily = fontFamily;
        this.styleEntries = new HashMap<>();
    }

    /**
     * Registers a style under the given key, either as its default or for the given variant.
     */
    public final void putStyle(StateHandler textStyle, String namespace, String variant) {
        // The registry has two levels: namespace to ResourceIndex, then variant to style. A null
        // variant sets the default source. The variant map is created on the first non-null
        // variant. Registering the same namespace and variant again replaces the earlier style.
        HashMap<String, ResourceIndex> namespaceMap = styleEntries;
        ResourceIndex resourceIndex = namespaceMap.get(namespace);
        if (resourceIndex == null) {
            resourceIndex = new ResourceIndex();
            namespaceMap.put(namespace, resourceIndex);
        }
        if (variant != null) {
            HashMap<String, StateHandler> variants = resourceIndex.cache;
            if (variants == null) {
                variants = new HashMap<>();
                resourceIndex.cache = variants;
            }
            variants.put(variant, textStyle);
            return;
        }
        resourceIndex.source = textStyle;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onReset() {
    }

    /**
     * The text style of a button's label (LandscapeTransformPanel's restore and save buttons): the
     * body font, as ButtonStyle gives its buttons.
     */
    /** The plain text style (getFontStyle), under the name the football's hint label takes it by. */
    public final TextStyle getTextStyle() {
        return getFontStyle();
    }

    public TextStyle getFontStyle() {
        return this.bodyFontStyle;
    }

    /** The main line of a label pair (a header's location name, a wait page's title): the body font. */
    public final TextStyle getPrimaryStyle() {
        return this.bodyFontStyle;
    }

    /** The second, smaller line of a label pair: the small font. */
    public final TextStyle getSecondaryStyle() {
        return getSmallFontStyle();
    }

    /** The temperature indicator's text on a phone in landscape: the large font. */
    public final TextStyle getPhoneViewModel() {
        return getLargeFontStyle();
    }

    /** The temperature indicator's text on tablets and on phones in portrait: the huge font. */
    public final TextStyle getTabletViewModel() {
        return getHugeFontStyle();
    }

    /**
     * These getters throw through throwUninitialized instead of returning null. Subclasses must
     * assign the styles before any size is read.
     */
    public final TextStyle getHugeFontStyle() {
        TextStyle value = this.hugeFontStyle;
        if (value == null) {
            AppUtilsKt.throwUninitialized("hugeFontStyle");
            throw null;
        }
        return value;
    }

    public final TextStyle getLargeFontStyle() {
        TextStyle value = this.largeFontStyle;
        if (value == null) {
            AppUtilsKt.throwUninitialized("largeFontStyle");
            throw null;
        }
        return value;
    }

    public final TextStyle getMediumFontStyle() {
        TextStyle value = this.mediumFontStyle;
        if (value == null) {
            AppUtilsKt.throwUninitialized("mediumFontStyle");
            throw null;
        }
        return value;
    }

    public final TextStyle getSmallFontStyle() {
        TextStyle value = this.smallFontStyle;
        if (value == null) {
            AppUtilsKt.throwUninitialized("smallFontStyle");
            throw null;
        }
        return value;
    }
}
