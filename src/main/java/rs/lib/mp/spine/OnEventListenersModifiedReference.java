/*
 * Bound reference to SpineTrackEntry.onEventListenersModified on a given target. The entry's
 * constructor registers it with the observer dispatcher of its onEvent signal. Invoking it calls
 * the target and returns the unit value.
 */
package rs.lib.mp.spine;

import unnamed.BoundFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class OnEventListenersModifiedReference extends BoundFunctionReference implements NoArgAction {
    public OnEventListenersModifiedReference(Object target) {
        super(0, 0, SpineTrackEntry.class, target, "onEventListenersModified", "onEventListenersModified()V");
    }

    public final void invokeTarget() {
        ((SpineTrackEntry) receiver).onEventListenersModified();
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return UnitValue.INSTANCE;
    }
}
