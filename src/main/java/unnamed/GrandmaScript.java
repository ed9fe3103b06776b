/*
 * Drives grandma through one of several scripted activities chosen by the constructor. Each
 * constructor passes an event name to ExitEvent and fixes mode and payload, and every overridden
 * hook switches on mode. On start, modes 0 to 5 only make the actor enter. On each think, those
 * modes check that grandma and a partner from the payload both match the activity. In modes 1 to 5
 * she idles once the partner is going to it, and in modes 0 to 5 she walks to a locked target once
 * either stops matching. The milk-bowl mode reserves the arena's shared milkBowl.busy flag on
 * start and frees it on finish, while the ski mode dresses and places grandma, queues a reversed
 * go command and finishes during its own start.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaScript extends ExitEvent {
    /**
     * Chooses the branch every hook runs: 0 cat play, 1 pair ice skating, 2 patty cake, 3 photo, 4
     * snow angels, 5 swings, 6 milk bowl, 7 ski (DogBehavior payload), 8 sled ride
     * (GrandmaSunbatheDrink payload). The constructors set only these nine values.
     */
    public final int mode;
    /**
     * The constructor's argument, which the hooks cast back to the type that goes with mode. Both
     * fields are final, so the pair a constructor sets never changes.
     */
    public final Object payload;

    public GrandmaScript(SnowAngelsBehavior snowAngel) {
        super("grandma-snow-angels");
        this.mode = 4;
        payload = snowAngel;
    }

    /** The village arena grandma acts in (her actor's landscapeHost; SayCommand reads its door). */
    public final VillageArena getScene() {
        // Throws ClassCastException when the actor is not an ArenaActor. In this class only the
        // milk-bowl mode reads the scene.
        return ((ArenaActor) getActor()).landscapeHost;
    }

    public GrandmaScript(String str) {
        super("grandma_milk_bowl_serve");
        this.mode = 6;
        payload = str;
    }

    public GrandmaScript(PairIceSkatingAnimation pairIceSkating) {
        super("grandma-pair-ice-skating");
        this.mode = 1;
        payload = pairIceSkating;
    }

    public GrandmaScript(GrandmaCatTask catTask) {
        super("goCatPlay");
        this.mode = 0;
        payload = catTask;
    }

    public GrandmaScript(GrandmaSunbatheDrink sledRideScript) {
        super("sledRide-grandma");
        this.mode = 8;
        payload = sledRideScript;
    }

    public GrandmaScript(DogBehavior dog) {
        super("grandma_ski_session");
        this.mode = 7;
        this.payload = dog;
        // Ski mode alone sets the inherited finished flag at construction, and its start request
        // also calls finish() itself.
        finished = true;
    }

    private final void clearState() {
    }

    public GrandmaScript(SwingsFinishBehavior swings) {
        super("go");
        this.mode = 5;
        payload = swings;
    }

    public GrandmaScript(PattyCakeClapBehavior pattyCake) {
        super("grandma-patty-cake");
        this.mode = 2;
        payload = pattyCake;
    }

    public GrandmaScript(PhotoPoseBehavior photo) {
        super("grandma-photo");
        this.mode = 3;
        payload = photo;
    }

    @Override
    public boolean isStaticTrack(String animName) {
        // Only patty cake decides by name. There, an animation whose name contains patty_cake,
        // dance or idle is never static: dance/happy/start from onThink gives false, and any other
        // name asks super. Modes 0, 1 and 3 to 7 always answer false, and mode 8 always asks
        // super.
        switch (this.mode) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return false;
            case 2:
                return !StringUtil.contains(animName, "patty_cake", false)
                        && !StringUtil.contains(animName, "dance", false)
                        && !StringUtil.contains(animName, "idle", false)
                        ? super.isStaticTrack(animName) : false;
            default:
                return super.isStaticTrack(animName);
        }
    }

    @Override
    public void onFinishQueued() {
        // The superclass runs first. Modes 0 to 5 have no cleanup of their own.
        super.onFinishQueued();
        switch (this.mode) {
            case 6:
                MpLoggerKt.log("ScriptGrandmaMilkBowlServe.doFinish()");
                // Frees the bowl reserved in onStartRequest, so the next milk-bowl script passes
                // its busy check.
                getScene().milkBowl.busy = false;
                return;
            // Ski cleanup undoes its start: the gait name goes back to walk and the ski cloth skin
            // set at start is cleared.
            case 7:
                ((GrandmaCharacter) getActor()).setGaitName("walk");
                ((GrandmaCharacter) getActor()).setClothSkin(null);
                return;
            case 8:
                // Sled ride touches its payload only if the script had started: it marks the drink
                // started and asks it to finish with null.
                if (started) {
                    GrandmaSunbatheDrink sledRideScript = (GrandmaSunbatheDrink) this.payload;
                    sledRideScript.setDrinkStarted(true);
                    sledRideScript.requestFinishWith(null);
                    break;
                }
                break;
        }
    }

    @Override
    public void onStartRequest() {
        // Modes 0 to 5 only make the actor enter, modes 6 and 7 build their work here, and mode 8
        // has no start action.
        switch (this.mode) {
            case 0:
                ((GrandmaCharacter) getActor()).enter();
                return;
            case 1:
                // Ice skating also sets the inherited paused flag before the actor enters.
                paused = true;
                ((HandTrackedArenaActor) getActor()).enter();
                return;
            case 2:
                ((HandTrackedArenaActor) getActor()).enter();
                return;
            case 3:
                ((HandTrackedArenaActor) getActor()).enter();
                return;
            case 4:
                ((HandTrackedArenaActor) getActor()).enter();
                return;
            case 5:
                ((HandTrackedArenaActor) getActor()).enter();
                return;
            case 6:
                // Precondition: the arena's bowl is free. A second milk-bowl script started before
                // the first finishes throws IllegalStateException instead of sharing the bowl.
                if (getScene().milkBowl.busy) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                getScene().milkBowl.busy = true;
                MpLoggerKt.log("ScriptGrandmaMilkBowlServe.doStart()");
                getScene().state.activate(null);
                // After the arena state is activated, the steps go in this order: a TaskBehavior,
                // two SayCommand steps and a DogCommand. onThink does nothing in this mode, so
                // these carry the whole serve.
                submit(new TaskBehavior(4), null);
                submit(new SayCommand((WalkActor) this), null);
                submit(new SayCommand(this), null);
                submit(new DogCommand(), null);
                break;
            case 7:
                // Activates grandma only if she has not started, so a running actor is not
                // activated a second time.
                if (!((GrandmaCharacter) getActor()).isStarted) {
                    ((GrandmaCharacter) getActor()).activate();
                }
                ((GrandmaCharacter) getActor()).setClothSkin("ski");

                SpineGaitActor spineGaitActor = (GrandmaCharacter) getActor();
                // All three ski gaits share this weight of 0.1, so no entry outweighs another.
                // Each SpriteMotion is built on the DogBehavior payload with its animation name
                // and a speed of 8, 5 or 7.
                Float weight = 0.1f;
                DogBehavior dog = (DogBehavior) this.payload;
                SpriteMotion pushHard = new SpriteMotion(dog, "ski/push_hard");
                pushHard.value = null;
                pushHard.animationName = "ski/push_hard";
                pushHard.speed = 8.0f;
                ObjectPair pushHardEntry = new ObjectPair(weight, pushHard);
                SpriteMotion pushSlow = new SpriteMotion(dog, "ski/push_slow");
                pushSlow.value = null;
                pushSlow.animationName = "ski/push_slow";
                pushSlow.speed = 5.0f;
                ObjectPair pushSlowEntry = new ObjectPair(weight, pushSlow);
                SpriteMotion walk = new SpriteMotion(dog, "ski/walk");
                walk.value = null;
                walk.animationName = "ski/walk";
                walk.speed = 7.0f;
                ObjectPair[] entries = Arrays.copyOf(new ObjectPair[]{pushHardEntry, pushSlowEntry, new ObjectPair(weight, walk)}, 3);
                // Pick one of the ski gaits by weight
                Object picked = new GradientBuilder(Arrays.copyOf(entries, entries.length)).pick();
                // pick() must return a gait. A null result stops the start with
                // IllegalStateException before setGait runs.
                if (picked == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                spineGaitActor.setGait((SpriteMotion) picked);
                ((GrandmaCharacter) getActor()).updateWorldXForDirection();
                // Unless flag 1 is set, grandma is moved 1000 units against her facing. With
                // direction sign 1 and worldX 200 she lands at -800; with sign -1 she lands at
                // 1200.
                if (!hasFlag(1)) {
                    PhysicsBodyActor actor = (GrandmaCharacter) getActor();
                    actor.setWorldX(actor.getWorldX() - ((GrandmaCharacter) getActor()).getDirectionSign() * 1000.0f);
                }
                // The go command is queued reversed and finish() follows at once, so the script
                // ends inside its own start request.
                CommandGo commandGo = new CommandGo();
                commandGo.reverse = true;
                enqueue(commandGo, null);
                finish();
                break;
        }
    }

    @Override
    public void onThink() {
        // Modes 1 to 5 share one shape: grandma and the payload's partner must both match the
        // activity name. While the partner is not yet going to it, the think returns with nothing
        // queued; once it is, grandma runs idle/0. When either stops matching, she walks to a
        // locked target and submits a DogCommand.
        switch (this.mode) {
            case 0:
                SpineGaitActor actor = (GrandmaCharacter) getActor();
                GrandmaCatTask grandmaCatTask = (GrandmaCatTask) this.payload;
                CatActor catActor = grandmaCatTask.sprite;
                // Cat play: while both match but the cat is not yet going to cat_play_grandma, the
                // cat's script is stepped and a callback carrying the payload is submitted. Once
                // the cat is going, grandma plays her idle animation through a DogCommand and
                // waits via delay(100L).
                if (actor.isActivityMatching("cat_play_grandma") && catActor.isActivityMatching("cat_play_grandma")) {
                    if (!Checks.equalsNullSafe(catActor.getGoingActivity(), "cat_play_grandma")) {
                        enqueue(new ArenaStepTask(catActor.getScript()), null);
                        submitCallback(new DispatchCallback(27, this, grandmaCatTask));
                        break;
                    }
                    submit(new DogCommand(((HandTrackedArenaActor) getActor()).idleAnimation(), 2), null);
                    delay(100L);
                    return;
                }
                // Either actor stopped matching, so grandma takes the idle/45 action before
                // walking off to the locked target.
                ScriptArenaActor.runActionInstant(this, "idle/45");
                ArenaTarget scriptedLevel = new ScriptedLevel(13, (byte) 0);
                scriptedLevel.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel), null);
                submit(new DogCommand(), null);
                return;
            case 1:
                SpineGaitActor actor2 = (HandTrackedArenaActor) getActor();
                PairIceSkatingAnimation pairIceSkatingAnimation = (PairIceSkatingAnimation) this.payload;
                // Unlike the other paired modes, the activity name comes from the payload's
                // skatingName, and the partner is the payload's context.
                SpineGaitActor spineGaitActor = pairIceSkatingAnimation.context;
                String str = pairIceSkatingAnimation.skatingName;
                if (actor2.isActivityMatching(str) && spineGaitActor.isActivityMatching(str)) {
                    if (!Checks.equalsNullSafe(spineGaitActor.getGoingActivity(), str)) {
                        return;
                    }
                    ScriptArenaActor.runActionInstant(this, "idle/0");
                    return;
                }
                ArenaTarget scriptedLevel2 = new ScriptedLevel(13, (byte) 0);
                scriptedLevel2.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel2), null);
                submit(new DogCommand(), null);
                return;
            case 2:
                SpineGaitActor actor3 = (HandTrackedArenaActor) getActor();
                PattyCakeClapBehavior pattyCakeClapBehavior = (PattyCakeClapBehavior) this.payload;
                SpineGaitActor spineGaitActor2 = pattyCakeClapBehavior.actor;
                String str2 = "patty_cake";
                if (actor3.isActivityMatching(str2) && spineGaitActor2.isActivityMatching(str2)) {
                    if (!Checks.equalsNullSafe(spineGaitActor2.getGoingActivity(), str2)) {
                        return;
                    }
                    ScriptArenaActor.runActionInstant(this, "idle/0");
                    return;
                }
                // A confused patty cake ends with the happy dance (start, default and end, in that
                // order) before grandma walks away. These names contain dance, so isStaticTrack
                // treats them as non-static in this mode.
                if (pattyCakeClapBehavior.isConfused) {
                    ScriptArenaActor.runActionInstant(this, "dance/happy/start");
                    ScriptArenaActor.runActionInstant(this, "dance/happy/default");
                    ScriptArenaActor.runActionInstant(this, "dance/happy/end");
                }
                ArenaTarget scriptedLevel3 = new ScriptedLevel(13, (byte) 0);
                scriptedLevel3.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel3), null);
                submit(new DogCommand(), null);
                return;
            // Photo, snow angels and swings repeat the ice-skating steps, each with a fixed name
            // and with the partner taken from grandpa, snowAngel or swingActor.
            case 3:
                SpineGaitActor actor4 = (HandTrackedArenaActor) getActor();
                SpineGaitActor actor5 = ((PhotoPoseBehavior) this.payload).grandpa;
                if (actor4.isActivityMatching("photo") && actor5.isActivityMatching("photo")) {
                    if (!Checks.equalsNullSafe(actor5.getGoingActivity(), "photo")) {
                        return;
                    }
                    ScriptArenaActor.runActionInstant(this, "idle/0");
                    return;
                }
                ArenaTarget scriptedLevel4 = new ScriptedLevel(13, (byte) 0);
                scriptedLevel4.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel4), null);
                submit(new DogCommand(), null);
                return;
            case 4:
                SpineGaitActor actor6 = (HandTrackedArenaActor) getActor();
                SpineGaitActor spineGaitActor3 = ((SnowAngelsBehavior) this.payload).snowAngel;
                if (actor6.isActivityMatching("snow_angels") && spineGaitActor3.isActivityMatching("snow_angels")) {
                    if (!Checks.equalsNullSafe(spineGaitActor3.getGoingActivity(), "snow_angels")) {
                        return;
                    }
                    ScriptArenaActor.runActionInstant(this, "idle/0");
                    return;
                }
                ArenaTarget scriptedLevel5 = new ScriptedLevel(13, (byte) 0);
                scriptedLevel5.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel5), null);
                submit(new DogCommand(), null);
                return;
            case 5:
                SpineGaitActor actor7 = (HandTrackedArenaActor) getActor();
                SpineGaitActor spineGaitActor4 = ((SwingsFinishBehavior) this.payload).swingActor;
                if (actor7.isActivityMatching("swings") && spineGaitActor4.isActivityMatching("swings")) {
                    if (!Checks.equalsNullSafe(spineGaitActor4.getGoingActivity(), "swings")) {
                        return;
                    }
                    ScriptArenaActor.runActionInstant(this, "idle/0");
                    return;
                }
                ArenaTarget scriptedLevel6 = new ScriptedLevel(13, (byte) 0);
                scriptedLevel6.lockedPosition = true;
                enqueue(new GoTargetHumanAction(scriptedLevel6), null);
                submit(new DogCommand(), null);
                return;
            // Milk bowl needs no think step, because all its steps were submitted at start.
            case 6:
                return;
            default:
                // Reached only by mode 8, the sled ride.
                super.onThink();
                return;
        }
    }
}
