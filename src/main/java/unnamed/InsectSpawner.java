/*
 * Spawns insects into a landscape on a random timer driven by the stage ticker. onStarted may arm
 * the cooldown and connects tick to the ticker's onTick signal; onDispose disconnects it. When the
 * cooldown runs out, fair and warm daytime weather adds a butterfly. Otherwise a dark, dry, calm,
 * warm night adds a moth or firefly, and the cooldown is then rearmed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class InsectSpawner extends BaseScene {
    public InsectActor butterfly;
    public long spawnCooldown;

    public final void tick(long dtMillis) {
        // A cooldown of zero means disarmed, and tick does nothing until resetSpawnCooldown sets a
        // new time.
        if (this.spawnCooldown == 0) {
            return;
        }
        this.spawnCooldown -= dtMillis;
        if (this.spawnCooldown > 0) {
            return;
        }
        // The value is clamped to 0 so that an overshoot, such as 50 ms left minus a 120 ms frame,
        // does not stay negative and fire on every tick.
        this.spawnCooldown = 0L;
        LandscapeContext context = getContext();
        int hour = Clock2.getHour(context.timeSource.now());
        boolean notDaytime = true;
        // Daytime here means hours 7 through 22 while the light rig is not dark.
        if (7 <= hour && hour < 23 && !context.lightRig.isDark()) {
            notDaytime = false;
        }
        WeatherInfo2 weather = context.model.weather;
        // A butterfly needs daytime, fair weather and more than 15 degrees. This path returns
        // without rearming, so the cooldown stays 0 and tick is idle until resetSpawnCooldown runs
        // again.
        if (!notDaytime && weather.isFair() && weather.temperature.value > 15.0f) {
            ArenaActor insectActor = new InsectActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel), InsectType.BUTTERFLY);
            getContainer().addChild(insectActor);
            insectActor.runAction(new CallbackDispatcher4(14, insectActor, this));
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Both candidates use the same darkness test, so both or neither are added, and the random
        // index then picks one of them.
        if (isDarkEnough()) {
            arrayList.add(InsectType.MOTH);
        }
        if (isDarkEnough()) {
            arrayList.add(InsectType.FIREFLY);
        }
        if (!arrayList.isEmpty()) {
            InsectType insectType = (InsectType) arrayList.get(ListUtils.randomIndex(arrayList));
            ArenaActor insectActor2 = new InsectActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel), insectType);
            getContainer().addChild(insectActor2);
            insectActor2.loadSpineWithCallback(new Butterfly(), null);
        }
        resetSpawnCooldown();
    }

    @Override
    public final void onStarted() {
        if (!((Boolean) AnalyticsAsserts.onState.value) && DebugFlags3.isEnabledFor(getContext())) {
            resetSpawnCooldown();
        }
        SignalDispatcher signalDispatcher = getStage().renderer.ticker.onTick;
        // The callback is built with the same receiver, method name and signature as the one in
        // onDispose.
        ReceiverCallback3 callback = new ReceiverCallback3(1, this, InsectSpawner.class, "tick", "tick(J)V", 0, 12);
        signalDispatcher.getClass();
        signalDispatcher.connect(callback);
    }

    @Override
    public final void onDispose() {
        SignalDispatcher signalDispatcher = getStage().renderer.ticker.onTick;
        ReceiverCallback3 callback = new ReceiverCallback3(1, this, InsectSpawner.class, "tick", "tick(J)V", 0, 13);
        signalDispatcher.getClass();
        signalDispatcher.disconnect(callback);
    }

    /**
     * All four conditions must hold; now() is read but its value is not used here.
     */
    public final boolean isDarkEnough() {
        LandscapeContext context = getContext();
        context.timeSource.now();
        LiveMomentModel model = context.liveModel;
        SunMoonController sunMoon = model.sunMoon;
        WeatherInfo2 weather = model.weather;
        SunMoonState sunMoonState = sunMoon.getSunMoonState();
        // Dark enough needs the sun at least 5 degrees below the horizon, no precipitation, calm
        // wind (WindState's one wind test) and at least 15 C.
        return sunMoonState.sun.elevation <= -5.0d && !weather.sky.precipitation.hasPrecipitation() && weather.wind.isCalm() && weather.temperature.value >= 15.0f;
    }

    public final void resetSpawnCooldown() {
        // The delay is a random factor times 2 times 60000 ms, so a factor of 0.25 gives 30000 ms.
        this.spawnCooldown = (long) (RandomGenerator.PROVIDER.nextFloat2() * 2.0f * 60000.0f);
    }

    public InsectSpawner(String str, int i) {
        super(str, i);
    }
}
