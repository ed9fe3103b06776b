/*
 * Holds nine BaseHolder constants, made once when the class initializes, each given its own field
 * name as its label; the class serves only as a namespace for them.
 */
package unnamed;

/** The corner kinds that CornerFlags maps its flag bits to, one instance each. */
public final class CornerKinds {
    public static final BaseHolder TOP_LEFT = new BaseHolder("TOP_LEFT");
    public static final BaseHolder TOP_RIGHT = new BaseHolder("TOP_RIGHT");
    public static final BaseHolder BOTTOM_LEFT = new BaseHolder("BOTTOM_LEFT");
    public static final BaseHolder BOTTOM_RIGHT = new BaseHolder("BOTTOM_RIGHT");
    public static final BaseHolder TOP_START = new BaseHolder("TOP_START");
    public static final BaseHolder TOP_END = new BaseHolder("TOP_END");
    public static final BaseHolder BOTTOM_START = new BaseHolder("BOTTOM_START");
    public static final BaseHolder BOTTOM_END = new BaseHolder("BOTTOM_END");
    public static final BaseHolder CIRCLE = new BaseHolder("CIRCLE");

    /**
     * Private, so the class is never instantiated and its constants are only reached statically.
     */
    private CornerKinds() {
    }
}
