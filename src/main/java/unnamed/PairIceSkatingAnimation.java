/*
 * Behavior that plays a pair ice-skating routine through two alternating callbacks that share one
 * counter. thinkingB acts only on an even counter and thinkingA only on an odd one, and each
 * increments it, so they take turns. counter / 2 picks the phase: 0 plays the start clip,
 * maxHalfCount or more plays the end clip and schedules a callback, and anything between plays the
 * clip that onTick chose. Every clip is queued behind a CommandBarrier on the actor. Clips are
 * played through a lazily created SkateSoundPlayer whose sounds load in onBind.
 */
package unnamed;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class PairIceSkatingAnimation extends Behavior {
    public static final String[] skateAnimations;
    public String animationName;
    public final Player context;
    public final String skatingName;
    public final int frameCount;
    public final int maxHalfCount;
    public final LazyValue lazyPlayer;

    static {
        // Builds three names by passing 1, 2 and 3 with the skates_pair/skating_ prefix to
        // withNumber. onTick picks from these.
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = StringHelpers.withNumber(1 + i, "skates_pair/skating_");
        }
        skateAnimations = names;
    }

    public PairIceSkatingAnimation(Player script, HandTrackedArenaActor actor) {
        super(script, actor, DisplayMode.BOTH);
        this.context = script;
        this.skatingName = "pair_ice_skating";
        this.frameCount = 18;
        // The routine's length in half-steps, drawn once per instance by nextInt(10, 20).
        this.maxHalfCount = RandomHolder.source.nextInt(10, 20);
        this.lazyPlayer = new LazyValue(new DeferredAction5(this, 9));
    }

    @Override 
    public final void onBind() {
        ((SkateSoundPlayer) this.lazyPlayer.getValue()).loadSounds();
    }

    @Override 
    public final void thinkingA(ScriptArenaActor actor) {
        // Only a ControllerScript actor is accepted. Any other actor type throws IllegalArgument
        // with "Failed requirement.".
        if (actor instanceof ControllerScript) {
            int step = this.counter;
            // Example: thinkingB moves the counter from 0 to 1 and plays start. This call then
            // moves it from 1 to 2, giving half 1, so it plays the chosen clip.
            if (step % 2 == 0) {
                return;
            }
            step++;
            this.setCounter(step);
            int half = this.counter / 2;
            if (half == 0) {
                actor.addCommand(new CommandBarrier(), null);
                this.playAnimation(actor, "skates_pair/start");
                return;
            }
            if (half >= this.maxHalfCount) {
                // Only this side of the pair may start the judging scene: with a 50% draw, and
                // only when the pig is not busy.
                if (!this.landscape.landscapeModel.getPig().isBusy() && RandomHolder.source.nextFloat() < 0.5f) {
                    ArenaActor arena = this.landscape.landscapeModel.getPig();
                    PigJudgeScene scene = new PigJudgeScene();
                    arena.runScript(scene, null);
                }
                actor.addCommand(new CommandBarrier(), null);
                this.playAnimation(actor, "skates_pair/end");
                actor.addCallback(new ArenaActionHandler(actor, 8));
                return;
            }
            actor.addCommand(new CommandBarrier(), null);
            String name = this.animationName;
            if (name != null) {
                this.playAnimation(actor, name);
                return;
            }
            // Reaching here means onTick has not yet chosen a clip. throwUninitialized raises the
            // error, and the throw null only ends the path for the compiler.
            AppUtilsKt.throwUninitialized("animNameElement");
            throw null;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    @Override 
    public final void thinkingB(ScriptArenaActor actor) {
        // Mirrors thinkingA for an ExitEvent actor, on the even counter values, with callback id 7
        // and no judging scene.
        if (actor instanceof ExitEvent) {
            int step = this.counter;
            if (step % 2 != 0) {
                return;
            }
            step++;
            this.setCounter(step);
            int half = this.counter / 2;
            if (half == 0) {
                actor.addCommand(new CommandBarrier(), null);
                this.playAnimation(actor, "skates_pair/start");
                return;
            }
            if (half >= this.maxHalfCount) {
                actor.addCommand(new CommandBarrier(), null);
                this.playAnimation(actor, "skates_pair/end");
                actor.addCallback(new ArenaActionHandler(actor, 7));
                return;
            }
            actor.addCommand(new CommandBarrier(), null);
            String name = this.animationName;
            if (name != null) {
                this.playAnimation(actor, name);
                return;
            }
            AppUtilsKt.throwUninitialized("animNameElement");
            throw null;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    @Override 
    public final void onTick() {
        DefaultRandom defaultRandom = RandomHolder.defaultInstance;
        RandomSource random = RandomHolder.source;
        String name;
        // The first draw gives high_five 10% of the time. A second draw gives fatality in 10% of
        // the rest, about 9% overall. The remaining ~81% picks one of the three skating clips.
        if (random.nextFloat() < 0.1f) {
            name = "skates_pair/high_five";
        }
        else if (random.nextFloat() < 0.1f) {
            name = "skates_pair/fatality";
        }
        else {
            name = (String) ArrayUtil.pickRandom(skateAnimations);
        }
        this.animationName = name;
        // When MpLogger's getRd() flag is on, the random choice is overridden with high_five every
        // time.
        if (MpLogger.INSTANCE.getRd()) {
            this.animationName = "skates_pair/high_five";
        }
    }

    public final void playAnimation(ScriptArenaActor actor, String animationName) {
        // Reading lazyPlayer here creates the shared SkateSoundPlayer on first use if onBind has
        // not already done so.
        actor.addCommand(new AnimationCommand((SkateSoundPlayer) this.lazyPlayer.getValue(), animationName), null);
    }
}
