package unnamed;

/**
 * The mapping that maps nothing; one shared instance.
 */
public final class EmptyMapping {
    public static final EmptyMapping INSTANCE = new EmptyMapping();

    private EmptyMapping() {
    }
}
