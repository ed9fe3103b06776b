/*
 * Holds one shared default colour, a Vector4 of 0.1, 0.1, 0.0, 1.0.
 */
package unnamed;

public abstract class DefaultColors {
	public static final Vector4 DEFAULT_COLOR = new Vector4(0.1F,0.1F,0.0F,1.0F);
}
