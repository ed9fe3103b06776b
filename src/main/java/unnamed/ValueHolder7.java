/*
 * Exposes one untyped value through getValue.
 */
package unnamed;

public interface ValueHolder7 {
    Object getValue();
}
