package unnamed;

public final class SharedConstants {
    /**
     * The value of an empty composition slot (Compose's Composer.Empty): the composables run on the
     * served Compose runtime, whose rememberedValue() returns this marker for a slot not yet set.
     */
    public static final Object instance = ComposerConstants.EMPTY;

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
