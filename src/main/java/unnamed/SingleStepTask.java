/*
 * Passes the fixed value 1 to Behavior2; the constructor argument is not stored.
 */
package unnamed;

public final class SingleStepTask extends Behavior2 {
    public SingleStepTask(Object args) {
        super(1);
    }
}
