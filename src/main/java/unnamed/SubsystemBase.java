/*
 * Base class that always builds its ControllerHolder with null.
 */
package unnamed;

public abstract class SubsystemBase extends ControllerHolder {
    protected SubsystemBase() {
        super(null);
    }
}
