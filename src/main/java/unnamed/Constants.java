package unnamed;

public abstract class Constants {
    /**
     * A shared instance built with argument 0.
     */
    public static final ObjectChunkArrays DEFAULT_INSTANCE = new ObjectChunkArrays(0);
}
