/*
 * Wraps an int through its superclass; UNSET is the shared instance built with -1.
 */
package unnamed;

public final class UnsetIntValue extends IndexHolder2 {
    public static final UnsetIntValue UNSET = new UnsetIntValue(-1);

    public UnsetIntValue(int v) {
        super(v);
    }
}
