/*
 * Holds a single ColorAnimation, created at class load and shared statically.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ColorAnimation instance = new ColorAnimation();
}
