/*
 * Wraps a SimpleYoGlView as receiver so that a no-argument invoke runs its onDrawFrame and returns
 * the unit value; doGlSurfaceCreated connects it to the renderer's contextSignal.
 */
package yo.lib.gl.ui.app;

import unnamed.ClassFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class SimpleYoGlView$doGlSurfaceCreated$1 extends ClassFunctionReference implements NoArgAction {
    public SimpleYoGlView$doGlSurfaceCreated$1(Object view) {
        super(0, 0, SimpleYoGlView.class, view, "onDrawFrame", "onDrawFrame()V");
    }

    @Override
    public Object invoke() {
        invokeDrawFrame();
        return UnitValue.INSTANCE;
    }

    public final void invokeDrawFrame() {
        ((SimpleYoGlView) this.receiver).onDrawFrame();
    }
}
