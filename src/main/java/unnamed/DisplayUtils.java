package unnamed;

/**
 * The display tree helpers (DisplayUtil) under the name some callers use.
 */
public final class DisplayUtils extends DisplayUtil {
}
