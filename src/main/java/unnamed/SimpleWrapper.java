/*
 * Wraps a behaviour object in Behavior2 without adding anything of its own.
 */
package unnamed;

public final class SimpleWrapper extends Behavior2 {

    public SimpleWrapper(Object behavior) {
        super(behavior);
    }
}
