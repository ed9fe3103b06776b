package unnamed;

/**
 * Default color: dark, opaque, no blue.
 */
public abstract class DefaultColors {
	public static final Float4 DEFAULT_COLOR = new Float4(0.1F,0.1F,0.0F,1.0F);
}
