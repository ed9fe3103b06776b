/*
 * Callable reference to onLandscapeTransformingChange on one PanPage receiver, usable as a signal
 * listener; invoking it forwards the argument and returns UnitValue.INSTANCE. doGlStart adds one
 * to resetGate.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class PanPage$doGlStart$2 extends ClassFunctionReference implements ScopeInitializer {

    public PanPage$doGlStart$2(Object obj) {
        super(1, 0, PanPage.class, obj, "onLandscapeTransformingChange", "onLandscapeTransformingChange(Ljava/lang/Object;)V");
    }

    public final void invokeTyped(Object obj) {
        ((PanPage) this.receiver).onLandscapeTransformingChange(obj);
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped(obj);
        return UnitValue.INSTANCE;
    }
}
