/*
 * Scripts an artist character in a landscape. onStartRequest places the actor, picks a start point
 * and direction from mode, and queues the walk-out steps. onThink queues the painting sequence for
 * modes 0 and 2, then the walk loop, a task behaviour and the return home, and then requests
 * finish. In mode 1 the script sends an interaction request and handles the reply in onResult,
 * which can switch the AI behaviour. onFinishQueued unsubscribes and restores the actor's skin and
 * gait.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaArtist extends ControllerScript implements ResultCallback3 {
    /**
     * Each array is built from its prefix by buildStringArray; onThink indexes the summer tree
     * arrays from 0 to 5.
     */
    public static final String[] summerTreePaintFrames = FlowBuilder.buildStringArray(6, 1, "artist/summer_tree/paint_");
    public static final String[] summerTreeIdleFrames = FlowBuilder.buildStringArray(6, 1, "artist/summer_tree/idle_");
    public static final String[] monalisaPaintFrames = FlowBuilder.buildStringArray(6, 1, "artist/monalisa/paint_");
    public static final String[] monalisaIdleFrames = FlowBuilder.buildStringArray(7, 1, "artist/monalisa/idle_");
    /**
     * Set from the interaction reply in onResult and 0 until one arrives; while it is 0 and flag 2
     * is clear, onStartRequest drops mode 1 to 0.
     */
    public int interactionResult;
    public boolean isWaiting;
    /**
     * Mode 1 is the interaction variant; in onThink, mode 0 paints with a seasonal tree skin and
     * mode 2 with the snowman skin.
     */
    public int mode;

    public GrandpaArtist(int mode) {
        super("grandpa_artist");
        this.mode = mode;
    }

    @Override
    public final void onResult(LabelSpec prec) {
        // Only interaction_response events about the landscape's grandpa are handled. Result 1
        // starts a SceneStep behaviour; any other result is only stored.
        String type = prec.name;
        if (MpLogger.INSTANCE.getRd() && debugEnabled) {
            MpLoggerKt.print("===" + getActor().getName() + ".onEvent(" + type + ")");
        }

        if (type.equals("interaction_response")) {
            ScriptArenaActor item = prec.type;

            if (item == null) {
                Checks.illegalState("Required value was null.");
                return;
            }

            if (item.getActor().equals(this.getLandscape().getGrandpa())) {
                int result = prec.offset;
                this.interactionResult = result;
                if (result == 1) {
                    this.setAiBehavior(new SceneStep(this, item, DisplayMode.NONE, 2));
                }
            }
        }
    }

    @Override
    public final ObjectPair2 getRenderItem(int holderType) {

        ObjectPair2 result;
        // Only holder type 1 is supported; any other value goes to illegalArgument.
        if (holderType == 1) {
            result = new ObjectPair2("artist/home_out", "artist/home_out");
        }
        else {
            Checks.illegalArgument("Failed requirement.");
            result = null;
        }

        return result;
    }

    @Override
    public final float getSpeedFor(int i, String animationName) {

        // Walking animations take the actor's own speed; every other name uses the parent's speed.
        switch (animationName) {
            case "artist/diagonal_walk_45":
            case "artist/diagonal_walk_from_45":
            case "artist/monalisa/diagonal_walk_from_45":
            case "artist/summer_tree/walk2":
            case "artist/walk":
                return ((ArenaActor) this.getActor()).getSpeed();
            default:
                return super.getSpeedFor(i, animationName);
        }
    }

    @Override
    public final void onFinishQueued() {
        // Stops listening for timer events and puts back no extra skin and the walk gait, undoing
        // what onStartRequest and onThink set.
        super.onFinishQueued();
        this.getLandscape().timers.removeListener(this);
        ((Player) this.getActor()).setExtraSkin(null);
        ((Player) this.getActor()).setGaitName("walk");
    }

    @Override
    public final void onStartRequest() {
        SpineGaitActor host = (Player) this.getActor();
        HandTrackedArenaActor arenaActor = (HandTrackedArenaActor) (ArenaActor) this.getActor();
        SettingEntry walkGait = new ArtistWalkAnimation(this, arenaActor);
        walkGait.value = null;
        host.setGait(walkGait);

        float locationX;
        float locationY;
        int direction;
        this.scale = 1.2F;
        this.scaleX = 0.1F;
        Vector2 point;

        if (this.mode == 1) {
            // The listener is added before the request is scheduled. If flag 2 is clear and no
            // reply has set interactionResult, the script falls back to mode 0.
            this.getLandscape().timers.addListener("interaction_response", this);
            LabelSpec avi = new LabelSpec("interaction_request", this, this.flags, 24);
            this.getLandscape().timers.schedule(avi, 0);
            if (!hasFlag(2) && this.interactionResult == 0) {
                this.mode = 0;
            }
        }

        // Mode 1 starts at (-100, -20) facing 7; the other modes start at (0, -50) facing 46.
        if (this.mode == 1) {
            locationX = -100.0F;
            locationY = -20.0F;
            direction = 7;
            point = new Vector2(locationX, locationY);
        } else {
            locationX = 0.0F;
            locationY = -50.0F;
            direction = 46;
            point = new Vector2(locationX, locationY);
        }

        // Mode 2 ends at once when the scene item's actor is hidden.
        if (this.mode == 2 && !this.getSlotData().sceneItemView.getActor().isVisible()) {
            this.requestFinishWith(null);
            return;
        }

        // With flag 1 set, the actor is placed straight at the start point in home state 1 and
        // nothing else is queued.
        if (this.hasFlag(1)) {
            this.setHomeState(1);
            this.teleportWithOffset(direction, point);
            return;
        }
        // Otherwise the home exit, the move to the point and, for modes 0 and 2, the start
        // animation are queued in that order.
        this.enableLayer(1);
        DirectionHandler t = new DirectionHandler(direction, point);
        this.schedule(t, null);
        if (this.mode == 0 || this.mode == 2) {

            DoorTrackHandler p = new DoorTrackHandler(this, "artist/start");
            this.schedule(p, null);

        }

    }

    @Override
    public final void onThink() {

        // A behaviour that has not finished is started before the slot is cleared.
        ArenaInteraction interaction = this.aiBehavior;
        if (interaction != null && !interaction.finished) {
            interaction.start();
        }

        this.setAiBehavior(null);
        if (this.mode == 0 || this.mode == 2) {
            String season = this.getSeasonId();
            ((Player) this.getActor()).setExtraSkin(this.mode == 0 ? StringConcat.concat2("paint_tree/", season) : "paint_object/snowman");

            // Each of the six paint frames may get an idle frame before it, with a one-in-three
            // chance from nextInt(3).
            for (int frame = 0; frame < 6; ++frame) {
                DoorTrackHandler show;

                // Randomly insert an idle pause before some paint frames
                if (this.getRandom().nextInt(3) == 0) {

                    show = new DoorTrackHandler(this, summerTreeIdleFrames[frame]);
                    this.schedule(show, null);

                }

                show = new DoorTrackHandler(this, summerTreePaintFrames[frame]);
                this.schedule(show, null);
            }

            DoorTrackHandler show = new DoorTrackHandler(this, "artist/summer_tree/finish");
            this.schedule(show, null);
        }

        ActionHandler action = new ActionHandler(this, 19);
        this.post(action);


        WalkLoop walkLoop = new WalkLoop(2);
        this.schedule(walkLoop, null);
        TaskBehavior behavior = new TaskBehavior(4);
        this.schedule(behavior, null);
        HomeInCommand homeIn = new PanelScript((Player) this.getActor());
        homeIn.enabled = false;
        // The home-in animation pair depends on mode: monalisa for mode 1, summer tree otherwise.
        homeIn.animState = this.mode == 1 ? new ObjectPair2("artist/monalisa/home_in", "artist/home_in")
                : new ObjectPair2("artist/summer_tree/home_in", "artist/home_in");

        this.schedule(homeIn, null);
        // Finish is requested only after every step above is queued.
        this.requestFinishWith(null);
    }

    @Override
    public final float getTransitionCost(String oldName, String newName) {
        float duration;
        if (oldName.equals("") && newName.equals("artist/start")) {
            duration = 0.0F;
        } else if (newName.equals("artist/home_out")) {
            duration = 0.0F;
        } else if (newName.equals("artist/summer_tree/home_in")) {
            duration = 0.0F;
        } else if (newName.equals("artist/monalisa/home_in")) {
            duration = 0.0F;
        } else if (oldName.equals("artist/summer_tree/finish") && newName.equals("artist/summer_tree/walk2")) {
            duration = 0.0F;
        } else if (oldName.equals("artist/monalisa/finish") && newName.equals("artist/monalisa/diagonal_walk_from_45")) {
            duration = 0.0F;
        } else if (oldName.equals("artist/summer_tree/finish") && newName.equals("artist/diagonal_walk_from_45")) {
            duration = 0.0F;
        } else if (oldName.equals("artist/monalisa/start")) {
            duration = 0.0F;
        } else if (oldName.equals("artist/monalisa/finish")) {
            duration = 0.0F;
        } else if (newName.equals("artist/monalisa/finish")) {
            duration = 0.0F;
        } else {
            duration = super.getTransitionCost(oldName, newName);
        }

        return duration;
    }

    /** Logs the events the artist scene receives (with the debug logger on); off unless a debug build turns it on. */
    public boolean debugEnabled;

    /**
     * The walk-in's first step: queues the home exit (ActorAction's "homeOut") with the given
     * home-out mode, as GoTargetHumanAction.addItemListeners does; the walk to the start point is
     * queued after it.
     */
    private void enableLayer(int mode) {
        this.schedule(new ActorAction(this, mode), null);
    }
}
