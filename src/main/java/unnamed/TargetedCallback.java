/*
 * Pairs a target object with an int kind, both fixed at construction and never changed.
 */
package unnamed;

public final class TargetedCallback {
    public final Object target;
    public final int kind;

    public TargetedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
