package unnamed;

public abstract class ColorSchemeKt {
    /**
     * The colour scheme of the enclosing ProvideTheme; the light scheme where there is none.
     */
    public static final StaticLocal LocalColorScheme = new StaticLocal(new ThemeLocalDefaults(0));
}
