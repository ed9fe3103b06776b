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
}
