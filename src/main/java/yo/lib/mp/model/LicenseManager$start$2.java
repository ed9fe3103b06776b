/*
 * Function-reference adapter that start() registers on StoreFeatures.flagState. Invoking it with a
 * LicenseType forwards to the receiver's onEditionChange. The untyped invoke casts its argument,
 * so a non-LicenseType argument throws ClassCastException, and it returns the unit value.
 */
package yo.lib.mp.model;

import unnamed.ClassFunctionReference;
import unnamed.LicenseType;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class LicenseManager$start$2 extends ClassFunctionReference implements ScopeInitializer {
    public LicenseManager$start$2(Object receiver) {
        super(1, 0, LicenseManager.class, receiver, "onEditionChange", "onEditionChange(Lyo/core/Edition;)V");
    }

    public final void invoke(LicenseType p0) {
        ((LicenseManager)this.receiver).onEditionChange(p0);
    }

    @Override
    public Object invoke(Object p0) {
        this.invoke((LicenseType)p0);
        return UnitValue.INSTANCE;
    }
}
