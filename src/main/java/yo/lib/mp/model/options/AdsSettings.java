/*
 * Keeps two timestamps in the shared settings store. Each timestamp method formats the current
 * time and saves it under a fixed key. The getters parse the stored string back into a long
 * through Clock2.
 */
package yo.lib.mp.model.options;

import unnamed.ThrowHelpers;
import unnamed.Clock2;

import yo.lib.mp.model.YoModel;

public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    private AdsSettings() {
    }

    public final long getPsiBuyUnlimitedTimestamp() {
        return Clock2.parseDateTime(YoModel.getSettings().getString("psiBuyUnlimitedTimestamp"));
    }

    public final long getPsiDisplayTimestamp() {
        return Clock2.parseDateTime(YoModel.getSettings().getString("psiDisplayTimestamp"));
    }

    public final void timestampPsiBuyUnlimited() {
        // A null formatted time is never stored; the method falls through to throwIllegalState
        // instead.
        String timestamp = Clock2.formatDateTime(Clock2.getCurrentTime());
        if (timestamp != null) {
            YoModel.getSettings().putString("psiBuyUnlimitedTimestamp", timestamp);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void timestampPsiDisplay() {
        String timestamp = Clock2.formatDateTime(Clock2.getCurrentTime());
        if (timestamp != null) {
            YoModel.getSettings().putString("psiDisplayTimestamp", timestamp);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
