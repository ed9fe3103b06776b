/*
 * Bound reference to SpineTrackEntry.onCompleteListenersModified on a given target.
 * SpineTrackEntry registers it with the observer dispatcher of its onComplete signal and later
 * removes it. The no-argument invoke calls the target and returns the unit value.
 */
package rs.lib.mp.spine;

import unnamed.BoundFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class OnCompleteListenersModifiedReference extends BoundFunctionReference implements NoArgAction {
    public OnCompleteListenersModifiedReference(Object target) {
        super(0, 0, SpineTrackEntry.class, target, "onCompleteListenersModified", "onCompleteListenersModified()V");
    }

    public final void invokeTarget() {
        ((SpineTrackEntry) receiver).onCompleteListenersModified();
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return UnitValue.INSTANCE;
    }
}
