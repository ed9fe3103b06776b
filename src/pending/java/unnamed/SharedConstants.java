package unnamed;

public final class SharedConstants {
    /**
     * One shared adapter instance built with mode 21.
     */
    public static final MultiModeAdapter instance = new MultiModeAdapter(21);

    /**
     * Marks the end of a chain of linked map entries (no previous or next entry).
     */
    public static final SharedConstants NONE = new SharedConstants();

    /**
     * Alignment at the top start corner (Compose's Alignment.TopStart).
     */
    public static final BiasAlignment TOP_START = new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment topStartAlignment = TOP_START;
}
