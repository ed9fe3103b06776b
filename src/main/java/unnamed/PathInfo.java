package unnamed;

/**
 * The parts of a path or URI string that AbstractState.parsePath splits off: the file name, the
 * text after the last '/'.
 */
public final class PathInfo {
    public final String fileName;

    public PathInfo(String fileName) {
        this.fileName = fileName;
    }
}
