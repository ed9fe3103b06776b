/*
 * A no-argument action that stores a target, a float amount and a kind code, and acts on them only
 * when invoked. Kind 0 sets a landscape manifest's horizon level through HorizonPage. Any other
 * kind writes the amount, as text, into the static Registry map.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.window.edit.HorizonPage;

public final class DeferredCall implements NoArgAction {
    public final int kind;
    public final Object target;
    public final float amount;

    public DeferredCall(Object target, float amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float amount = this.amount;
        Object target = this.target;
        switch (kind) {
            case 0:
                return HorizonPage.callSetManifestHorizonLevel((LandscapeManifest) target, amount);
            default: {
                // Here the target must be a String key, or the cast fails; for example, amount 0.5
                // is stored as "0.5".
                String name = (String) target;
                Registry.entries.put(name, String.valueOf(amount));
                return UnitValue.INSTANCE;
            }
        }
    }
}
