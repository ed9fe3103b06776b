/*
 * Forwards the same way as the other error adapters: the untyped invoke casts its argument to
 * EventWrapper, the typed invoke casts the receiver given to the constructor to SkyCutoutViewModel
 * and calls onInferenceTaskError, and UnitValue.INSTANCE is returned as the empty result.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.EventWrapper;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

/**
 * Listener object bound to one view model that also forwards events to onInferenceTaskError.
 */
final class SkyCutoutViewModel$onInferenceTaskFinish$2 extends ClassFunctionReference implements ScopeInitializer {
    public SkyCutoutViewModel$onInferenceTaskFinish$2(Object target) {
        super(1, 0, SkyCutoutViewModel.class, target, "onInferenceTaskError", "onInferenceTaskError(Lrs/core/event/Event;)V");
    }

    @Override
    public Object invoke(Object event) {
        invoke((EventWrapper) event);
        return UnitValue.INSTANCE;
    }

    public final void invoke(EventWrapper event) {
        ((SkyCutoutViewModel) receiver).onInferenceTaskError(event);
    }
}
