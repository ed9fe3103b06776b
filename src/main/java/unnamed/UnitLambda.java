package unnamed;

import yo.lib.mp.model.LicenseManager;

/**
 * LicenseManager's subscription listener (kind 23): a subscription change recomputes whether the
 * licence is unlimited.
 */
public final class UnitLambda implements NoArgAction {
    public final LicenseManager owner;
    public final int kind;

    public UnitLambda(LicenseManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.owner.updateUnlimited();
        return UnitValue.INSTANCE;
    }
}
