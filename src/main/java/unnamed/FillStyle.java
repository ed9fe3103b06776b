package unnamed;

/**
 * The fill draw style (Compose's Fill): shapes are filled, not outlined. Callers read the one
 * instance under several names.
 */
public final class FillStyle extends AnalyticsHolder {
    public static final FillStyle DEFAULT = new FillStyle();
    public static final FillStyle INSTANCE = DEFAULT;
    public static final FillStyle FILL = DEFAULT;
    public static final FillStyle instance = DEFAULT;
}
