/*
 * A ViewStateBase with one extra boolean flag, false by default.
 */
package unnamed;

public final class ToggleState extends ViewStateBase {
    public boolean flag;

    public ToggleState(boolean z) {
        super(z);
    }
}
