package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * A deferred call on a landscape info, posted to a thread controller; equal when info and kind are,
 * so that a new instance cancels a pending post (LandscapeInfoCollection.put cancels the info's
 * pending dispose, kind 4, when the info is registered again).
 */
public final class LandscapeInfoAction implements NoArgAction {
    public final LandscapeInfo info;
    public final int kind;

    public LandscapeInfoAction(LandscapeInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            this.info.dispose();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LandscapeInfoAction)) {
            return false;
        }
        LandscapeInfoAction action = (LandscapeInfoAction) other;
        return action.info == this.info && action.kind == this.kind;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.info) * 31 + this.kind;
    }
}
