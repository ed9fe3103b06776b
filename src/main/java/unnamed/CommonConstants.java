/*
 * Abstract ResourcesWrapper subtype that adds a single shared constant, zero.
 */
package unnamed;

public abstract class CommonConstants extends ResourcesWrapper {
    public static final int DEFAULT_VALUE = 0;
}
