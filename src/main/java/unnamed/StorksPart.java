/*
 * Scene part that adds a nest, a father stork and a smaller mother stork to the container on
 * attach, then drives them from the stage ticker. Three countdown timers (father walk, father
 * feed, mother) are reduced on each tick. When one hits zero, its stork runs a script; if the
 * stork is busy, it is night, or, for the walk, the season is not warm, the timers are randomized
 * again instead. onInitialize must create the nest before attach, preload or dispose, since
 * getNest reports an unset nest. Detach removes the tick listener and all three actors.
 */
package unnamed;

import java.util.Objects;

import rs.core.MpLoggerKt;

public final class StorksPart extends BaseScene {

    public StorkFatherActor father;
    /**
     * The timers hold remaining time; 0 means idle, and tick skips an idle timer.
     */
    public long fatherFeedTimer;
    public long fatherWalkTimer;
    public StorkFatherActor mother;
    public long motherTimer;
    public ChicksActor nest;

    public final ChicksActor getNest() {
        ChicksActor chicksActor = this.nest;
        if (chicksActor != null) {
            return chicksActor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nest");
        return null;
    }

    @Override
    public final void onInitialize() {
        this.nest = new ChicksActor(this);
    }

    /**
     * Warm means spring, or summer while the day time compares before the point interpolated two
     * thirds into summer. Without a season map, it is never warm.
     */
    public final boolean isSeasonWarm() {
        LocationInfo locationInfo = getLandscape().getContext().landscapeModel.location.getLocationInfo();
        locationInfo.assertThread();
        Location4 location = locationInfo.getLocation();
        location.assertThread();
        SeasonMap seasonMap = location.seasonMap;
        if (seasonMap != null) {
            long j = getLandscapeContext().landscapeModel.day.gmtMillis;
            Long lInterpolateTime = seasonMap.interpolateTime("summer", 0.6666667f);
            String strE = getLandscape().getContext().landscapeModel.day.getSeasonId();
            if (Intrinsics.areEqual(strE, "spring") || Intrinsics.areEqual(strE, "summer") && lInterpolateTime != null && Clock2.compareDates(j, lInterpolateTime.longValue(), false) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Night is local hour 23 or later, hour 6 or earlier, or a dark sky; for example 05:30 counts,
     * while 07:00 counts only if the sky is dark.
     */
    public final boolean isNight() {
        long jL = getLandscapeContext().moment.getLocalTime();
        return Clock2.getHour(jL) >= 23 || Clock2.getHour(jL) <= 6L || getLandscapeContext().sky.isDark();
    }

    /**
     * The walk timer is set (0 to 5 minutes) only in a warm season and is otherwise left as it is.
     * The feed timer gets 0 to 15 minutes, or 0 to 5 minutes when warm. For example, nextFloat 0.5
     * gives 150000 ms on the 5-minute scale.
     */
    public final void resetTimers() {
        if (isSeasonWarm()) {
            this.fatherWalkTimer = (long) (RandomGenerator.PROVIDER.nextFloat() * 5.0f * 60000.0f);
        }
        this.fatherFeedTimer = (long) (RandomGenerator.PROVIDER.nextFloat() * 15.0f * 60000.0f);
        if (isSeasonWarm()) {
            this.fatherFeedTimer = (long) (RandomGenerator.PROVIDER.nextFloat() * 5.0f * 60000.0f);
        }
    }

    public final void resetMotherTimer() {
        this.motherTimer = (long) (RandomGenerator.PROVIDER.nextFloat() * 5.0f * 60000.0f);
    }

    // Looked up by name through the "tick" dispatch function below.
    public final void tick(long timeMs) {
        // Each active timer drops by timeMs; for example 120000 left and a 16 ms tick leaves
        // 119984. A timer reaching zero or below is reset to 0 before it is handled.
        long j = this.fatherWalkTimer;
        if (j != 0) {
            long j2 = j - timeMs;
            this.fatherWalkTimer = j2;
            if (j2 <= 0) {
                this.fatherWalkTimer = 0L;
                // A busy father, night or a cold season re-randomizes the father timers and
                // returns early, so the feed and mother timers are not reduced on this tick.
                if (getFather().getScript() != null || isNight() || !isSeasonWarm()) {
                    resetTimers();
                    return;
                }
                getFather().runScript(new ScriptStart(this), new StorksScriptCallback(this, 0));
            }
        }
        long j3 = this.fatherFeedTimer;
        if (j3 != 0) {
            long j4 = j3 - timeMs;
            this.fatherFeedTimer = j4;
            if (j4 <= 0) {
                this.fatherFeedTimer = 0L;
                if (getFather().getScript() != null || isNight()) {
                    resetTimers();
                    return;
                }
                // Outside warm seasons the script flag is true with 80% chance; in warm seasons it
                // drops to 10%.
                boolean zC = RandomGenerator.PROVIDER.nextFloat() < 0.8f;
                if (isSeasonWarm()) {
                    zC = RandomGenerator.PROVIDER.nextFloat() < 0.1f;
                }
                getFather().runScript(new BabyPigDiaperScript(zC), new StorksScriptCallback(this, 1));
            }
        }
        long j5 = this.motherTimer;
        if (j5 != 0) {
            long j6 = j5 - timeMs;
            this.motherTimer = j6;
            if (j6 <= 0) {
                this.motherTimer = 0L;
                // The mother's branch does not check the season. When she is busy or it is night,
                // only her own timer is reset.
                if (getMother().getScript() == null && !isNight()) {
                    getMother().runScript(new MotherScene(this), new StorksScriptCallback(this, 2));
                } else {
                    resetMotherTimer();
                }
            }
        }
    }

    @Override
    public final void onAttachShallow() {
        // Attach requires a nest that is not disposed; otherwise the requirement fails and no
        // storks are created.
        if (!getNest().isDisposed()) {
            getContainer2().addChild(getNest());
            StorkFatherActor fatherStork = new StorkFatherActor((VillageArena) this.parent); // the storks part is a child of the village arena
            getContainer2().addChild(fatherStork);
            this.father = fatherStork;
            StorkFatherActor motherStork = new StorkFatherActor((VillageArena) this.parent);
            motherStork.setName("mother"); // the tracks pick slot 1 for "father", 2 for any other stork
            // The mother is the same actor type at 80% of its scale.
            motherStork.setScale(motherStork.getScale() * 0.8f);
            getContainer2().addChild(motherStork);
            this.mother = motherStork;
            ObservableValue2 onState = AnalyticsAsserts.onState;
            // Only when onState is false and the season is warm does the nest start and the mother
            // timer get armed.
            if (!((Boolean) onState.value).booleanValue() && isSeasonWarm()) {
                getNest().start();
                resetMotherTimer();
            }
            // With onState false, the father timers are armed when the date is past one third into
            // spring, in summer, or before one third into autumn. Failing that, they are armed if
            // isSeasonWarm holds.
            seasonCheck:
            {
                if (!((Boolean) onState.value).booleanValue()) {
                    LocationInfo locationInfo = getLandscape().getContext().landscapeModel.location.getLocationInfo();
                    locationInfo.assertThread();
                    Location4 location = locationInfo.getLocation();
                    location.assertThread();
                    SeasonMap seasonMap = location.seasonMap;
                    if (seasonMap != null) {
                        String strE = getLandscape().getContext().landscapeModel.day.getSeasonId();
                        long j2 = getLandscapeContext().landscapeModel.day.gmtMillis;
                        Long lInterpolateTime = seasonMap.interpolateTime("spring", 0.33333334f);
                        Long lInterpolateTime2 = seasonMap.interpolateTime("autumn", 0.33333334f);
                        if ((Intrinsics.areEqual(strE, "spring") && lInterpolateTime != null && Clock2.compareDates(j2, lInterpolateTime.longValue(), false) > 0) || Intrinsics.areEqual(strE, "summer") || (Intrinsics.areEqual(strE, "autumn") && lInterpolateTime2 != null && Clock2.compareDates(j2, lInterpolateTime2.longValue(), false) < 0)) {
                            resetTimers();
                            break seasonCheck;
                        }
                    }
                    if (isSeasonWarm()) {
                        resetTimers();
                    }
                }
            }
            SignalDispatcher signalDispatcher = getStage2().ticker.onTick;
            // Registers tick with the stage ticker's onTick, so the timers advance on each
            // dispatch.
            signalDispatcher.add(new ReceiverDispatchFunction(1, this, StorksPart.class, "tick", "tick(J)V", 0, 11));
            return;
        }
        Checks.failRequirement("Failed requirement.");
    }

    @Override
    public final Task4 createPreloadTask() {
        // Preloading covers only the nest, through loadSpine with null.
        return getNest().loadSpine(null);
    }

    @Override
    public final void onDetachHook() {
        SignalDispatcher signalDispatcher = getStage2().ticker.onTick;
        signalDispatcher.remove(new ReceiverDispatchFunction(1, this, StorksPart.class, "tick", "tick(J)V", 0, 12));
        getContainer2().removeChild(getNest());
        getContainer2().removeChild(getFather());
        getContainer2().removeChild(getMother());
    }

    public StorksPart(String str, int i) {
        super(str, i);
    }

    @Override
    public final void onDispose() {
        // The guard keeps an already disposed nest from being disposed again.
        MpLoggerKt.log("StorksPart.dispose()");
        if (getNest().isDisposed()) {
            return;
        }
        getNest().dispose();
    }

    /**
     * The father and mother exist only after onAttachShallow. Before that, these getters go
     * through the uninitialized-property report.
     */
    public final StorkFatherActor getFather() {
        StorkFatherActor stork = this.father;
        if (stork != null) {
            return stork;
        }
        Intrinsics.throwUninitializedPropertyAccessException("father");
        return null;
    }

    public final StorkFatherActor getMother() {
        StorkFatherActor stork = this.mother;
        if (stork != null) {
            return stork;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mother");
        return null;
    }

    static {
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            strArr[i] = StringConcat.appendInt(i + 1, "idle_");
        }
    }
}
