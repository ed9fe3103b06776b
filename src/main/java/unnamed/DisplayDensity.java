package unnamed;

/**
 * The display density a timed source is made for (ViewBridge.newTimedSource); nothing in the tree
 * calls that factory or makes one.
 */
public final class DisplayDensity {
}
