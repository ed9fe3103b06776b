package unnamed;

/**
 * Holds the default style entry. The static block only reads StyleConstants.count.
 */
public abstract class DefaultStyles2 {
	public static final ConfigEntry defaultStyle = ConfigEntry.DEFAULT;

	static {
		int count = StyleConstants.count;
	}
}
