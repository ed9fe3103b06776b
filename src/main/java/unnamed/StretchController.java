/*
 * Draws one random value at construction and maps it to a stage from 0 to 3 and to a level that
 * grows toward either end of its range. shouldStretch gates a once-a-day morning action using the
 * host's settings, the local hour and a timestamp stored in the landscape info.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class StretchController {
    public int state;
    public final ActionCategories callback;
    public final LazyValue random;
    public final LazyValue signalLazy;
    public float value;

    public StretchController(ActionCategories callback) {
        this.callback = callback;
        new LazyValue(new StretchInitializer(this, 0));
        this.random = new LazyValue(new StaticInitializer(9));
        this.signalLazy = new LazyValue(new StretchInitializer(this, 1));
        new LazyValue(new StretchInitializer(this, 2));
        // The value is drawn once here from the random lazy, which this call forces.
        this.value = ((RandomGenerator) this.random.getValue()).nextFloat2();
    }

    // Rises above 0.5 and below 0.1, zero in between.
    public final float getLevel() {
        // For example, 0.75 gives 0.5 + 0 = 0.5, 0.05 gives 0 + 0.5 = 0.5, and 0.3 gives 0; each
        // term is clamped to the range 0 to 1.
        return Math.min(Math.max((this.value - 0.5f) / (1.0f - 0.5f), 0.0f), 1.0f) + Math.min(Math.max((this.value - 0.1f) / (0.0f - 0.1f), 0.0f), 1.0f);
    }

    public final int getStage() {
        float n = this.value;
        int stage;
        // The thresholds are 0.1, 0.5 and 0.9: for example, 0.3 is stage 1, and exactly 0.9 is
        // stage 3.
        if (n < 0.1F) {
            stage = 0;
        } else if (n < 0.5F) {
            stage = 1;
        } else if (n < 0.9F) {
            stage = 2;
        } else {
            stage = 3;
        }

        return stage;
    }

    // True at most once a day, in the morning hours.
    public final boolean shouldStretch() {
        ActionCategories host = this.callback;
        if (!host.getContext().settings.isDisabled()) {
            Moment moment = host.getContext().moment;
            // A NaN time zone or a null local time is reported and treated as a no.
            if (Float.isNaN(moment.timeZone)) {
                DebugLog.report("Check failed.");
                return false;
            }
            long localTime = moment.getLocalTime();
            if (Clock2.isNullTime(localTime)) {
                DebugLog.report("Check failed.");
                return false;
            }
            // The hour check uses local time and includes the whole of hour 10, while the day
            // comparison below uses GMT.
            if (Clock2.getHour(localTime) <= 10) {
                long gmtTime = host.getContext().moment.getGmt();
                LandscapeInfo info = host.getInfo();
                if (Clock2.getDayNumber(info.getTimestamp("grandpa_stretch_timestamp")) != Clock2.getDayNumber(gmtTime)) {
                    // Stamping the time before returning true is what makes later calls on the
                    // same GMT day return false.
                    info.setGmtTimestamp("grandpa_stretch_timestamp");
                    return true;
                }
            }
        }
        return false;
    }
}
