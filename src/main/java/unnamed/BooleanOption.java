/*
 * A final ViewStateBase subclass that hands its enabled flag to the superclass.
 */
package unnamed;

public final class BooleanOption extends ViewStateBase {
    public boolean enabled3;

    public BooleanOption(boolean enabled) {
        super(enabled);
    }
}
