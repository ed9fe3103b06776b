/*
 * Keeps a pool of firefly actors on the landscape, sized to a target count. The target comes from
 * the hour, the sun's elevation and the temperature. On attach it fills the pool when it is dark,
 * snapshots the moment and connects to the stage ticker. Each landscape update removes all
 * fireflies when it gets light or after a big non-live time jump. It then grows or shrinks the set
 * toward a freshly computed target when darkness begins or after such a jump. A pooled actor with
 * no parent is off stage and is reused before a new one is made. Detach disconnects the ticker and
 * disposes the whole pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FireflyController extends BaseScene {
    /**
     * Holds every firefly ever made, on stage or not. A firefly counts as active only while its
     * parent is non-null.
     */
    public final ArrayList fireflies = new ArrayList();
    public final int baseCount = 30;
    /**
     * Set to two minutes times a random float each time spawnFirefly runs. Attach also sets it
     * when its debug and analytics checks pass.
     */
    public long spawnIntervalMs;
    public boolean wasDark;
    /**
     * Copy of the moment at the last attach or recount. onLandscapeUpdate needs it set and throws
     * through throwUninitialized otherwise.
     */
    public LocationModel lastMoment;
    public int targetCount = 30;
    // Share of the base count for each night hour
    public static final Map HOURLY_FACTORS;

    static {
        // Hours 6 to 19 have no entry. For them the lookup gives null and the hour factor stays 0,
        // so no fireflies are wanted.
        HOURLY_FACTORS = MapFactory.mapOf(
                new ObjectPair(20, 0.1F),
                new ObjectPair(21, 0.3F),
                new ObjectPair(22, 0.75F),
                new ObjectPair(23, 1.0F),
                new ObjectPair(0, 0.95F),
                new ObjectPair(1, 0.65F),
                new ObjectPair(2, 0.3F),
                new ObjectPair(3, 0.15F),
                new ObjectPair(4, 0.05F),
                new ObjectPair(5, 0.02F));
    }

    public FireflyController() {
        super(null, 3);
    }

    /**
     * Dark here means all of the following: the sun is at or below -5 degrees, there is no
     * precipitation, the weather counts as hot and the temperature is at least 15.
     */
    public final boolean isDark() {
        LandscapeContext c = this.getContext2();
        c.moment.getTime();
        LiveMomentModel live = c.liveModel;
        SunMoonController sunMoon = live.sunMoon;
        WeatherInfo2 weather = live.weather;
        return sunMoon.getSunMoonState().sun.elevation <= -5.0 && !weather.sky.precipitation.hasPrecipitation() && weather.isHot() && weather.temperature.value >= 15.0F;
    }

    public final void updateTargetCount() {
        float hour = this.getLandscape().getContext().moment.getHourOfDay();
        float sunElevation = (float) this.getLandscape().getContext().liveModel.sunMoon.getSunMoonState().sun.elevation;
        float factor = 0.0F;
        // A NaN elevation or temperature makes its factor 0, and with it the whole target.
        float elevationFactor = !Float.isNaN(sunElevation) ? ((Float)PointCurve.DEFAULT.evaluate(sunElevation)).floatValue() : 0.0F;
        float temperature = this.getContext2().liveModel.weather.temperature.value;
        float temperatureFactor = !Float.isNaN(temperature) ? ((Float)WindCurve.DEFAULT.evaluate(temperature)).floatValue() : 0.0F;
        if (TimeFormatUtils.isInHourRange(hour, 20.0F, 5.0F)) {
            // Rounds to the nearest hour and wraps. For example, 23.7 rounds to 24 and becomes 0,
            // which gives factor 0.95.
            int hour24 = (int)(float) Math.rint(hour) % 24;
            Float hourFactor = (Float) HOURLY_FACTORS.get(hour24);
            if (hourFactor != null) {
                factor = hourFactor;
            }
        }

        // The three factors multiply. For example, hour 22 (0.75) with an elevation factor of 0.5
        // and a temperature factor of 1 gives 0.375, and 30 times that rounds to 11.
        float total = elevationFactor * factor * temperatureFactor;
        this.targetCount = CollectionUtils2.roundToInt(this.baseCount * total);
    }

    public final void spawnInitialFireflies() {
        if (this.isDark()) {
            int i = 0;
            ArrayList list = this.fireflies;
            int activeFireflyCount;
            if (list != null && list.isEmpty()) {
                activeFireflyCount = 0;
            } else {
                int size = list.size();
                activeFireflyCount = 0;
                int index = 0;
                while (index < size) {
                    Object element = list.get(index);
                    index++;
                    // Counts only fireflies that are on stage. The overflow check fires if the
                    // count wraps below zero.
                    if (((InsectActor)element).parent != null && ++activeFireflyCount < 0) {
                        CollectionUtils2.throwCountOverflow();
                        throw null;
                    }
                }
            }

            int missing = this.targetCount - activeFireflyCount;
            if (missing > 0) {
                // Spawns at least two whenever any are missing. For example, a target of 10 with 9
                // on stage spawns 2.
                int max = Math.max(2, missing);
                for (; i < max; i++) {
                    this.spawnFirefly(Float.NaN);
                }
            }
        }
    }

    /**
     * laneY is passed to the spawn callback, and NaN is used by spawnInitialFireflies. Nothing
     * spawns unless it is dark.
     */
    public final void spawnFirefly(float laneY) {
        if (this.isDark()) {
            TaskCallback4 spawnAt = new TaskCallback4(laneY, this, 0);
            ArrayList list = this.fireflies;
            int size = list.size();
            int i = 0;
            Object candidate;
            // Reuse the first firefly that is not on stage
            do {
                if (i >= size) {
                    candidate = null;
                    break;
                }

                candidate = list.get(i);
                i++;
            } while (((InsectActor)candidate).parent != null);

            InsectActor actor = (InsectActor)candidate;
            // A reused actor is already loaded, so it is shown, put back on stage and placed at
            // once.
            if (actor != null) {
                actor.setVisible(true);
                this.getContainer2().addChild(actor);
                spawnAt.invoke(actor);
            } else {
                actor = new InsectActor(Objects.requireNonNull(((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel), InsectType.FIREFLY);
                // The new actor is kept in the pool for reuse, with autodispose turned off.
                actor.autodispose = false;
                list.add(actor);
                this.getContainer2().addChild(actor);
                // A new actor is placed only through the loadSpine callback, after its skeleton
                // loads.
                actor.loadSpine(new DispatchCallback(13, actor, spawnAt));
            }
        }

        // Runs even when it is not dark.
        this.spawnIntervalMs = (long)(RandomGenerator.PROVIDER.nextFloat2() * 2.0F * 60000.0F);
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags changedFlags) {
        LocationModel moment = this.getLandscape().getContext().moment;
        long now = moment.getTime();
        LocationModel previous = this.lastMoment;
        if (previous == null) {
            AppUtilsKt.throwUninitialized("lastMoment");
            throw null;
        }

        // The gap counts in either direction, so a jump back in time counts the same as one
        // forward.
        long elapsed = Math.abs(now - previous.getTime());
        int i = 0;
        boolean wentIntoNight = false;
        // A gap of more than 1,200,000 ms (20 minutes) counts as a fresh night only if the old
        // moment or the new one is not live.
        if (elapsed > 1200000L) {
            LocationModel last = this.lastMoment;
            if (last == null) {
                AppUtilsKt.throwUninitialized("lastMoment");
                throw null;
            }

            if (!last.live || !moment.live) {
                wentIntoNight = true;
            }
        }

        ArrayList list = this.fireflies;
        // Takes every firefly off stage and cancels its script, but keeps it in the pool. This
        // happens when it is no longer dark or after a fresh-night jump.
        if (!list.isEmpty() && (wentIntoNight || !this.isDark())) {
            for (InsectActor firefly : (InsectActor[])list.toArray(new InsectActor[0])) {
                Script script = (Butterfly)firefly.getScript();
                if (script != null) {
                    script.cancel();
                }

                firefly.removeFromParent();
            }
        }

        // The count is adjusted only on a fresh night or when darkness has just begun; wasDark is
        // set in onAttachShallow and at the end of each update.
        if (this.isDark() && (wentIntoNight || !this.wasDark)) {
            this.updateTargetCount();
            int activeFireflyCount;
            if (list.isEmpty()) {
                activeFireflyCount = 0;
            } else {
                int size = list.size();
                activeFireflyCount = 0;
                int index = 0;
                while (index < size) {
                    Object element = list.get(index);
                    index++;
                    if (((InsectActor)element).parent != null && ++activeFireflyCount < 0) {
                        CollectionUtils2.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Compares the target with the fireflies still on stage. For example, a target of 12
            // with 9 on stage spawns 3 more.
            int diff = this.targetCount - activeFireflyCount;
            if (diff > 0) {
                for (; i < diff; i++) {
                    VillageArena arena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
                    VillageArena trackerArena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
                    float trackY = trackerArena.landscapeTracker.groundLevel.z;
                    float v1 = arena.getStageCoordinate(trackY, 1);
                    float v2 = arena.getStageCoordinate(trackY, 2);
                    // Chooses a random lane between stage coordinates 1 and 2, taken at the ground
                    // level's z.
                    float laneY = v1 + (RandomGenerator.PROVIDER.nextFloat2() * (v2 - v1));
                    this.spawnFirefly(laneY);
                }
            } else if (diff < 0) {
                int removeCount = -diff;
                // i is still 0 here, because the spawn loop runs only when diff is above zero.
                ArrayList activeList = new ArrayList();
                int size = list.size();
                while (i < size) {
                    Object element = list.get(i);
                    i++;
                    if (((InsectActor)element).parent != null) {
                        activeList.add(element);
                    }
                }

                // Removes the first -diff fireflies on stage. For example, a target of 5 with 8 on
                // stage removes 3.
                for (InsectActor firefly : (List<InsectActor>)CollectionUtils.take(activeList, removeCount)) {
                    Script script = (Butterfly)firefly.getScript();
                    if (script != null) {
                        script.cancel();
                    }

                    firefly.removeFromParent();
                    // Move the removed firefly to the end of the pool
                    list.remove(firefly);
                    list.add(firefly);
                }
            }

            // Stores a new LocationModel filled from the current moment rather than the moment
            // object itself. This happens only in the dark branch, so the next gap is measured
            // from this recount.
            LocationModel snapshot = new LocationModel(moment.getGmtMs(), moment.timeZone);
            snapshot.assign(moment);
            snapshot.localTime = moment.localTime;
            snapshot.live = moment.live;
            this.lastMoment = snapshot;
        }

        // Remembered for the next update, so the recount runs only when darkness first begins.
        this.wasDark = this.isDark();
    }

    @Override
    public final void onAttachShallow() {
        if (!(Boolean)AnalyticsAsserts.onState.value && DebugFlags3.isEnabledFor(this.getContext2())) {
            this.spawnIntervalMs = (long)(RandomGenerator.PROVIDER.nextFloat2() * 2.0F * 60000.0F);
        }

        // Spawns the full target without counting those already on stage. Each spawn still reuses
        // an off-stage actor when one exists.
        if (this.isDark()) {
            this.updateTargetCount();
            int count = this.targetCount;
            for (int i = 0; i < count; i++) {
                VillageArena arena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
                VillageArena trackerArena = ((SeasonalLandscapeScreen)this.getLandscape()).landscapeModel;
                float trackY = trackerArena.landscapeTracker.groundLevel.z;
                float v1 = arena.getStageCoordinate(trackY, 1);
                float v2 = arena.getStageCoordinate(trackY, 2);
                float laneY = v1 + (RandomGenerator.PROVIDER.nextFloat2() * (v2 - v1));
                this.spawnFirefly(laneY);
            }
        }

        // The baseline darkness and moment are set here, before any update reads them.
        this.wasDark = this.isDark();
        LocationModel moment = this.getLandscape().getContext().moment;
        LocationModel snapshot = new LocationModel(moment.getGmtMs(), moment.timeZone);
        snapshot.assign(moment);
        snapshot.localTime = moment.localTime;
        snapshot.live = moment.live;
        this.lastMoment = snapshot;
        SignalDispatcher dispatcher = this.getStage2().ticker.onTick;
        ReferenceAdapter action = new ReferenceAdapter(1, this, FireflyController.class, "tick", "tick(J)V", 0, 12);
        dispatcher.getClass();
        // Connects the tick method to the stage ticker. onDetachHook disconnects it.
        dispatcher.connect(action);
    }

    @Override
    public final void onDetachHook() {
        SignalDispatcher dispatcher = this.getStage2().ticker.onTick;
        ReferenceAdapter action = new ReferenceAdapter(1, this, FireflyController.class, "tick", "tick(J)V", 0, 13);
        dispatcher.getClass();
        dispatcher.disconnect(action);
        ArrayList list = this.fireflies;
        InsectActor[] actors = (InsectActor[])list.toArray(new InsectActor[0]);
        int length = actors.length;

        // Cancels each firefly's script and disposes it, then empties the pool, so the next attach
        // builds new actors.
        for (int i = 0; i < length; i++) {
            PhysicsBodyActor f = actors[i];
            Script script = (Butterfly)f.getScript();
            if (script != null) {
                script.cancel();
            }

            f.dispose();
        }

        list.clear();
    }
}
