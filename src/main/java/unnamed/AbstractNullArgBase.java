/*
 * Base for ControllerHolder subclasses that always hand null to the ControllerHolder constructor.
 */
package unnamed;

public abstract class AbstractNullArgBase extends ControllerHolder {
	protected AbstractNullArgBase() {
		super(null);
	}
}
