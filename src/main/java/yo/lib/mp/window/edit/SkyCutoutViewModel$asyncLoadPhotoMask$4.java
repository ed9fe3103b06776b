/*
 * Adapter that routes a task's finish event to SkyCutoutViewModel.onInferenceTaskFinish.
 * asyncLoadPhotoMask connects one instance, and onInferenceTaskFinish passes a new one to
 * disconnect. Its receiver must be a SkyCutoutViewModel, since invoke casts it before calling.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.EventWrapper;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyCutoutViewModel$asyncLoadPhotoMask$4 extends ClassFunctionReference implements ScopeInitializer {
    public SkyCutoutViewModel$asyncLoadPhotoMask$4(Object target) {
        super(1, 0, SkyCutoutViewModel.class, target, "onInferenceTaskFinish",
                "onInferenceTaskFinish(Lrs/core/event/Event;)V");
    }

    @Override
    public Object invoke(Object event) {
        invoke((EventWrapper) event);
        return UnitValue.INSTANCE;
    }

    public final void invoke(EventWrapper event) {
        ((SkyCutoutViewModel) receiver).onInferenceTaskFinish(event);
    }
}
