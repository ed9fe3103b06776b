/*
 * Adapts LandscapeManager.validate into a NoArgAction for DispatchedTask: invoke calls validate on
 * the receiver given to the constructor and returns the unit value.
 */
package yo.lib.mp.model;

import unnamed.ClassFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class LandscapeManagerValidateAction extends ClassFunctionReference implements NoArgAction {
    public LandscapeManagerValidateAction(Object obj) {
        super(0, 0, LandscapeManager.class, obj, "validate", "validate()V");
    }

    public final void invokeValidate() {
        ((LandscapeManager) this.receiver).validate();
    }

    @Override
    public Object invoke() {
        invokeValidate();
        return UnitValue.INSTANCE;
    }
}
