/*
 * Scripted scene for the grandma character whose behavior is chosen by the int mode: every
 * overridden hook switches on mode, and a mode with no case in a hook falls back to the
 * superclass, except onDispose, which then does nothing, and onStartRequest, which then runs the
 * watering-can script. The one-argument constructor always gives mode 0 under the name
 * "grandma-snowball", and the two-argument one takes both. Mode 0 plays the snowball game with
 * grandpa, mode 1 the mermaid fright and mode 2 the sled; mode 3 lets every input pass. Work is
 * queued as steps through addStep and startStep, and a scene that ends by itself closes with
 * requestFinishWith(null).
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaSnowballScene extends ExitEvent {
    public final int mode;

    /**
     * The SnowballEncounter argument is not kept: this form always builds mode 0.
     */
    public GrandmaSnowballScene(SnowballEncounter db) {
        super("grandma-snowball");
        mode = 0;
    }

    @Override
    public InputResult handleAction(String m) {
        // Mode 3 returns PASS for every action, so the superclass never sees it; handleEvent below
        // does the same for events.
        switch (mode) {
            case 3:
                return InputResult.PASS;
        }
        return super.handleAction(m);
    }

    @Override
    public InputResult handleEvent(LiteralMatcher event) {
        switch (mode) {
            case 3:
                return InputResult.PASS;
        }
        return super.handleEvent(event);
    }

    @Override
    public boolean isIdle() {
        switch (mode) {
            case 3:
                // In mode 3 the scene counts as idle only while the environment is inactive and
                // the season is anything but "winter".
                return !getEnvironment().isActive() && !(LangUtils.areEqual(getSeason(), "winter"));
        }
        return super.isIdle();
    }

    @Override
    public boolean isStaticTrack(String s) {
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException for a null track name before any matching
                // is done.
                s.getClass();
                // In mode 0 a track whose name contains "play_snowballs" or "idle" is never
                // static; every other name is left to the superclass.
                return !StringSearch.contains(s, "play_snowballs", false) && !StringSearch.contains(s, "idle", false) ? super.isStaticTrack(s) : false;
            case 2:
                s.getClass();
                // In mode 2 only the exact name "sled/default" is static.
                return s.equals("sled/default");
            case 3:
                s.getClass();
                return false;
        }
        return super.isStaticTrack(s);
    }

    /** Hands the grandma back: the scene gives up its control of her. */
    public final void release() {
        ((ArenaActor) getActor()).releaseControl();
    }

    @Override
    public void onDispose() {
        switch (mode) {
            // Mode 1 clears the activity and then gives up control of the actor through release().
            case 1:
                ((GrandmaCharacter) getActor()).clearActivity();
                release();
                break;
            case 2:
                // Mode 2 expects the activity to be null already; only then is it reset, and
                // anything else is a check failure.
                if (((GrandmaCharacter) getActor()).getActivity() == null) {
                    ((GrandmaCharacter) getActor()).resetActivity();
                    break;
                } else {
                    Checks.fail("Check failed.");
                    break;
                }
        }
    }

    @Override
    public final void onStartRequest() {
        switch (mode) {
            // Mode 0 only prepares the actor here; the game itself is driven from onThink.
            case 0:
                ((ArenaActor) getActor()).prepare();
                return;
            case 1:
                // Mode 1 requires the "activity_mermaid" activity: it is cleared, a say step and
                // then the "mermaid/fright" peek track are queued, and the scene asks to finish;
                // any other activity is a check failure.
                if (LangUtils.areEqual(((GrandmaCharacter) getActor()).getActivity(), "activity_mermaid")) {
                    ((GrandmaCharacter) getActor()).clearActivity();
                    addStep(new SayCommand(this), null);
                    addStep(new DoorTrackHandler("mermaid/fright", PeekWalkMode.PEEK), null);
                    requestFinishWith(null);
                    return;
                }
                Checks.fail("Check failed.");
                return;
            case 2:
                // Mode 2 starts with the "sled/default" action and then picks its pages in
                // onThink.
                ScriptArenaActor.runAction(this, "sled/default");
                return;
        }
        // Any mode other than 0, 1 and 2 runs watering-can start, a spine-track step and
        // watering-can end in that order, then asks to finish.
        ScriptArenaActor.runAction(this, "watering_can/start");
        addStep(new SpineTrackController(this), null);
        ScriptArenaActor.runAction(this, "watering_can/end");
        requestFinishWith(null);
    }

    @Override
    public void onThink() {
        switch (mode) {
            case 0:
                // When both grandma and grandpa match "snowball", grandma switches to "idle/0"
                // only if grandpa's activity is exactly "snowball"; otherwise she is left as she
                // is this tick.
                if (((ArenaActor) getActor()).isActivityMatching("snowball") && getLandscape().getGrandpa().isActivityMatching("snowball")) {
                    if (LangUtils.areEqual(getLandscape().getGrandpa().getActivity(), "snowball")) {
                        ScriptArenaActor.runActionInstant(this, "idle/0");
                        return;
                    }
                    return;
                }
                // If either of them is not yet in the snowball activity, grandma is sent to a
                // fixed target with its position locked, followed by a DogCommand step.
                ArenaTarget settings = new ScriptedLevel(13, (byte) 0);
                settings.lockedPosition = true;
                startStep(new GoTargetHumanAction(settings), null);
                addStep(new DogCommand(), null);
                return;
            case 2:
                // Mode 2 picks one of three sled page selectors, weighted 0.1, 0.1 and 1.0, and
                // invokes it; a null pick is a check failure.
                Object m = new GradientBuilder(new ObjectPair[]{new ObjectPair(Float.valueOf(0.1f), new SledPageSelector(this, 0)), new ObjectPair(Float.valueOf(0.1f), new SledPageSelector(this, 1)), new ObjectPair(Float.valueOf(1.0f), new SledPageSelector(this, 2))}).pick();
                if (m != null) {
                    ((NoArgAction) m).invoke();
                    return;
                } else {
                    Checks.fail("Required value was null.");
                    return;
                }
        }
        // Modes 1 and 3, and any other value, think as the superclass does.
        super.onThink();
    }

    public GrandmaSnowballScene(String name, int mode) {
        super(name);
        this.mode = mode;
    }
    /** Starts a sub-script as the scene's next step (mode 0 sends the actor after its target), as submitScript. */
    public final void startStep(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }
}
