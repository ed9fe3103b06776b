/*
 * Part of a landscape scene that now and then adds a Bug arena actor. On attach it may start a
 * countdown of random length up to 8 × 60000 time units, and it hooks tick to the stage ticker.
 * Each tick subtracts the elapsed time. When the countdown runs out, it restarts and spawns a Bug
 * only in daytime, in fair weather and above a temperature value of 15. A timeLeft of 0 means
 * stopped, so if the attach-time condition fails, no Bug is ever spawned.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TimedArenaSpawner extends BaseScene {
    public long timeLeft;

    @Override
    public final void onAttachShallow() {
        // The countdown is armed only when this condition holds; otherwise timeLeft stays 0 and
        // tick does nothing.
        if (!(Boolean) AnalyticsAsserts.onState.value && DebugFlags3.isEnabledFor(getContext2())) {
            timeLeft = (long) (RandomSource2.PROVIDER.nextFloat2() * 8.0F * 60000.0F);
        }
        Signal signal = getStage2().ticker.onTick;
        signal.connect(new ReceiverCallback3(1,
            this, TimedArenaSpawner.class, "tick",
            "tick(J)V", 0, 8));
    }

    @Override
    public final void onDetachHook() {
        Signal signal = getStage2().ticker.onTick;
        signal.disconnect(new ReceiverCallback3(
            1, this, TimedArenaSpawner.class, "tick",
            "tick(J)V", 0, 9));
    }

    public final void tick(final long dt) {
        long timeLeft = this.timeLeft;
        // Zero is the stopped state, so a restart draw of exactly 0 would also stop the spawner.
        if (timeLeft == 0) {
            return;
        }
        long remaining = timeLeft - dt;
        this.timeLeft = remaining;
        // For example, timeLeft 500 and dt 800 leave -300, which ends this countdown. The
        // overshoot is dropped and a fresh random wait is drawn.
        if (remaining <= 0) {
            this.timeLeft = 0;
            timeLeft = (long) (RandomSource2.PROVIDER.nextFloat2() * 8.0F * 60000.0F);
            this.timeLeft = timeLeft;

            LandscapeContext ctx = getContext2();

            long millis = ctx.timeSource.getLocalTime();
            int hour = Clock2.getHour(millis);
            // Night is any hour below 7 or from 23 on, or any time the light rig reports dark.
            boolean night = !(7 <= hour && hour < 23) || ctx.lightRig.isDark();
            WeatherInfo2 weather = ctx.model.weather;

            if (!night && weather.isFair() && weather.temperature.value > 15.0F) {
                ArenaActor arena = new Bug(this);
                getContainer2().addChild(arena);

                arena.loadSpineWithCallback(new BugLandscapePart(), null);
            }
        }
    }

    public TimedArenaSpawner(String name, int zOrder) {
        super(name, zOrder);
    }
}
