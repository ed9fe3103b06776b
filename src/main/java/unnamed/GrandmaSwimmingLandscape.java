/*
 * Runs a grandma character's swim in the village. Starting claims the stage's swimmer slot if it
 * is free, switches to the swim skin, reaches node 18 by teleport or by walking, and plays a
 * random start animation. Each idle either continues a run of tricks or swims a lap. After a lap
 * or a finished trick run, endSwimming leaves once a random one-to-two-minute duration has passed
 * since startTime. Finishing gives up the swimmer slot.
 */
package unnamed;

import java.util.Map;

public final class GrandmaSwimmingLandscape extends ExitEvent {
    public static final Map trickSounds;
    public static final String[] trickPaths;
    public static final String fatalityPath;
    public boolean trickActive;
    public final long durationMs;

    static {
        // Maps animation event names to sound paths; three of the bubble events share one sound.
        trickSounds = CollectionUtils4.mapOf(new ObjectPair2[]{new ObjectPair2("splash", "village/splash_easy"), new ObjectPair2("steel_step", "village/steel_step"), new ObjectPair2("steel_jump", "village/steel_jump"), new ObjectPair2("bubbles", "village/bubbles_short"), new ObjectPair2("popp", "village/bubbles_short"), new ObjectPair2("popp_full", "village/bubbles_short")});
        String[] strArr = new String[6];
        int i;
        // i is one ahead of i2, so the six path names are numbered 1 to 6.
        for (int i2 = 0; i2 < 6; i2 = i) {
            i = i2 + 1;
            strArr[i2] = StringConcat.appendInt(i, "swimming/trick/");
        }
        trickPaths = strArr;
        fatalityPath = "swimming/trick/fatality";
    }

    public GrandmaSwimmingLandscape() {
        super("grandma_swimming");
        this.keepAlive = true;
        // The duration is one minute plus a random fraction of another minute. For example, a
        // random value of 0.5 gives 90000 ms.
        this.durationMs = (long) ((RandomGenerator.PROVIDER.nextFloat2() * 1.0F + 1.0F) * 60000.0F);
    }

    @Override
    public final SpineTrackController createAction(String str) {
        str.getClass();
        return new SpineTrackController(this, str);
    }

    @Override
    public final boolean isAvailable() {
        // The grandpa swim's test under the same names (isBusy/isReady on the
        // weather): not stormy and swimming weather.
        return !getLazyMovement().isStormy() && getLazyMovement().isHeatWarning();
    }

    @Override
    public final float getBaseSpeed() {
        return 0.2F;
    }

    @Override
    public final boolean isStaticTrack(String str) {
        str.getClass();
        return false;
    }

    public final void endSwimming() {
        long now = System.currentTimeMillis();
        long startTime = this.startTime;
        long duration = this.durationMs;
        boolean enabled = BuildFlags.enabled;
        // For example, with startTime at 0 and a duration of 90000, the exit starts only once now
        // is past 90000 ms; until then the swimmer turns left and keeps going.
        if (now > duration + startTime) {
            ScriptArenaActor.runAction(this, "swimming/end");
            // The exit walks to node 2 at once, then queues a task behaviour and the exit action,
            // and finishes this script.
            startNow(new GoTargetHumanAction(new ArenaTarget(2)), null);
            enqueue(new TaskBehavior(4), null);
            enqueue(createExitAction(), null);
            finish();
            return;
        }
        ScriptArenaActor.runAction(this, "swimming/turn_left");
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        // Frees the stage's swimmer slot if onStart took it.
        if (getLandscape().swimmer == (GrandmaCharacter) getActor()) {
            getLandscape().swimmer = null;
        }
    }

    @Override
    public final void onStartRequest() {
        // The slot is taken only if it is empty, so an existing swimmer keeps it.
        if (getLandscape().swimmer == null) {
            getLandscape().swimmer = (GrandmaCharacter) getActor();
        }
        ((GrandmaCharacter) getActor()).setSkin("swim");
        // With flag 1 the swimmer is placed on node 18 directly; without it, she walks there. Both
        // paths face direction 2.
        if (hasFlag(1)) {
            ScriptArenaActor.teleportToNode(this, 18);
            setArenaDirection(2);
        } else {
            setArenaDirection(2);
            startNow(new GoTargetHumanAction(new ArenaTarget(18)), null);
        }
        ScriptArenaActor.runAction(this, RandomGenerator.PROVIDER.nextBoolean2() ? "swimming/start_2" : "swimming/start_1");
    }

    @Override
    public final void onIdle() {
        if (this.trickActive) {
            DefaultRandom wrapper = RandomGenerator.DEFAULT_INSTANCE;
            RandomBase randomBase = RandomGenerator.PROVIDER;
            // In a trick run, 20% of idles end the run and check the time.
            if (randomBase.nextFloat2() < 0.2F) {
                this.trickActive = false;
                ScriptArenaActor.runAction(this, "swimming/trick/end");
                endSwimming();
                return;
            }
            // Of the remaining idles, 10% queue the fatality track, which is 8% overall; the rest
            // play a random numbered trick.
            if (randomBase.nextFloat2() < 0.1F) {
                enqueue(new SpineTrackController(this, fatalityPath), null);
                return;
            }
            ScriptArenaActor.runAction(this, (String) ArrayUtil2.randomElement(trickPaths));
            return;
        }
        // Outside a trick run, 70% of idles start one; the others swim a lap and then check
        // whether time is up.
        if (RandomGenerator.PROVIDER.nextFloat2() < 0.7F) {
            this.trickActive = true;
            ScriptArenaActor.runAction(this, "swimming/trick/start");
            return;
        }
        ScriptArenaActor.runAction(this, "swimming/swim");
        endSwimming();
    }
}
