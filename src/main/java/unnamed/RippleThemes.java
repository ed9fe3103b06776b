package unnamed;

/**
 * The ripple theme that ProvideTheme provides in LocalRippleTheme. Ripples themselves come from
 * RippleFactory's indication; nothing in the tree reads this theme back.
 */
public final class RippleThemes {
    public static final RippleThemes DEFAULT = new RippleThemes();
}
