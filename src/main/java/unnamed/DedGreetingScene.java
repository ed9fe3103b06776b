/*
 * Arena script "ded_greeting". On prepare it resets a track on the actor. On start it takes a
 * sound stream for the landscape id from the landscape ticker, posts a ModelActionJob with the
 * current speed to the main scheduler, and submits a CrouchIdleAnimation carrying the greeting
 * text.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DedGreetingScene extends ScriptArenaActor {
    public final String greetingText;
    public final String landscapeId;
    public float speed;

    public DedGreetingScene(String text, String str) {
        super("ded_greeting");
        // A null landscape id fails here at construction, not later when the scene starts.
        str.getClass();
        this.greetingText = text;
        this.landscapeId = str;
        // Speed starts at 1 and is passed to the ModelActionJob on each start.
        this.speed = 1.0f;
    }

    @Override
    public final void onPrepare() {
        SpineGaitActor.resetTrack((ArenaActor) getActor(), 1, 2);
    }

    @Override
    public final void onStartRequest() {
        SoundStream soundStream = ((ArenaActor) getActor()).landscapeHost.getTicker().getOrCreateItem(this.landscapeId);
        SpritePlacer sprite = getLazyHelper();
        float f = this.speed;
        sprite.getClass();
        CallbackScheduler callbackScheduler = EngineLocator.main();
        // Without a main scheduler, nothing is posted or submitted; the call goes straight to
        // throwIllegalState.
        if (callbackScheduler != null) {
            // Posted with a zero delay. The animation is submitted right after, regardless of when
            // the job runs.
            callbackScheduler.postDelayed(new ModelActionJob(sprite, soundStream, f, 0), 0L);
            CrouchIdleAnimation crouchIdleAnimation = new CrouchIdleAnimation(1, this.greetingText);
            submitAction(crouchIdleAnimation, null);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
