/*
 * Spawns random markers during a scene's life. On attach, if the season and day allow it, it may
 * spawn a burst of markers and start a countdown. tick, connected to the stage ticker on attach
 * and disconnected on detach, counts the countdown down and spawns one marker each time it runs
 * out. The spawn chance and the delay both depend on whether the day is of weather type 4.
 */
package unnamed;

public final class SeasonalWeatherScript extends BaseScene {

    public long remainingMillis;

    public SeasonalWeatherScript(String parkKey, int landscapeType) {
        super(parkKey, landscapeType);
    }

    @Override
    public final void onAttachShallow() {
        // Spawning is skipped when the onState flag is true, when the season is winter, or when
        // the season is naked on a day that is not of weather type 4. Skipping leaves
        // remainingMillis untouched, so tick stays idle while it is 0.
        if (!(Boolean) AnalyticsAsserts.onState.value && !AppUtilsKt.equalsNullSafe(getSeasonId(), "winter")
                && (!Checks.equalsNullSafe(getSeasonId(), "naked") || getLandscapeContext().model.day.isWeatherType(4))) {
            this.updateCooldown();

            if (!getLandscapeContext().flagHolder.isLocked()) {
                // At most 101 markers. Each pass continues with probability p (0.5 on weather type
                // 4 days, else 0.02), and the first failed draw ends the loop. With p at 0.5, at
                // least one marker appears half the time and two or more a quarter of the time.
                for (int i = 0; i < 101; i++) {
                    float randomFloat = RandomGenerator.PROVIDER.nextFloat2();
                    float probability = getLandscapeContext().model.day.isWeatherType(4) ? 0.5f : 0.02f;
                    if (randomFloat > probability) {
                        break;
                    }

                    ArenaMarker marker = new ArenaMarker(this);
                    marker.flag = getLandscapeContext().model.day.isWeatherType(4);
                    marker.setLevelId((Labeled) ArrayUtil.randomElement(ParkLevels.allTypes));
                    marker.activate();
                    marker.runScript(new BunnySessionScene(), null);
                }
            }
        }

        Signal signal = getStage().ticker.onTick;
        ReceiverCallback3 callback = new ReceiverCallback3(1, this, SeasonalWeatherScript.class, "tick", "tick(J)V", 0, 10);

        // getClass() only forces a NullPointerException when the signal is null.
        signal.getClass();
        signal.connect(callback);
    }

    @Override
    public final void onDetachHook() {
        Signal signal = getStage().ticker.onTick;
        // A fresh callback with the same receiver and method name is passed to disconnect.
        ReceiverCallback3 callback =
                new ReceiverCallback3(1, this, SeasonalWeatherScript.class, "tick", "tick(J)V", 0, 11);

        signal.getClass();
        signal.disconnect(callback);
    }

    public final void updateCooldown() {
        float randomFloat = RandomGenerator.PROVIDER.nextFloat2();
        float probability = getLandscapeContext().model.day.isWeatherType(4) ? 0.5f : 0.02f;

        // The delay is r * 0.2 / p minutes. With p at 0.02 and r at 0.5 that is 300,000 ms; with p
        // at 0.5 it is 12,000 ms. A draw of 0 gives 0, which tick treats as idle.
        float probabilityFactor = (randomFloat * 0.2f) / probability;
        float delayMs = probabilityFactor * 60000.0f;

        remainingMillis = (long) (delayMs / 1.0f);
    }

    public final void tick(long deltaMs) {
        // 0 means no countdown is running.
        if (remainingMillis == 0) {
            return;
        }

        remainingMillis -= deltaMs;
        if (remainingMillis > 0) {
            return;
        }

        // Any overshoot is discarded and a new delay is drawn before the lock check, so a locked
        // landscape keeps counting.
        remainingMillis = 0;
        updateCooldown();

        if (getLandscapeContext().flagHolder.isLocked()) {
            return;
        }

        ArenaMarker marker = new ArenaMarker(this);
        marker.flag = getLandscapeContext().model.day.isWeatherType(4);

        marker.runAction(new LandscapeCallback3(marker, 0));
    }
}
