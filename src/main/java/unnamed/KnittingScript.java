/*
 * Drives a paired grandma-and-cat knitting behavior: onTick chooses the next KnittingState, and
 * thinkingA and thinkingB queue that state's animations on the two scripts. Each think step
 * increments counter, queues a CommandBarrier, and then runs the actions for the current state
 * from the folder that resolveFolder maps from the actor's name. Once counter / 2 exceeds 10,
 * onTick sets FINISH, and each later think step extracts the actor's AI.
 */
package unnamed;

import java.util.Map;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class KnittingScript extends Behavior {
    public static final Vector2 DEFAULT_OFFSET = new Vector2(-110f, 0f);

    public final GrandmaCharacter host;
    public KnittingState state;
    /** The landscape screen the knitting runs in (the behavior's landscape), whose arena the cat walks in. */
    public final SeasonalLandscapeScreen scene = this.landscape;
    /** The grandma's bench scene that started the knitting (BenchKnittingScene). */
    public ScriptArenaActor owner;
    /** The cat's script that currently takes part in the knitting (DisposableHolder kind 0). */
    public DisposableHolder activeHolder;

    public KnittingScript(GrandmaCharacter host, CatActor bench) {
        super(host, bench, DisplayMode.BOTH);
        this.host = host;
        // Starts in LOOP, so a think step that runs before any tick plays the default loop.
        this.state = KnittingState.LOOP;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Script B must be a CatBase; otherwise the message is thrown when asserts are enabled and
        // only logged when they are not.
        if (getScriptB() instanceof CatBase) return;

        String message = "b is not ScriptCat, stack=" + getScriptB().getPathTitle(", ");
        if (!AnalyticsAsserts.assertsEnabled) {
            DebugLog.logError(message);
            return;
        }

        ThrowHelpers.throwIllegalState(message);
    }

    @Override
    public final void thinkingA(ScriptArenaActor actor) {
        // thinkingA accepts only an ExitEvent actor and raises 'Failed requirement.' for any
        // other.
        if (!(actor instanceof ExitEvent)) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return;
        }

        String folder = resolveFolder(actor.getArenaActor());

        setCounter(this.counter + 1);

        actor.addCommand(new CommandBarrier(), null);

        KnittingState currentState = this.state;

        if (currentState == KnittingState.FINISH) {
            actor.extractAi();
        } else if (currentState == KnittingState.LOOP) {
            // Side A's loop uses the fixed bench/knitting/default path rather than the resolved
            // folder, and runs instantly.
            ScriptArenaActor.runActionInstant(actor, "bench/knitting/default");
        } else if (currentState == KnittingState.PLAY_EASY) {
            ScriptArenaActor.runAction(actor, folder + "/play_easy");
        } else if (currentState == KnittingState.PLAY_HARD) {
            ScriptArenaActor.runAction(actor, folder + "/clew_playing");
        } else if (currentState == KnittingState.PLAY_TANGLED) {
            // Tangled sequence: start and loop, then a barrier, then the end; side A then also
            // replays bench/start and bench/knitting/start, which side B does not.
            ScriptArenaActor.runAction(actor, folder + "/tangled_start");
            ScriptArenaActor.runAction(actor, folder + "/tangled_loop");

            actor.addCommand(new CommandBarrier(), null);

            ScriptArenaActor.runAction(actor, folder + "/tangled_end");
            ScriptArenaActor.runAction(actor, "bench/start");
            ScriptArenaActor.runAction(actor, "bench/knitting/start");
        }
    }

    @Override
    public final void thinkingB(ScriptArenaActor actor) {
        if (!(actor instanceof CatBase)) {
            IllegalStateException error = new IllegalStateException("Unexpected script, id=" + actor.getPathTitle(", "));
            // With getRd() set the error is thrown; otherwise it is logged and sent to
            // Crashlytics, and the actor is cancelled.
            if (MpLogger.INSTANCE.getRd()) {
                throw error;
            } else {
                Object id = actor.id;
                DebugLog.logErrorValue("Unexpected script, id=", id);
                CrashlyticsReporter.logException(error);
                actor.cancel();
                return;
            }
        }

        String folder = resolveFolder(actor.getArenaActor());

        setCounter(this.counter + 1);

        actor.addCommand(new CommandBarrier(), null);

        KnittingState currentState = state;

        if (currentState == KnittingState.FINISH) {
            actor.extractAi();
        } else if (currentState == KnittingState.LOOP) {
            ScriptArenaActor.runActionInstant(actor, folder + "/default");
        } else if (currentState == KnittingState.PLAY_EASY) {
            ScriptArenaActor.runAction(actor, folder + "/play_easy");
        } else if (currentState == KnittingState.PLAY_HARD) {
            ScriptArenaActor.runAction(actor, folder + "/clew_playing");
        } else if (currentState == KnittingState.PLAY_TANGLED) {
            ScriptArenaActor.runAction(actor, folder + "/tangled_start");
            ScriptArenaActor.runAction(actor, folder + "/tangled_loop");

            actor.addCommand(new CommandBarrier(), null);

            ScriptArenaActor.runAction(actor, folder + "/tangled_end");
        }
    }

    @Override
    public final void onTick() {
        // Integer division, so counter must reach 22 before 22 / 2 = 11 exceeds 10; both thinking
        // methods add to it, e.g. 11 steps each when they alternate.
        if (this.counter / 2 > 10) {
            state = KnittingState.FINISH;
            return;
        }

        state = KnittingState.LOOP;

        RandomBase random = RandomGenerator.PROVIDER;
        // About 10% of ticks pick PLAY_TANGLED; of the remaining ticks, 30% (27% overall) pick one
        // of the two play states, which leaves LOOP for about 63%.
        if (random.nextFloat() < 0.1f) {
            state = KnittingState.PLAY_TANGLED;
            return;
        }

        if (random.nextFloat() < 0.3f) {
            KnittingState[] options = { KnittingState.PLAY_HARD, KnittingState.PLAY_EASY };
            Object pick = ListUtils.pickRandom((Object[]) options);
            // A null pick is reported through ThrowHelpers, and if that returns, the state remains
            // LOOP.
            if (pick != null) {
                state = (KnittingState) pick;
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    // Maps the actor's name to the animation folder of its partner.
    public static String resolveFolder(ArenaActor ownerArena) {
        ObjectPair2 grandma = new ObjectPair2("grandma", "cat/knitting");
        ObjectPair2 cat = new ObjectPair2("cat", "grandma/knitting");
        Map map = MapFactory.mapOf(grandma, cat);
        // 'grandma' gets cat/knitting and 'cat' gets grandma/knitting; the map is rebuilt on every
        // call.
        String id = ownerArena.requireName();
        return (String) MapFactory.getValue(id, map);
    }
}
