/*
 * Function-reference adapter that start() registers on StoreFeatures.sceneStore.onChange. Invoking
 * it with an Event forwards to the receiver's onLocationManagerChange. The untyped invoke casts
 * its argument to Event, so any other type throws ClassCastException, and it returns the unit
 * value.
 */
package yo.lib.mp.model;

import unnamed.ClassFunctionReference;
import unnamed.Event;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class LicenseManager$start$3 extends ClassFunctionReference implements ScopeInitializer {
    public LicenseManager$start$3(Object receiver) {
        super(1, 0, LicenseManager.class, receiver, "onLocationManagerChange", "onLocationManagerChange(Lrs/core/event/DeltaEvent;)V");
    }

    public final void invoke(Event p0) {
        ((LicenseManager)this.receiver).onLocationManagerChange(p0);
    }

    @Override
    public Object invoke(Object p0) {
        this.invoke((Event)p0);
        return UnitValue.INSTANCE;
    }
}
