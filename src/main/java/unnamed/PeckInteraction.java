package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class PeckInteraction extends CatBase implements ResultCallback3 {
    public static final Vector2 PRIMARY_POINT = new Vector2(135.0F, 90.0F);
    public static final Vector2 SECONDARY_POINT = new Vector2(270.0F, 0.0F);
    public int responseValue;
    public ScriptArenaActor responseTarget;
    public boolean toggled;
    /**
     * The cat's place on the grandma's lap, the offset the release step moves it back by
     * (ArenaStepTask type 0): the interaction's primary point.
     */
    public static final Vector2 RIGHT_ANGLE = PRIMARY_POINT;
    /** Set while the cat sits in the host's arms; the release step clears it (ArenaStepTask type 0). */
    public boolean pending;

    /** The script that answered the interaction request and hosts the cat (responseTarget). */
    public final ScriptArenaActor getHostActor() {
        return this.responseTarget;
    }


    @Override
    public final void onRelease() {
        if (this.running) {
            this.finish();
        }
    }

    @Override
    public final void onDispose() {
        // Records when the interaction ended so later logic can measure time since the last
        // interaction.
        this.getLandscape().getVisitLog().lastGrandmaBenchTime = Clock2.getCurrentTime();
    }

    @Override
    public final void onResumed() {
        // Listens for replies to the "interaction_request" event sent in onThink; onPaused
        // removes the listener again.
        this.getLandscape().timers.addListener("interaction_response", this);
    }

    @Override
    public final void onPaused() {
        this.getLandscape().timers.removeListener("interaction_response", this);
    }

    @Override
    public final void onResult(LabelSpec labelSpec) {
        ((ArenaActor) this.getActor()).landscapeView.getRenderer().getThreadController().checkThread();
        // Only "interaction_response" events carry a response value and target; other events are
        // ignored apart from the thread check.
        if (labelSpec.name.equals("interaction_response")) {
            this.responseValue = labelSpec.offset;
            this.responseTarget = labelSpec.type;
        }
    }

    @Override
    public final void onThink() {
        // The interaction gives up after 60 seconds.
        if (getElapsedSeconds() >= 60.0f) {
            if (this.running) {
                this.finish();
                return;
            }
        } else {
            // Reset before sending, because a listener handling the request may write 1 into
            // responseValue through onResult during the send.
            this.responseValue = 0;
            this.getLandscape().timers.schedule(new LabelSpec("interaction_request", this, this.flags, 24), 0);
            // A response of 1 needs a target; a missing target is treated as an illegal state.
            if (this.responseValue == 1) {
                ScriptArenaActor scriptArenaActor = this.responseTarget;
                if (scriptArenaActor == null) {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
                ActorInteraction interaction = new ActorInteraction(this, scriptArenaActor, DisplayMode.BOTH);
                interaction.mode = DisplayMode.values()[2];
                this.startChild(interaction);
            }
            // With no child started, the actor yawns and waits 2 to 9 seconds before thinking
            // again. nextLong's upper bound is exclusive, so 10 is never drawn, and the value is
            // multiplied by 1000 to get milliseconds.
            if (this.subScript == null) {
                ScriptArenaActor.runActionInstant(this, "idle/yawns_in_profile");
                this.submitAction(new WaitAction(this.getRandom().nextLong(2L, 10L) * 1000L), null);
                return;
            }
        }
    }

    public PeckInteraction(String string) {
        super(string);
    }

}
