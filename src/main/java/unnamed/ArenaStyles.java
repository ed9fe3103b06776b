/*
 * Holds shared ArenaStyle and factory constants under several names, some set inline and some in
 * the static block, with a singleton instance.
 */
package unnamed;

public final class ArenaStyles {
    public static final ArenaStyle normalStyle;
    public static final CompositionLocalFactory defaultEdge;
    public static final ArenaStyle disabledStyle;
    public static final ArenaStyle idleStyle;
    public static final ArenaStyle activeStyle;
    
    public static final ArenaStyles instance = new ArenaStyles();
    public static final FunctionDispatcher labelStyle;
    public static final CompositionLocalFactory constructor = CompositionLocalFactory.defaultCounter;
    public static final CompositionLocalFactory nodeFactory = CompositionLocalFactory.defaultCounter;
    /**
     * Several names share one value: setMeasurePolicy and layoutStyle are both ArenaStyle.IDLE,
     * and setCompositeKeyHash and setKeyHash are both ArenaStyle.DISABLED.
     */
    public static final ArenaStyle setModifier = ArenaStyle.NORMAL;
    public static final ArenaStyle setLocalMap = ArenaStyle.ACTIVE;
    public static final ArenaStyle setMeasurePolicy = ArenaStyle.IDLE;
    public static final ArenaStyle layoutStyle = ArenaStyle.IDLE;
    public static final ArenaStyle setCompositeKeyHash = ArenaStyle.DISABLED;
    public static final ArenaStyle setKeyHash = ArenaStyle.DISABLED;
    
    static {
        // The static block fills the constants that are not assigned in their declarations.
        defaultEdge = CompositionLocalFactory.defaultCounter;
        normalStyle = ArenaStyle.NORMAL;
        activeStyle = ArenaStyle.ACTIVE;
        idleStyle = ArenaStyle.IDLE;
        disabledStyle = ArenaStyle.DISABLED;
        labelStyle = FunctionDispatcher.CASE_9;
    }
}
