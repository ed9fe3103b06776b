/*
 * Runs one scripted spine action for one of several script types. The int state says which type
 * target holds and which branch runs. Each typed constructor sets state, target, actionId and
 * label together, so every cast inside the switches depends on state and target being a matching
 * pair. update2 takes the frame time, onFinishing plays the animation named by actionId, and
 * describe reports label. In state 4, onFinishing raises the shared feedPending flag and update2
 * clears it once.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DoorTrackHandler extends ScopedSceneTask {
    /**
     * Spine animation name to play; in state 1 it may be null, and onFinishing then falls back to
     * the actor's homeTracks token.
     */
    public final String actionId;
    /**
     * Value describe returns in every state: "action" for the GrandmaBenchScript and DogScript
     * constructors, "newHomeOut" for the PeekWalkMode ones, and otherwise "action(" plus actionId
     * plus ")", e.g. "action(idle)" for actionId "idle".
     */
    public final String label;
    /**
     * Branch selector set by the constructor: 0 GrandmaBenchScript, 1 PeekWalkMode, 2 DogScript, 3
     * GrandpaArtist, 4 ChickenFeedingScript, 5 GrandpaSnowmanStep, 6 DiggingScene, which reaches
     * onFinishing through its default arm.
     */
    public int state;
    /**
     * Either the script the action works on or, in state 1, a PeekWalkMode value; it is typed
     * Object, so each branch casts it according to state.
     */
    public final Object target;

    public VillageArena getLandscapeModel() {
        return getActor().requireArena();
    }

    public HandTrackedArenaActor getActor() {
        return (HandTrackedArenaActor) ((ScriptArenaActor) getOwner()).getActor();
    }

    @Override
    public void update2(float f) {
        switch (this.state) {
            // The bench state ticks the bench script's own animation before the shared
            // animateAndThen step.
            case 0:
                ((GrandmaBenchScript) this.target).tickAnimation(f);
                animateAndThen(f, new DefaultProviderFactory(9));
                return;
            case 2:
                animateAndThen(f, new DefaultProviderFactory(9));
                return;
            case 3:
                animateAndThen(f, new DefaultProviderFactory(9));
                return;
            case 4:
                ChickenFeedingScript feedingScript = (ChickenFeedingScript) this.target;
                SpineTrackEntry spineTrackEntry = ((ArenaActor) feedingScript.getActor()).trackEntries[0];
                // Feeding only happens during the chicken-feed action, and only while the flag
                // raised in onFinishing is still set.
                if (AppUtilsKt.equalsNullSafe(this.actionId, "bench/bench_idle_feed_chicken") && feedingScript.feedPending) {
                    // Waits until the track is past its midpoint. For example, track time 1.2 of a
                    // 2.0 duration gives 0.6, which passes. A missing track entry skips the check
                    // for this frame.
                    if (spineTrackEntry != null && spineTrackEntry.getTrackTime() / spineTrackEntry.getTrackDuration() > 0.5f) {
                        FlockManager flockManager = feedingScript.getLandscape().getChickenFlock();
                        // Every chicken in the flock gets a SwitchFunction1 carrying navigation
                        // node 34 and that node's position.
                        Vector2 position = flockManager.landscape.navigation.getGraph().getNode(34).position;
                        flockManager.forEachChicken(new SwitchFunction1(34, 2, position));
                        // Cleared so the flock is sent only once per feed action.
                        feedingScript.feedPending = false;
                    }
                }
                animateAndThen(f, new DefaultProviderFactory(9));
                // The feeding script's own animation ticks after the shared step.
                feedingScript.tickAnimation(f);
                return;
            case 5:
                // Only the snowman state uses animateAndCheck, with a callback bound back to this
                // handler.
                animateAndCheck(f, new SwitchTask2(27, this, new LambdaDispatcher2(this, 16)));
                return;
            case 6:
                animateAndThen(f, new DefaultProviderFactory(9));
                return;
            // State 1 and any unlisted value fall through to the superclass update.
            default:
                super.update2(f);
                return;
        }
    }

    @Override
    public void onStart() {
        switch (this.state) {
            case 1:
                // The peek/walk state clears the actor's pseudo-Z to NaN before the usual start;
                // onFinishing later sets it to 1219.
                getActor().setPseudoZ(Float.NaN);
                super.onStart();
                return;
            default:
                super.onStart();
                return;
        }
    }

    @Override
    public final String describe() {
        // Every arm returns label, so the result never depends on state.
        switch (this.state) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 4:
                return this.label;
            case 5:
                return this.label;
            default:
                return this.label;
        }
    }

    @Override
    public final void onFinishing() {
        switch (this.state) {
            case 0:
                GrandmaBenchScript grandmaBenchScript = (GrandmaBenchScript) this.target;
                // Plays actionId on track 0 of the bench script's spine controller.
                grandmaBenchScript.getLazySpineController().play(0, this.actionId, false, false);
                // After the bench idle, while interactionCount is 0 or 1, an "interaction_request"
                // timer is scheduled with delay 0, passing the script and its flags. Any other
                // action or count stops here.
                if (AppUtilsKt.equalsNullSafe(this.actionId, "bench/idle") && grandmaBenchScript.interactionCount < 2) {
                    grandmaBenchScript.getLandscape().timers.schedule(new LabelSpec("interaction_request", grandmaBenchScript, grandmaBenchScript.flags, 24), 0);
                    return;
                }
                return;
            case 1:
                HandTrackedArenaActor actor = getActor();
                Object mode = this.target;
                // PEEK places the actor at the day-night cycle's peek X with Z 1219. Any other
                // mode, such as WALK from the no-arg constructor, uses navigation node 2's
                // position.
                actor.setWorldPositionXZ(mode == PeekWalkMode.PEEK ? new Vector2(getLandscapeModel().dayNightCycle.getPeekX(), 1219.0f) : getActor().landscapeHost.navigationProvider.getGraph().getNode(2).position);
                // Pseudo-Z, direction and visibility are set after the position, replacing the NaN
                // pseudo-Z set in onStart.
                getActor().setPseudoZ(1219.0f);
                getActor().setDirection(2);
                getActor().setVisible(true);
                String animationName = this.actionId;
                // A null actionId falls back to the commenterToken of the actor's homeTracks. With
                // no homeTracks, Failures.illegalState is called and no animation plays.
                if (animationName == null) {
                    CommentRequestBody commentRequestBody = getActor().homeTracks;
                    if (commentRequestBody == null) {
                        Failures.illegalState("Required value was null.");
                        return;
                    }
                    animationName = commentRequestBody.commenterToken;
                }
                // The animation's onEvent signal is connected to an ActionCallback bound to this
                // handler.
                SpineGaitActor.playAnimation(getActor(), 0, animationName, false, false, 0.0f, 0.0f, 120).getOnEvent().connect(new ActionCallback(this, 25));
                return;
            case 2:
                DogScript dogScript = (DogScript) this.target;
                // For the two petting actions, the actor that owns the dog's spine controller has
                // its actions stopped first.
                if (AppUtilsKt.equalsNullSafe(this.actionId, "lie/petting_grandpa") || AppUtilsKt.equalsNullSafe(this.actionId, "lie/petting_grandma")) {
                    ((ArenaActor) dogScript.getLazySpineController().owner.getActor()).stopActions();
                }
                getArena().setVisible(true);
                dogScript.getLazySpineController().play(0, this.actionId, false, false);
                return;
            case 3:
                GrandpaArtist grandpaArtist = (GrandpaArtist) this.target;
                // The artist's animator velocity is zeroed in all three components before the new
                // action plays.
                float[] velocity = grandpaArtist.getLazyAnimator().velocity.components;
                velocity[0] = 0.0f;
                velocity[1] = 0.0f;
                velocity[2] = 0.0f;
                // isWaiting is left set by an earlier "artist/monalisa/start". The next action
                // flips the artist's direction and clears it.
                if (grandpaArtist.isWaiting) {
                    grandpaArtist.isWaiting = false;
                    grandpaArtist.setArenaDirection(DirectionUtils.flipDirection(grandpaArtist.getDirection2()));
                }
                // Raised only for the monalisa start action, so only the action after it triggers
                // the flip above.
                grandpaArtist.isWaiting = AppUtilsKt.equalsNullSafe(this.actionId, "artist/monalisa/start");
                grandpaArtist.getLazySpineController().play(0, this.actionId, false, false);
                return;
            case 4:
                ChickenFeedingScript feedingScript = (ChickenFeedingScript) this.target;
                // Raised here and consumed in update2 once the feed action passes halfway.
                feedingScript.feedPending = true;
                feedingScript.getLazySpineController().play(0, this.actionId, false, false);
                return;
            case 5:
                GrandpaSnowmanStep grandpaSnowmanStep = (GrandpaSnowmanStep) this.target;
                float[] snowmanVelocity = grandpaSnowmanStep.getLazyAnimator().velocity.components;
                snowmanVelocity[0] = 0.0f;
                snowmanVelocity[1] = 0.0f;
                snowmanVelocity[2] = 0.0f;
                // The grandpa actor plays actionId prefixed with "snowman/", e.g. "roll" becomes
                // "snowman/roll". The snowman itself then plays the bare actionId.
                SpineGaitActor.playAnimation((ArenaActor) grandpaSnowmanStep.getActor(), 0, StringUtil.concat("snowman/", this.actionId), false, false, 0.0f, 0.0f, 124);
                Vector2 vector2 = grandpaSnowmanStep.getNavigation().getNode(8).position;
                grandpaSnowmanStep.getSnowman().setVisible(true);
                grandpaSnowmanStep.getSnowman().setScale(getArena().getScale());
                // The snowman sits at navigation node 8 offset by +90 in X and -80 in Z, so a node
                // at (100, 300) gives X 190 and Z 220. It also copies the arena's scale and
                // direction.
                grandpaSnowmanStep.getSnowman().setWorldX(vector2.components[0] + 90.0f);
                grandpaSnowmanStep.getSnowman().setWorldZ(vector2.components[1] + -80.0f);
                grandpaSnowmanStep.getSnowman().setDirection(getArena().getDirection());
                grandpaSnowmanStep.getSnowman().spineObject.setUseCulling(false);
                SpineGaitActor.playAnimation(grandpaSnowmanStep.getSnowman(), 0, this.actionId, false, false, 0.0f, 0.0f, 124);
                return;
            // State 6 and any unlisted value treat target as a DiggingScene and play actionId on
            // its spine controller.
            default:
                ((DiggingScene) this.target).getLazySpineController().play(0, this.actionId, false, false);
                return;
        }
    }

    public DoorTrackHandler(ChickenFeedingScript feedingScript, String str) {
        // Each constructor sets state and target together, and they must match the casts in the
        // switches.
        this.state = 4;
        this.target = feedingScript;
        this.actionId = str;
        this.label = StringConcat.concat("action(", str, ")");
    }

    public DoorTrackHandler(DogScript dogScript, String str) {
        this.state = 2;
        this.target = dogScript;
        this.actionId = str;
        this.label = "action";
    }

    public DoorTrackHandler(GrandpaSnowmanStep grandpaSnowmanStep, String str) {
        this.state = 5;
        this.target = grandpaSnowmanStep;
        this.actionId = str;
        this.label = StringConcat.concat("action(", str, ")");
    }

    public DoorTrackHandler(DiggingScene diggingScene, String str) {
        this.state = 6;
        this.target = diggingScene;
        this.actionId = str;
        this.label = StringConcat.concat("action(", str, ")");
    }

    public DoorTrackHandler(GrandmaBenchScript grandmaBenchScript, String str) {
        this.state = 0;
        this.target = grandmaBenchScript;
        this.actionId = str;
        this.label = "action";
    }

    public DoorTrackHandler(GrandpaArtist grandpaArtist, String str) {
        this.state = 3;
        this.target = grandpaArtist;
        this.actionId = str;
        this.label = StringConcat.concat("action(", str, ")");
    }

    /**
     * A WALK-mode peek/walk handler with no actionId, so onFinishing uses the homeTracks fallback.
     */
    public DoorTrackHandler() {
        this(null, PeekWalkMode.WALK);
    }

    /**
     * State 1 keeps the mode in target and uses the fixed label "newHomeOut".
     */
    public DoorTrackHandler(String str, PeekWalkMode peekWalkMode) {
        this.state = 1;
        this.actionId = str;
        this.target = peekWalkMode;
        this.label = "newHomeOut";
    }
}
