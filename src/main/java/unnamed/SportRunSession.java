/*
 * Runs the actor on a reversed go command while a named arena track follows the actor's ticker.
 * Each update checks whether the actor is within 300 units of the screen range; the first time it
 * is, a random delay of 100–8000 ms is scheduled. When the delay runs out, a randomly chosen
 * crouch idle animation plays on the track, followed by a callback.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SportRunSession extends ControllerScript {
    public boolean started;
    public boolean arrived;

    // -1 means no event is scheduled
    public long timeToNextEvent = -1L;

    public final SportRunScene config;
    public final ScriptArenaActor track = new ScriptArenaActor("sportRunTrack");

    public SportRunSession(SportRunScene config) {
        super("grandpa_sport_run_session");
        this.config = config;
        interruptible = true;
    }

    @Override
    public final boolean isStaticTrack(String name) {
        return false;
    }

    @Override
    public final void onDispose() {
        track.cancel();
    }

    @Override
    public final void onStartRequest() {
        ((Player) getActor()).walkSpeed = 100.0F;

        // The actor is activated only if it has not started, so a running actor is not activated
        // again.
        if (!((Player) getActor()).isStarted) {
            ((Player) getActor()).activate();
        }
        ((Player) getActor()).setGait(config.motion);
        ((Player) getActor()).updateWorldXForDirection();

        // While not started, the actor is moved 100 world units against its facing direction; for
        // example, sign 1 at x 500 gives 400.
        if (!started) {
            Player actor = (Player) getActor();
            actor.setWorldX(actor.getWorldX() - ((Player) getActor()).getDirectionSign() * 100.0F);
        }

        CommandGo command = new CommandGo();
        command.reverse = true;
        // The command is queued first and then run immediately.
        submit(command, null);
        runQueue();

        // The track is bound to the actor's ticker and the actor before it starts.
        track.setScriptState(getActor().getTicker());
        track.setActor(getActor());
        track.start();
    }

    @Override
    public final void onUpdate(long dt) {
        if (!arrived) {
            FloatPair edges = ArenaActor.computeScreenPoint((ArenaActor) getActor());
            FloatRange range = new FloatRange(edges.x, edges.y);
            // The screen range is widened by 300 units, so arrival registers slightly before the
            // actor is on screen.
            range.setTolerance(300.0F);
            if (range.contains(((ArenaActor) getActor()).getWorldX())) {
                arrived = true;
                timeToNextEvent = RandomGenerator.PROVIDER.nextLongRange(100L, 8000L);
            }
        }

        long remaining = timeToNextEvent;
        // The countdown fires only once it goes below zero. For example, 150 remaining with dt 200
        // gives -50 and fires, while an exact 0 waits for the next update.
        if (remaining != -1L && (timeToNextEvent = remaining - dt) < 0L) {
            timeToNextEvent = -1L;
            String randomTrackName = (String) ArrayUtil.pickRandom(SportRunScene.TRACK_NAMES);
            CrouchIdleAnimation anim = new CrouchIdleAnimation(1, randomTrackName);
            anim.mixDuration = 0.3F;
            anim.clearOnDispose = true;

            track.submitAction(anim, null);
            track.submitCallback(new ActionHandler(this, 28));
        }
    }
}
