package unnamed;

/**
 * The coordinator producers of FileStorage: DEFAULT makes a single-process coordinator
 * (Serializer) for the file path it is given with the file system.
 */
public final class CoordinatorProducers implements BinaryFunction {
    public static final CoordinatorProducers DEFAULT = new CoordinatorProducers();

    private CoordinatorProducers() {
    }

    @Override
    public Object invoke(Object path, Object fileSystem) {
        return new Serializer((FilePath) path);
    }
}
