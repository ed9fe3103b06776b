/*
 * Callable reference to onPanStateChange on one PanPage receiver, usable as a signal listener;
 * invoking it forwards the argument and returns UnitValue.INSTANCE. doGlFinish passes one to
 * transformGate.remove.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class PanPage$doGlFinish$1 extends ClassFunctionReference implements ScopeInitializer {

    public PanPage$doGlFinish$1(Object obj) {
        super(1, 0, PanPage.class, obj, "onPanStateChange", "onPanStateChange(Ljava/lang/Object;)V");
    }

    public final void invokeTyped(Object obj) {
        ((PanPage) this.receiver).onPanStateChange(obj);
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped(obj);
        return UnitValue.INSTANCE;
    }
}
