/*
 * A scene that keeps a temperature-driven number of SleepCat children alive only while its
 * SleepMonitor reports the wake state. The sleep and wake events come from the day's sunrise and
 * sunset. Cats are spawned at once when the state or count changes, and a timer is armed while
 * fewer cats exist than the target. onStartShallow must create the schedule before attach, update
 * or detach run, or those steps fail their null checks.
 */
package unnamed;

import java.util.ArrayList;

public final class SleepScheduleCat extends BaseScene {
    /**
     * awake and targetCount cache the last computed state, so refreshState can tell whether
     * anything changed.
     */
    public boolean awake;
    public int targetCount;
    public SleepMonitor schedule;
    public final RsTimer timer = new RsTimer((long) 1000, 1);
    public final SleepListener timerListener = new SleepListener(this, 1);
    public final SleepListener scheduleListener = new SleepListener(this, 0);

    public SleepScheduleCat() {
        super(null, 3);
    }

    public final boolean isWakeTime() {
        SleepMonitor m = this.schedule;
        if (m != null) {
            // Wake time needs both the wake state and a non-zero target count.
            return KotlinHelpers.areEqual(m.getState(), "wake") && this.targetCount != 0;
        }
        Checks.fail("Required value was null.");
        return false;
    }

    public final float computeSpeedBonus() {
        float speed = this.getContext().getWindSpeed();
        float fastest = speed;
        // Speeds under 4 in magnitude are raised to 4 with their sign kept; a speed of 0 becomes
        // -4. The result keeps the sign and grows with the square: speed 2 gives 4*4*0.05 = 0.8,
        // and -6 gives -1.8.
        if (Math.abs(speed) < 4.0f) {
            fastest = speed > 0.0f ? 4.0f : -4.0f;
        }
        return Math.abs(fastest) * fastest * 0.05f;
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChange) {
        // Only full or day changes rebuild the schedule; other weather updates are ignored.
        if (!weatherChange.allChanged && !weatherChange.dayChanged) {
            return;
        }
        this.buildSchedule();
        this.refreshState();
    }

    public final void refreshState() {
        boolean inverted = false;
        int countInv = this.computeTargetCount();
        if (this.targetCount != countInv) {
            this.targetCount = countInv;
            inverted = true;
        }
        boolean eventChanged = this.isWakeTime();
        if (this.awake != eventChanged) {
            this.awake = eventChanged;
            inverted = true;
        }

        // Children are rebuilt only when the count or the wake state changed: all are removed, and
        // the full target is respawned if awake.
        if (inverted) {
            this.removeAllChildren();
            if (this.awake) {
                int loops = this.targetCount;

                for(int i = 0; i < loops; ++i) {
                    SleepCat cat = this.spawnCat();
                    if (cat != null) {
                        cat.setActive(true);
                    }
                }
            }

            this.rescheduleTimer();
        }

    }

    public final void rescheduleTimer() {
        boolean enabled;
        if (this.hasLandscape()) {
            if (this.awake) {
                enabled = this.targetCount > this.children.size();
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }

        // The timer is always stopped first, so it runs only when the checks above allow it.
        this.timer.stop();
        if (enabled) {
            float density = this.getView().pixelScale;
            // The spawn interval shrinks with speed and is spread over the target count.
            this.timer.setDelay((long) (1.0f / Math.abs(this.computeSpeedBonus() * density) * 50.0f * 1000.0f / this.targetCount));
            this.timer.restart();
        }

    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.rescheduleTimer();
    }

    public final void buildSchedule() {
        TwilightTimes twilight = this.getContext().model.day.getSunRiseSet();
        long sunrise = twilight.getSunrise();
        long sunset = twilight.getSunset();

        ArrayList list = new ArrayList<>();
        // When either time is 0, an empty event list is set, so no sleep or wake event is
        // scheduled.
        if (sunrise != 0L && sunset != 0L) {
            // Sleep starts one hour after sunset, so a sunset at hour 18.5 gives 19.5; wake is at
            // the sunrise hour.
            list.add(new RealHourEvent("sleep", Clock2.getTimeOfDayHours(sunset) + 1.0f));
            list.add(new RealHourEvent("wake", Clock2.getTimeOfDayHours(sunrise)));
        }

        SleepMonitor m = this.schedule;
        if (m != null) {
            m.setEvents(list);
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final boolean matchesPath(String path) {
        // Path q spawns one inactive cat and reports a match even when the spawn fails.
        if (KotlinHelpers.areEqual(path, "q")) {
            SleepCat cat = this.spawnCat();
            if (cat != null) {
                cat.setActive(false);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStartShallow() {
        // Creates the schedule that every later step reads, so this must run before attach.
        this.schedule = new SleepMonitor(this.getContext().moment);
    }

    @Override
    public final void onAttachShallow() {
        this.buildSchedule();
        this.targetCount = this.computeTargetCount();
        this.awake = this.isWakeTime();
        if (this.awake) {
            int loops = this.targetCount;

            for(int i = 0; i < loops; ++i) {
                SleepCat cat = this.spawnCat();
                if (cat != null) {
                    cat.setActive(true);
                }
            }
        }

        SleepMonitor m = this.schedule;
        if (m != null) {
            m.onChange.add(this.scheduleListener);
            this.timer.tickSignal.add(this.timerListener);
            // Listeners are added before the first reschedule; onDetachHook removes both and stops
            // the timer.
            this.rescheduleTimer();
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final void onDetachHook() {
        this.removeAllChildren();
        SleepMonitor m = this.schedule;
        if (m != null) {
            m.onChange.remove(this.scheduleListener);
            this.timer.tickSignal.remove(this.timerListener);
            this.timer.stop();
            return;
        }
        Checks.fail("Required value was null.");
    }

    @Override
    public final void onDispose() {
        SleepMonitor m = this.schedule;
        if (m != null) {
            m.dispose();
        }
    }

    public final SleepCat spawnCat() {
        float rn = RandomGenerator.PROVIDER.nextFloat();
        int kind;
        // Picks kind 2 with chance 0.2, kind 1 with chance 0.4 and kind 0 with chance 0.4.
        if (rn < 0.2f) {
            kind = 2;
        } else {
            kind = rn < 0.6f ? 1 : 0;
        }

        SleepCat cat = new SleepCat(kind);
        this.addChild(cat);
        // target is checked only after addChild; a cat still without a target is removed and null
        // is returned.
        if (cat.target == null) {
            this.removeChild(cat);
            return null;
        } else {
            return cat;
        }
    }

    public final int computeTargetCount() {
        WeatherInfo2 weather = this.getContext().model.weather;
        float temp = weather.temperature.value;
        // A missing temperature is treated as 10 degrees.
        if (Float.isNaN(temp)) {
            temp = 10.0f;
        }

        // At or below 0 no cats appear; above 0 the temperature is mapped from the 1–30 range to
        // 1–7 and rounded, and a thunderstorm forces 0.
        if (temp <= 0.0f) {
            return 0;
        } else {
            int targetCount = CollectionUtils2.roundToInt(AnalyticsHolder.mapRange(temp, 1.0f, 30.0f, 1.0f, 7.0f));
            return !weather.sky.thunderstorm.active ? targetCount : 0;
        }
    }
}
