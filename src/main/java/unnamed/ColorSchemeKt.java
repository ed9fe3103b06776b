package unnamed;

public abstract class ColorSchemeKt {
    /**
     * The colour scheme of the enclosing ProvideTheme; the light scheme where there is none.
     */
    public static final StaticLocal LocalColorScheme = new StaticLocal(new ThemeLocalDefaults(0));

    /**
     * Whether surfaces below apply tonal elevation (tint the surface colour by elevation); on
     * unless a parent provides false.
     */
    public static final StaticLocal tonalElevationEnabled = new StaticLocal(CompositionLocalFactory.trueValue);
    /**
     * A colour of the current scheme by its token: key is the unboxed colour-scheme key
     * (ordinal + 1, as TypographyLookup's shape keys): 4 the content colour on inverse surfaces,
     * 5 the inverse primary, 30 the scrim. Other keys throw.
     */
    public static final long colorFor(androidx.compose.runtime.Composer composer, int key) {
        ThemeColorScheme scheme = (ThemeColorScheme) composer.consume(LocalColorScheme);
        switch (key) {
            case 4:
                return scheme.inverseOnSurface;
            case 5:
                return scheme.inversePrimary;
            case 30:
                return scheme.scrim;
            default:
                ThrowHelpers.throwNoWhenBranch();
                return 16L;
        }
    }

    /**
     * The colour of content drawn on color (Material's contentColorFor): the scheme's matching
     * content colour when color is one of its containers, else the current content colour.
     */
    public static final long contentColorFor(long color, androidx.compose.runtime.Composer composer) {
        long content = ((ThemeColorScheme) composer.consume(LocalColorScheme)).contentColorFor(color);
        return content != 16L ? content : ((LongFormatter) composer.consume(ContentColorKt.LocalContentColor)).packed;
    }
}
