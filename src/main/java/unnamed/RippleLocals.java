package unnamed;

public abstract class RippleLocals {
    /**
     * The ripple theme local (DefaultPaddings holds it under another name).
     */
    public static final ShapeAppearance LocalRippleTheme = DefaultPaddings.DEFAULT_OUTLINE;
}
