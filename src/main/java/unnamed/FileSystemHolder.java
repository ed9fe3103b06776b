package unnamed;

/**
 * The host file system (okio's FileSystem.SYSTEM), shared by every user.
 */
public final class FileSystemHolder {
    public static final SourceBase SYSTEM = new SystemFileSystem();

    private FileSystemHolder() {
    }
}
