/*
 * Spawns bird actors over the scene on a countdown driven by the stage ticker. onAttachShallow
 * arms a random countdown, unless ClockFlags.onState is true, and connects tick to the ticker's
 * onTick signal; onDetachHook disconnects it. Each tick subtracts elapsed milliseconds. At zero it
 * either re-arms the timer, when canSpawn rejects the current light and sun position, or creates a
 * BirdActor whose species comes from currentBird or pickBirdSpecies. A spawnCountdown of zero
 * means nothing is pending, so ticks do nothing until the countdown is re-armed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BirdSpawner extends BaseScene {
    /**
     * Milliseconds left until the next spawn attempt; zero means idle, and tick neither counts
     * down nor spawns while it stays zero.
     */
    public long spawnCountdown;
    public BirdActor currentBird;

    public BirdSpawner(String name, int specific) {
        super(name, specific);
    }

    public final void resetSpawnTimer() {
        if (Float.isNaN(1.0F)) {
            boolean debug = ClockFlags.debugLogged;
            this.spawnCountdown = 60000L;
        } else {
            // A random fraction scaled to 30 seconds: a draw of 0.5 gives 15000 ms. A draw small
            // enough to truncate to 0 leaves the spawner idle.
            float delay = RandomSource2.PROVIDER.nextFloat2() * 30.0F * 1000.0F;
            boolean debug = ClockFlags.debugLogged;
            this.spawnCountdown = (long) (delay / 1.0F);
        }
    }

    

    public final void tick(long deltaMs) {
        long remaining = this.spawnCountdown;
        if (remaining != 0L) {
            this.spawnCountdown = remaining - deltaMs;
            // Overshoot is clamped to zero. After a spawn nothing in this method re-arms the
            // countdown, so the spawner stays idle until resetSpawnTimer runs again.
            if (this.spawnCountdown <= 0L) {
                this.spawnCountdown = 0L;
                if (!this.canSpawn()) {
                    this.resetSpawnTimer();
                } else {
                    BirdActor current = this.currentBird;
                    String species;
                    // The species of currentBird is reused when one is set; otherwise a fresh
                    // species is picked.
                    if (current != null && current.speciesName != null) {
                        species = current.speciesName;
                    } else {
                        species = this.pickBirdSpecies();
                    }

                    ArenaActor bird = new BirdActor(this, species);
                    bird.runAction(new CallbackDispatcher4(9, this, bird));
                }
            }
        }
    }

    @Override
    public void onAttachShallow() {
        // Arming and the immediate bird are skipped while ClockFlags.onState is true, but the tick
        // subscription below is made in every case.
        if (!((Boolean) ClockFlags.onState.value).booleanValue()) {
            this.resetSpawnTimer();
            if (this.canSpawn() && !Float.isNaN(1.0F) && RandomSource2.PROVIDER.nextFloat2() < 1.0F) {
                // When spawning is allowed on attach, one bird is placed at a random position and
                // runs FlyThroughScene at once, in addition to the countdown just started.
                BirdActor bird = new BirdActor(this, this.pickBirdSpecies());
                bird.randomizePlacement();
                bird.runScript(new FlyThroughScene(0), null);
            }
        }

        Signal tickSignal = this.getStage().ticker.onTick;
        ReceiverCallback3 tickCallback = new ReceiverCallback3(1, this, BirdSpawner.class, "tick", "tick(J)V", 0, 6);
        tickSignal.connect(tickCallback);
    }

    @Override
    public void onDetachHook() {
        // Disconnects a callback built with the same receiver, class and tick method as the one
        // connected on attach.
        Signal tickSignal = this.getStage().ticker.onTick;
        ReceiverCallback3 tickCallback = new ReceiverCallback3(1, this, BirdSpawner.class, "tick", "tick(J)V", 0, 7);
        tickSignal.disconnect(tickCallback);
    }

    public final boolean canSpawn() {
        float elevation = (float) this.getContext().model.astro.getSun().elevation;
        // Spawning needs a light rig that is not dark, a non-polar day and a sun elevation above
        // -6 and at most 30: elevation -6 fails, 30 passes.
        return !this.getContext().lightRig.isDark() && !this.getContext().model.day.getSunRiseSet().isPolar() && elevation > -6.0F && elevation <= 30.0F;
    }

    public final String pickBirdSpecies() {
        // Outside winter the weights sum to 1.1; the winter-only bullfinch at 0.5 raises the sum
        // to 1.6.
        ArrayList options = ArrayExtensions.arrayListOf(new ObjectPair[]{new ObjectPair(0.1F, "crow"), new ObjectPair(0.1F, "magpie"), new ObjectPair(0.1F, "pigeon"), new ObjectPair(0.4F, "sparrow"), new ObjectPair(0.2F, "nuthatch"), new ObjectPair(0.2F, "tit")});
        if (KotlinHelpers.areEqual(this.getSeasonId(), "winter")) {
            options.add(new ObjectPair(0.5F, "bullfinch"));
        }

        ObjectPair[] weights = (ObjectPair[]) options.toArray(new ObjectPair[0]);
        ObjectPair[] weightsCopy = Arrays.copyOf(weights, weights.length);
        ObjectPair[] weightsCopy2 = Arrays.copyOf(weightsCopy, weightsCopy.length);
        Object picked = (new GradientBuilder(Arrays.copyOf(weightsCopy2, weightsCopy2.length))).pick();
        // A null pick goes to Preconditions2.fail rather than being returned as a species.
        if (picked != null) {
            return (String) picked;
        } else {
            Preconditions2.fail("Required value was null.");
            return null;
        }
    }

}
