package unnamed;

/**
 * Where a timed source comes from (ViewBridge.newTimedSource's origin); nothing in the tree calls
 * that factory or makes one.
 */
public interface SourceFactory {
}
