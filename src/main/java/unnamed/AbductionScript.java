/*
 * Scripts a dog's abduction scene on top of TimedArenaComponent. onInit removes the dog's scene
 * attachment, extra skins, mouth skeleton and UFO bone skeleton. onBind rolls a random daytime
 * flag and a random skin variant. thinkingA and thinkingB each accept only an AbductionLandscape
 * and queue a chain of animations, named through buildActorPath and separated by CommandBarrier
 * entries, followed by fly-away steps and handler callbacks. Those chains read the fields set by
 * onBind; without onBind, skinVariant keeps its constructor value of 2 and isDaytime stays false.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AbductionScript
extends TimedArenaComponent {
    /**
     * Shared zero vector, assigned once in the static block.
     */
    public static final Vector2 ZERO;
    public final DogPart actor;
    public boolean flagged;
    /**
     * Chosen at random in onBind; in thinkingB it selects the branch that loads the UFO bone
     * skeleton.
     */
    public boolean isDaytime;
    /**
     * 1 or 2 after onBind, 2 before it; gives the x sign of the fly velocity in thinkingA.
     */
    public int skinVariant;

    static {
        new Vector2(-902.0f, 1622.0f);
        ZERO = new Vector2(0.0f, 0.0f);
    }

    public AbductionScript(UfoArena ufoArena, DogPart dogPart) {
        super(ufoArena, dogPart);
        // getClass() is called only to fail with a NullPointerException when ufoArena is null.
        ufoArena.getClass();
        this.actor = dogPart;
        this.skinVariant = 2;
    }

    /**
     * Prefixes an animation name according to the actor type: a UfoArena gets "abduction/dog/" and
     * a DogPart gets "scene/abduction/", while any other actor raises an illegal-state error that
     * names it. For example, a UfoArena with "down" yields "abduction/dog/down".
     */
    public static String buildActorPath(ArenaActor arenaActor, String string) {
        StringBuilder stringBuilder;
        if (arenaActor instanceof UfoArena) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("abduction/dog");
            stringBuilder.append("/");
            stringBuilder.append(string);
            return stringBuilder.toString();
        }
        if (arenaActor instanceof DogPart) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("scene/abduction");
            stringBuilder.append("/");
            stringBuilder.append(string);
            return stringBuilder.toString();
        }
        ThrowHelpers.throwIllegalState(CommonHelpers.concat2("Unexpected actor ", arenaActor.getName()));
        return null;
    }

    @Override
    public final void onInit() {
        // Detaches the dog from the scene model only when it is attached. It then clears the extra
        // skins to an empty array, removes the skeleton in the "mouth" slot and takes the UFO bone
        // skeleton off its parent.
        SpineGaitActor spineGaitActor = this.sceneModel;
        DogPart dogPart = this.actor;
        if (spineGaitActor.hasAttachedSkeleton(dogPart)) {
            spineGaitActor.detachActor(dogPart);
        }
        dogPart.extraSkins = new String[0];
        dogPart.spineObject.removeSkeletonFromSlot("mouth");
        dogPart.ufoBoneSkeleton.removeFromParent();
    }

    @Override
    public final void onBind() {
        RandomBase randomBase = RandomGenerator.PROVIDER;
        // Two independent coin flips: one sets the daytime flag, the other picks skin variant 1 or
        // 2 with equal odds.
        this.isDaytime = randomBase.nextBoolean();
        int n = randomBase.nextBoolean() ? 1 : 2;
        this.skinVariant = n;
    }

    @Override
    public final void thinkingA(ScriptArenaActor scriptArenaActor) {
        // Steps are queued in a fixed order: down, idle_free, start or start_right, idle_up, end,
        // with a CommandBarrier before each one. A script that is not an AbductionLandscape fails
        // the requirement check instead.
        if (scriptArenaActor instanceof AbductionLandscape) {
            ArenaActor arenaActor = (ArenaActor)scriptArenaActor.getActor();
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "down"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "idle_free"));
            scriptArenaActor.add(new CommandBarrier(), null);
            DogPart dogPart = this.actor;
            // A dog direction of 2 plays "start"; any other direction plays "start_right".
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, dogPart.getDirection() == 2 ? "start" : "start_right"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "idle_up"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "end"));
            scriptArenaActor.add(new CommandBarrier(), null);
            AnimationNameResolver flyAction = new AnimationNameResolver(0.2f, 0);
            flyAction.animationName = "fly/default_dog";
            // The horizontal speed sign comes from skinVariant, with no vertical or depth motion;
            // AbductionCallback kind 0 is attached to this fly step.
            flyAction.velocity = new Vector3(DirectionUtils.directionSign(this.skinVariant), 0.0f, 0.0f);
            scriptArenaActor.add(flyAction, new AbductionCallback(this, 0));
            // Handler codes 23 and 24 are queued after the fly step, in that order.
            scriptArenaActor.addCallback(new ArenaActionHandler(scriptArenaActor, 23));
            scriptArenaActor.addCallback(new ArenaActionHandler(scriptArenaActor, 24));
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public final void thinkingB(ScriptArenaActor scriptArenaActor) {
        if (scriptArenaActor instanceof AbductionLandscape) {
            ArenaActor arenaActor = (ArenaActor)scriptArenaActor.getActor();
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "down"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "idle_free"));
            scriptArenaActor.add(new CommandBarrier(), null);
            // Unlike thinkingA, the start is split in two. AbductionCallback kind 1 is queued
            // between start_1 and start_2, with no barrier between them.
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "start_1"));
            scriptArenaActor.addCallback(new AbductionCallback(this, 1));
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "start_2"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "idle_up"));
            scriptArenaActor.add(new CommandBarrier(), null);
            ScriptArenaActor.runAction(scriptArenaActor, AbductionScript.buildActorPath(arenaActor, "end"));
            scriptArenaActor.add(new CommandBarrier(), null);
            // Flies away with the fly_1 animation, with DeferredAction5 code 10 set as its spine
            // state.
            CrouchIdleAnimation crouchIdleAnimation = new CrouchIdleAnimation(AbductionScript.buildActorPath(arenaActor, "fly_1"), 2);
            crouchIdleAnimation.spineState = new DeferredAction5(this, 10);
            scriptArenaActor.add(crouchIdleAnimation, null);
            boolean bl = this.isDaytime;
            long l = 60000L;
            // Daytime first waits for the UFO bone skeleton's load task and then runs
            // ActionLambda2 code 12; night queues handler code 25 instead. Both then delay 5000 ms
            // when MpLogger's getRd() is true, otherwise 60000 ms.
            if (bl) {
                AbductionLandscape timedScript = (AbductionLandscape)scriptArenaActor;
                timedScript.add(new WaitingTask(this.actor.ufoBoneSkeleton.createLoadTask(null)), null);
                timedScript.addCallback(new ActionLambda2(12, this, timedScript));
                timedScript.delay(MpLogger.INSTANCE.getRd() ? 5000L : l);
            } else {
                scriptArenaActor.addCallback(new ArenaActionHandler(scriptArenaActor, 25));
                ((AbductionLandscape)scriptArenaActor).delay(MpLogger.INSTANCE.getRd() ? 5000L : l);
            }
            // Handler code 26 ends the sequence in both branches, after the delay.
            scriptArenaActor.addCallback(new ArenaActionHandler(scriptArenaActor, 26));
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }
}
