/*
 * Runs a badminton mini-scene between the player and the grandma view, with the dog brought into
 * the arena as partner. onStartRequest sets up the grandma view, sends the dog to the arena if
 * needed and lifts the shuttle sprite. It then walks the player to a fixed spot beside an arena
 * node. Each onThink advances cycleCount to choose the intro, a rally or the close. onDispose puts
 * both actors back at that spot when the game succeeded and always removes the shuttle sprite.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BadmintonScene extends InteractionPartner {
    public static final String[] loopSounds;
    public PlaceType arenaType;
    public String sceneId;
    public int direction;
    /** The thinks this game has had (onThink counts them: 1 the intro, up to 8 the rallies, then the close), as BathScene counts its own in tickCount. */
    public int cycleCount;

    public final int getSpriteIndex() {
        // Arena ordinal 2 selects navigation node 51; every other arena type uses node 0.
        if (arenaType.ordinal() != 2) {
            return 0;
        }
        return 51;
    }

    public final Vector2 getGroundPlan() {
        // The arena's ground point is the position of the navigation graph node picked by
        // getSpriteIndex.
        return ((Player) getActor()).getScene().navigation.getGraph().getNode(getSpriteIndex()).position;
    }

    public final DogPart getArenaView() {
        return ((Player) getActor()).getScene().dog;
    }

    public final GrandmaCharacter getMapView() {
        return ((Player) getActor()).getScene().grandma;
    }

    public final HandTrackedArenaActor getTargetView() {
        // When sceneId is "grandpa" the player is the target; any other id, including null,
        // targets the grandma view.
        return Intrinsics.areEqual(this.sceneId, "grandpa") ? (Player) getActor() : getMapView();
    }

    public final AppleTreeActor getActorRoot() {
        return ((Player) getActor()).shuttleSprite;
    }

    public final void startCheck() {
        // The dog is sent only if it is not already in arenaType and canMoveTo allows the move, so
        // calling this again on later rallies does nothing once it has arrived.
        if (!Intrinsics.areEqual(getArenaView().getLocation(), this.arenaType) && getArenaView().canMoveTo(this.arenaType)) {
            InteractionPartner.assignAction(this, getArenaView(), new ScriptSetupAction(this, 1));
        }
    }

    /**
     * Each actor is set 273 scaled units behind the node along its facing. For example, node x
     * 1000, scale 0.5 and sign -1 give 1000 + 136.5 = 1136.5.
     */
    public final void positionActors() {
        ((Player) getActor()).setWorldX(getGroundPlan().coords[0] - (((Player) getActor()).getScale() * 273.0f * Engine.directionSign(((Player) getActor()).getDirection())));
        getMapView().setWorldX(getGroundPlan().coords[0] - (getMapView().getScale() * 273.0f * Engine.directionSign(getMapView().getDirection())));
    }

    @Override
    public final void onDispose() {
        // Actors are snapped to their places only on success; otherwise they stay where they were.
        if (this.isSuccess()) {
            positionActors();
        }
        // The shuttle sprite is detached whether or not the game succeeded.
        getActorRoot().removeFromParent();
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        // The grandma view gets setup mode 0 before startCheck may give the dog mode 1.
        InteractionPartner.assignAction(this, getMapView(), new ScriptSetupAction(this, 0));
        startCheck();
        // The dog becomes the partner state's only held actor.
        getPartnerState().holder = new ArenaActor[]{getArenaView()};
        // Prepare Badminton Game
        AnimationGroup liftoff = new AnimationGroup(new Script[0]);
        liftoff.addChild(new ArenaStepTask(getActorRoot()));
        runChild(liftoff, null);
        // The target's offsetX uses the same -273 × scale × sign formula as positionActors, so the
        // player's walk ends where a successful dispose later places it.
        ArenaTarget arenaTarget = new ScriptedLevel(11, '\0');
        arenaTarget.nodeId = getSpriteIndex();
        arenaTarget.direction = this.direction;
        arenaTarget.offsetX = ((Player) getActor()).getScale() * -273.0f * Engine.directionSign(arenaTarget.direction);
        arenaTarget.lockedPosition = true;

        Script task = new SantaGiftDropTask(this, arenaTarget);
        runChild(task, null);
    }

    @Override
    public final void onThink() {
        // While the grandma view is finishing or leaving, each think plays the head-scratch
        // animation and cycleCount does not advance.
        if (isFinishingOrGoing(getMapView())) {
            ScriptArenaActor.runAction(this, "mini_scene/scratch_head");
            return;
        }
        int na = this.cycleCount + 1;
        this.cycleCount = na;
        // The first think posts BadmintonAction 0 and starts the tail sequence and controller mode
        // 2.
        if (na == 1) {
            this.post(new BadmintonAction(this, 0));
            this.runChild(new TailSequenceTask(this), null);
            this.runChild(new BadmintonAnimationController(this, 2), null);
            return;
        }
        // Think 2 always rallies. Thinks 3 to 8 rally only while MpLogger's getRd() is false, so
        // for example think 5 with getRd() true goes straight to the close.
        if (na <= 8 && (na <= 2 || !MpLogger.INSTANCE.getRd())) {
            startCheck();
            this.runChild(new BadmintonAnimationController(this, 1), null);
            return;
        }
        // The close runs controller mode 0 and posts BadmintonAction 1; any think past 8 also
        // lands here.
        this.runChild(new BadmintonAnimationController(this, 0), null);
        this.post(new BadmintonAction(this, 1));
    }

    static {
        // Builds the two loop sound names by suffixing 1 and 2 onto the shared prefix.
        String[] sounds = new String[2];
        for (int i = 0; i < 2; i++) {
            sounds[i] = StringUtil.suffixed(1 + i, "grandpa/badminton/loop_");
        }
        loopSounds = sounds;
    }

    public BadmintonScene(String s, EditorSession context) {
        super(s, context);
    }

}
