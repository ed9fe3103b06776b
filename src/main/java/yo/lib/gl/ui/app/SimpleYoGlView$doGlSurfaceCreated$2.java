/*
 * Wraps a SimpleYoGlView so that a one-argument invoke casts its argument to PendingResponse and
 * forwards it to onGlPreloadFinish; doGlSurfaceCreated installs it as the glPreload task's finish
 * callback.
 */
package yo.lib.gl.ui.app;

import unnamed.ClassFunctionReference;
import unnamed.PendingResponse;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SimpleYoGlView$doGlSurfaceCreated$2 extends ClassFunctionReference implements ScopeInitializer {
    public SimpleYoGlView$doGlSurfaceCreated$2(Object view) {
        super(1, 0, SimpleYoGlView.class, view, "onGlPreloadFinish", "onGlPreloadFinish(Lrs/core/task/TaskEvent;)V");
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a PendingResponse throws ClassCastException here.
        invoke((PendingResponse) p1);
        return UnitValue.INSTANCE;
    }

    public final void invoke(PendingResponse p1) {
        ((SimpleYoGlView) this.receiver).onGlPreloadFinish(p1);
    }
}
