/*
 * Singleton that records a rewarded-video outcome as trial state on a LandscapeInfo: it marks the
 * trial as rewarded, then sets a three-day counter with a zero timestamp on success or a one-day
 * counter with a backdated timestamp on failure.
 */
package yo.lib.mp.model.ad;

import rs.core.MpLogger;

import unnamed.NumberFormats;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeInfoRewardUtil {
    public static final LandscapeInfoRewardUtil INSTANCE;

    public final void updateTrialModeAfterRewardedVideo(LandscapeInfo landscapeInfo, boolean success) {
        landscapeInfo.setRewardedTrial(true);
        if (success) {
            landscapeInfo.setTrialDaysCounter(3);
            landscapeInfo.setTrialTimestamp(0L);
        } else {
            landscapeInfo.setTrialDaysCounter(1);
            // One day ago, minus five minutes
            landscapeInfo.setTrialTimestamp(System.currentTimeMillis() - 86100000L);
            if (MpLogger.INSTANCE.getRd()) {
                // One day ago, minus one minute
                landscapeInfo.setTrialTimestamp(System.currentTimeMillis() - 86340000L);
            }
        }
        // apply runs once, after every setter in both branches.
        landscapeInfo.apply();
    }

    private LandscapeInfoRewardUtil() {
    }

    static {
        LandscapeInfoRewardUtil landscapeInfoRewardUtil;
        INSTANCE = landscapeInfoRewardUtil = new LandscapeInfoRewardUtil();
    }
}
