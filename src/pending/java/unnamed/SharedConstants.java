package unnamed;

public final class SharedConstants {
    /**
     * One shared adapter instance built with mode 21.
     */
    public static final MultiModeAdapter instance = new MultiModeAdapter(21);
}
