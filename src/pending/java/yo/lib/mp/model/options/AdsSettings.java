package yo.lib.mp.model.options;

import unnamed.ThrowHelpers;
import unnamed.TimeUtils;

import yo.lib.mp.model.YoModel;

/**
 * Stores timestamps of two events in the app settings as formatted date strings.
 */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    private AdsSettings() {
    }

    public final long getPsiBuyUnlimitedTimestamp() {
        return TimeUtils.parseDateTime(YoModel.getSettings().getString("psiBuyUnlimitedTimestamp"));
    }

    public final long getPsiDisplayTimestamp() {
        return TimeUtils.parseDateTime(YoModel.getSettings().getString("psiDisplayTimestamp"));
    }

    /**
     * Throws if formatting yields null, so a null is never written to settings.
     */
    public final void timestampPsiBuyUnlimited() {
        String timestamp = TimeUtils.formatDateTime(TimeUtils.getCurrentTime());
        if (timestamp != null) {
            YoModel.getSettings().set("psiBuyUnlimitedTimestamp", timestamp);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void timestampPsiDisplay() {
        String timestamp = TimeUtils.formatDateTime(TimeUtils.getCurrentTime());
        if (timestamp != null) {
            YoModel.getSettings().set("psiDisplayTimestamp", timestamp);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
