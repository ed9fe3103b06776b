package unnamed;

/**
 * A write to disk that is marked failed when an IOException ends it (TaskLambda, case 8).
 */
public final class DiskWriter {
    public boolean failed;
}
