package unnamed;

/**
 * Default factories of composition locals.
 */
public abstract class LocalDefaults {
    public static final NoArgAction TEXT_STYLES = new ThemeLocalDefaults(1);
    /**
     * SkyColorKeys.colorKey's default: no value. Nothing provides that key; its one reader (the
     * focus handler, ReceiverHandler) takes it as the enclosing pinnable item (RefCountedItem)
     * and skips the pin when there is none.
     */
    public static final NoArgAction SKY_COLORS = () -> null;
}
