/*
 * Scene that now and then spawns a dragonfly. While it is attached, its tick is connected to the
 * stage ticker and counts down a random delay of up to four minutes by each tick's value. When the
 * delay runs out, a new delay is rolled, and in daytime fair weather above 15 degrees a
 * DragonflyArena is added and its spine loaded.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TimedSpawnActor extends BaseScene {
    public long remainingMillis;

    public TimedSpawnActor(String str, int i) {
        super(str, i);
    }

    @Override
    public final void onAttachShallow() {
        if (!((Boolean) AnalyticsAsserts.onState.value).booleanValue() && DebugFlags3.isEnabledFor(getContext())) {
            // The countdown starts only when the analytics state is off and the debug flag allows
            // it; otherwise it stays 0 and tick does nothing. For example, nextFloat 0.5 gives
            // 120000 ms.
            this.remainingMillis = (long) (RandomGenerator.PROVIDER.nextFloat() * 4.0f * 60000.0f);
        }
        getStage().ticker.onTick.connect(new ReferenceAdapter(1, this, TimedSpawnActor.class, "tick", "tick(J)V", 0, 3));
    }

    @Override
    public final void onDetachHook() {
        getStage().ticker.onTick.disconnect(new ReferenceAdapter(1, this, TimedSpawnActor.class, "tick", "tick(J)V", 0, 4));
    }

    public final void tick(long j) {
        long j2 = this.remainingMillis;
        // A zero countdown means spawning is off.
        if (j2 == 0) {
            return;
        }
        long j3 = j2 - j;
        this.remainingMillis = j3;
        if (j3 > 0) {
            return;
        }
        this.remainingMillis = 0L;
        this.remainingMillis = (long) (RandomGenerator.PROVIDER.nextFloat() * 4.0f * 60000.0f);
        LandscapeContext context = getContext();
        int hour = Clock2.getHour(context.timeSource.getLocalTime());
        // It counts as dark before 7, from 23 on, or when the light rig says so; hour 6 is dark,
        // and hour 12 is dark only if the rig says so.
        boolean z = 7 > hour || hour >= 23 || context.lightRig.isDark();
        WeatherInfo2 weather = context.model.weather;
        // spawn only during the day in fair weather above 15 degrees
        if (!z && weather.isFair() && weather.temperature.value > 15.0f) {
            ArenaActor dragonflyArena = new DragonflyArena(this);
            getContainer().addChild(dragonflyArena);
            dragonflyArena.loadSpineWithCallback(new DragonflyLandscape(), null);
        }
    }
}
