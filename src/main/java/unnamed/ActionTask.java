/*
 * Runs one of several scripted scene steps. The int mode decides how target and label are read and
 * which branch each override takes. A constructor fixes the mode and target. onStart does early
 * setup, onFinishing starts the mode's action (mostly animations and placement), and update2 runs
 * every frame after that. Modes 0, 7 and 10 call start2() from update2 once their own condition is
 * met, while modes 2, 3, 4, 8 and 9 pass each frame to animateAndThen or animateAndCheck. Modes 7,
 * 8 and 10 also move the arena or the actor.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

// One class for several scripted actions; the mode picks what target and label mean.
public final class ActionTask extends BaseScript {
    /**
     * Object the mode works on: the scene, script or task array that was passed in, or for mode 1
     * the description string. Each mode casts it back to its own type.
     */
    public final Object target;
    /**
     * Chooses the branch in every override. Most constructors fix it, but the (ControllerScript,
     * int) constructor takes any value, and it is the only way to reach modes 5 and 6.
     */
    public final int mode;
    /**
     * Returned by describe() for most modes. Mode 1 also passes it to setGaitName, and mode 2
     * plays it as an animation name.
     */
    public final String label;

    public ActionTask(String modeName) {
        super();
        this.mode = 1;
        this.label = modeName;
        // In this mode the target holds the description returned by describe().
        this.target = StringConcat.concat("setMode(", modeName, ")");
    }

    /**
     * The mode is kept as given and the label is always "beginLine". With mode 5 or 6 the
     * controller must also be a DiggingScene or GrandpaMowScene, or the casts in onFinishing fail.
     */
    public ActionTask(ControllerScript hostController, int mode) {
        super();
        this.mode = mode;
        this.target = hostController;
        this.label = "beginLine";
    }

    public ActionTask(PattyCakeClapBehavior entity, String eventName) {
        super();
        this.mode = 2;
        this.target = entity;
        this.label = eventName;
    }

    /**
     * Mode 0 runs the given tasks side by side; describe() reports "Parallel".
     */
    public ActionTask(BaseScript[] bones) {
        super();
        this.mode = 0;
        this.target = bones;
        this.label = "Parallel";
    }

    /**
     * Mode 0 as above, for children that are any scene tasks (CowGrazeTask runs a MilkEffect
     * beside a StopWalkCommand); the children are kept and run the same way.
     */
    public ActionTask(ScopedSceneTask[] children) {
        super();
        this.mode = 0;
        this.target = children;
        this.label = "Parallel";
    }

    public ActionTask(GrandpaWorkoutScene workout) {
        super();
        this.mode = 10;
        this.target = workout;
        this.label = "moonwalkR";
    }

    public ActionTask(ScriptStatic rotationScript) {
        super();
        this.mode = 8;
        this.target = rotationScript;
        this.label = "shakeMega2";
    }

    public ActionTask(SwimmingGrandpaScene man) {
        super();
        this.mode = 7;
        this.target = man;
        this.label = "homeRunOut";
    }

    public ActionTask(SitScript controller) {
        super();
        this.mode = 4;
        this.target = controller;
        this.label = "sit";
    }

    /**
     * Mode 3 calls getActor() on the target as a Player in start2, so the controller's
     * actor must be one.
     */
    public ActionTask(ControllerScript script) {
        super();
        this.mode = 3;
        this.target = script;
        this.label = "stretch";
    }

    public ActionTask(GrandpaWoodcutterAction grandpaWoodcutterAction) {
        super();
        this.mode = 9;
        this.target = grandpaWoodcutterAction;
        this.label = "collect";
    }

    /**
     * Only mode 7 does work here: it clears the arena's pseudo-Z to NaN, and onFinishing later
     * sets it to 1219 when the run-out begins.
     */
    @Override
    public void onStart() {
        switch (this.mode) {
            case 7:
                getArena().setPseudoZ(Float.NaN);
                return;
            default:
                return;
        }
    }

    /**
     * Mode 1 returns the "setMode(...)" text its constructor built, and mode 2 always returns
     * "grandpaWin". Every other mode, including unknown ones, returns the label.
     */
    @Override
    public final String describe() {
        switch (this.mode) {
            case 0:
                return this.label;
            case 1:
                return (String) this.target;
            case 2:
                return "grandpaWin";
            case 3:
                return this.label;
            case 4:
                return this.label;
            case 5:
                return this.label;
            case 6:
                return this.label;
            case 7:
                return this.label;
            case 8:
                return this.label;
            case 9:
                return this.label;
            default:
                return this.label;
        }
    }

    /**
     * Every mode runs the base start2 first; mode 3 then sets the Player's idle direction to -1.
     */
    @Override
    public void start2() {
        switch (this.mode) {
            case 3:
                super.start2();
                SpineGaitActor actor = (Player) ((ControllerScript) this.target).getActor();
                actor.setIdleDirection(-1);
                break;
            default:
                super.start2();
                break;
        }
        return;
    }

    /**
     * Sets up the mode's action. Modes 1, 5 and 6 record state and call start2() at once. Mode 0
     * passes this task's script to each child and runs the child's onFinishing. The remaining
     * modes start animations that update2 then watches.
     */
    @Override
    public final void onFinishing() {
        switch (this.mode) {
            case 7:
                // Puts the actor at navigation node 2 in zone 2, at Y 0 with pseudo-Z 1219, makes
                // it visible and starts the run-out animation together with the door animations.
                SwimmingGrandpaScene scene = (SwimmingGrandpaScene) this.target;
                scene.setZone(2);
                // The node's first and second components become world X and world Z.
                Vector2 wp = scene.getNavigation().getNode(2).position;
                getArena().setWorldX(wp.components[0]);
                getArena().setWorldY(0.0f);
                getArena().setWorldZ(wp.components[1]);
                getArena().setPseudoZ(1219.0f);
                getArena().setVisible(true);
                scene.getAnimationController().play(0, "home_out/home_out_run", false, false);
                scene.getSlotData().door.playAnimation(scene.defaultSpeed, "open_home_out_run", false);
                scene.getSlotData().door.playAnimation(scene.defaultSpeed, "idle", true);
                break;
            case 8:
                ScriptStatic rotationScript = (ScriptStatic) this.target;
                // Only the X and Z of the velocity are zeroed, using a zero 2D vector; the Y part
                // is kept.
                Vector3 v = rotationScript.getMotion().velocity;
                Vector2 zero = new Vector2(0.0f);
                v.components[0] = zero.components[0];
                v.components[2] = zero.components[1];
                String animLeaf = rotationScript.getAnimationPath(3);
                // Animation path 3 is played on track 0, and its sound handler is connected only
                // when a track entry comes back.
                SpineTrackEntry trackLeaf = rotationScript.getAnimationController().playAnimation(0, new AnimationRequest(animLeaf, false, false, false, 0.0f, 0.1f, 0.0f, false, 220));
                if (trackLeaf != null) {
                    trackLeaf.getOnEvent().connect(new SoundEventHandler2(rotationScript, 4));
                }
                String animSpine = rotationScript.getAnimationName(3);
                SpineTrackEntry trackSpine = rotationScript.getArenaActor().setAnimation(0, animSpine, false, false);
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                trackSpine.setTimeScale(1.0f);
                trackSpine.getOnEvent().connect(new SoundEventHandler2(rotationScript, 5));
                // When there is a shake animation, the tree objects are shown at the arena's scale
                // and play it on track 0; update2 then keeps them at the arena's position.
                String animAura = rotationScript.getShakeAnimationName(3);
                if (animAura != null) {
                    rotationScript.getSlotData().treeSeasonController.getTreeObjects().setVisible(true);
                    rotationScript.getSlotData().treeSeasonController.getTreeObjects().setScale(getArena().getScale());
                    rotationScript.getSlotData().treeSeasonController.getTreeObjects().setAnimation(0, animAura, false, false);
                    break;
                }
                break;
            case 9:
                GrandpaWoodcutterAction action = (GrandpaWoodcutterAction) this.target;
                action.woodcutterRunner.setAnimation(0, "woodcutter/choop_wood_collect", false, false);
                ((Player) action.getActor()).setPseudoZ(action.getNavigation().getNode(35).position.components[1] + 1.0f);
                break;
            default:
                // The target must be a GrandpaWorkoutScene; any other mode that gets here fails
                // the cast.
                GrandpaWorkoutScene followScript = (GrandpaWorkoutScene) this.target;
                // findTargetPoint() is called once for the check and again to store the point. A
                // NaN X throws before targetPoint or trackMoonwalk is set.
                if (!Float.isNaN(followScript.findTargetPoint().components[0])) {
                    followScript.targetPoint = followScript.findTargetPoint();
                    // The moonwalk entry is kept in trackMoonwalk because update2 reads its track
                    // time each frame to place the actor, and ends the task once the entry is
                    // disposed.
                    SpineTrackEntry trackEntry = followScript.getAnimationController().play(0, "fitness/moon_walk", false, false);
                    if (trackEntry != null) {
                        followScript.trackMoonwalk = trackEntry;
                        // rotation/0 is requested on the same track 0 right after the moonwalk,
                        // and its completion listener gets both the scene and this task.
                        SpineTrackEntry rotationEntry = followScript.getAnimationController().play(0, "rotation/0", false, true);
                        if (rotationEntry != null) {
                            rotationEntry.getOnComplete().connect(new DispatchingLambda(28, followScript, this));
                            // As in mode 8, the X and Z of the velocity are cleared and Y is kept.
                            Vector3 v2 = followScript.getMotion().velocity;
                            Vector2 zero2 = new Vector2(0.0f);
                            v2.components[0] = zero2.components[0];
                            v2.components[2] = zero2.components[1];
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                        break;
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        break;
                    }
                } else {
                    ThrowHelpers.throwIllegalState("wp.x is NaN, R");
                    break;
                }
            case 1:
                // Shows the target's actor, switches the arena's gait to the label name, then ends
                // through start2() without waiting for an update.
                getTarget().getActor().setVisible(true);
                getArena().setGaitName(this.label);
                start2();
                break;
            case 2:
                ScriptArenaActor actorScript = getTarget();
                // The label is played on track 0 of the target's lazy spine controller. Its events
                // go to a CompletionCommand built from the target and the clap behavior, and a
                // null entry throws.
                SpineTrackEntry entry = actorScript.getLazySpineController().playAnimation(0, new AnimationRequest(this.label, false, false, false, 0.0f, 0.0f, 0.0f, false, 252));
                if (entry != null) {
                    entry.getOnEvent().connect(new CompletionCommand(actorScript, (PattyCakeClapBehavior) this.target));
                    break;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    break;
                }
            case 3:
                getArena().setVisible(true);
                ((ControllerScript) this.target).getAnimationController().play(0, "stretch", false, false);
                break;
            case 4:
                ((SitScript) this.target).getSpineRunner().setAnimation(0, ((SitScript) this.target).sitAnimations[0], false, false);
                break;
            case 5:
                DiggingScene diggingScene = (DiggingScene) this.target;
                // Saves the actor's world X-Z position and then ends at once; mode 6 does the same
                // into mowerAnchor.
                diggingScene.lastOffset = ((ArenaActor) diggingScene.getActor()).getWorldPositionXZ();
                start2();
                break;
            case 6:
                GrandpaMowScene diggingScript = (GrandpaMowScene) this.target;
                diggingScript.mowerAnchor = ((ArenaActor) diggingScript.getActor()).getWorldPositionXZ();
                start2();
                break;
            case 0:
                // Each child gets this task's script before its own onFinishing runs, so all
                // children act on the same script.
                for (ScopedSceneTask bone : (ScopedSceneTask[]) this.target) {
                    bone.script = getScript();
                    bone.onFinishing();
                }
                break;
        }
        return;
    }

    /**
     * Called with the frame time dt. Modes without a case fall back to the base update2.
     */
    @Override
    public void update2(float dt) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 7:
                // Mode 7 ends once the actor's track 0 has no entry or its entry is complete.
                SpineTrackEntry trackEntry = ((ArenaActor) ((SwimmingGrandpaScene) obj).getActor()).trackEntries[0];
                if (trackEntry == null) {
                    start2();
                } else if (trackEntry.isComplete()) {
                    start2();
                }
                break;
            case 8:
                ScriptStatic rotationScript = (ScriptStatic) obj;
                Vector2 target = rotationScript.getNavigation().getNode(8).position;
                // X and Z ease toward navigation node 8, with Z aimed one unit short of it (2.0f /
                // 2.0f is 1). The gap is scaled by exp(-2·dt): with dt 0.016 the factor is about
                // 0.968, so about 3.2% of the gap closes per update.
                getArena().setWorldX(((getArena().getWorldX() - target.components[0]) * ((float) Math.exp((double) (-dt * 2.0f)))) + target.components[0]);
                getArena().setWorldZ(((getArena().getWorldZ() - (target.components[1] - 2.0f / 2.0f)) * ((float) Math.exp((double) (-dt * 2.0f)))) + (target.components[1] - 2.0f / 2.0f));
                // Velocity loses 30% on every update whatever dt is, so after 10 updates about
                // 2.8% of it is left.
                rotationScript.getMotion().setVelocity(new Vector3(rotationScript.getMotion().velocity.components[0] * 0.7f, rotationScript.getMotion().velocity.components[1] * 0.7f, rotationScript.getMotion().velocity.components[2] * 0.7f));
                this.animateAndCheck(dt, new AnimationIdleTask(rotationScript, 2));
                // The tree objects follow the arena's position, one unit lower in Z, matching the
                // offset used for the arena's target.
                rotationScript.getSlotData().treeSeasonController.getTreeObjects().setWorldX(getArena().getWorldX());
                rotationScript.getSlotData().treeSeasonController.getTreeObjects().setWorldY(getArena().getWorldY());
                rotationScript.getSlotData().treeSeasonController.getTreeObjects().setWorldZ(getArena().getWorldZ() - 2.0f / 2.0f);
                break;
            case 9:
                GrandpaWoodcutterAction action = (GrandpaWoodcutterAction) obj;
                this.animateAndCheck(dt, new SwitchTask2(27, this, new ArenaFunction(action, 1)));
                break;
            case 10:
                GrandpaWorkoutScene workout = (GrandpaWorkoutScene) obj;
                // The moonwalk covers 70 units in X from the stored targetPoint. The actor's X is
                // derived from the start X, that end X and the track's progress t.
                Vector2 startPoint = workout.targetPoint;
                Vector2 wDelta = startPoint.plus(new Vector2(70.0f, 0.0f));
                SpineTrackEntry trackEntry2 = workout.trackMoonwalk;
                if (trackEntry2 != null) {
                    // A disposed moonwalk entry ends the task.
                    if (trackEntry2.isDisposed()) {
                        start2();
                        break;
                    } else {
                        SpineTrackEntry trackEntry3 = workout.trackMoonwalk;
                        if (trackEntry3 != null) {
                            float trackTime = trackEntry3.getTrackTime();
                            SpineTrackEntry trackEntry4 = workout.trackMoonwalk;
                            if (trackEntry4 != null) {
                                // t is the elapsed time over the total time of the moonwalk entry,
                                // clamped to 0..1. For example, 1.5 elapsed with 0.5 remaining
                                // gives 1.5 / 2.0 = 0.75.
                                float t = Math.min(Math.max(trackTime / (trackEntry4.getTrackRemainingTime() + trackTime), 0.0f), 1.0f);
                                float x = FloatMath.scaleOffset(wDelta.components[0], startPoint.components[0], t, startPoint.components[0]);
                                // A NaN X is not applied. The inputs are recorded as custom keys
                                // with a logged IllegalStateException, and the actor keeps its X
                                // for this frame.
                                if (Float.isNaN(x)) {
                                    SpineTrackEntry trackEntry5 = workout.trackMoonwalk;
                                    if (trackEntry5 != null) {
                                        CrashlyticsReporter.setCustomKey("trackRemainingTime", trackEntry5.getTrackRemainingTime());
                                        CrashlyticsReporter.setCustomKey("a.x", startPoint.components[0]);
                                        CrashlyticsReporter.setCustomKey("b.x", wDelta.components[0]);
                                        CrashlyticsReporter.setCustomKey("t", t);
                                        SpineTrackEntry trackEntry6 = workout.trackMoonwalk;
                                        if (trackEntry6 != null) {
                                            CrashlyticsReporter.setCustomKey("getTrackTime()", trackEntry6.getTrackTime());
                                            SpineTrackEntry trackEntry7 = workout.trackMoonwalk;
                                            if (trackEntry7 != null) {
                                                CrashlyticsReporter.setCustomKey("anim.name", trackEntry7.getAnimationName());
                                                RuntimeException ex = new IllegalStateException("GrandpaWorkout, x is NaN");
                                                CrashlyticsReporter.logException(ex);
                                                break;
                                            } else {
                                                AppUtilsKt.throwUninitialized("trackMoonwalk");
                                                throw null;
                                            }
                                        } else {
                                            AppUtilsKt.throwUninitialized("trackMoonwalk");
                                            throw null;
                                        }
                                    } else {
                                        AppUtilsKt.throwUninitialized("trackMoonwalk");
                                        throw null;
                                    }
                                } else {
                                    workout.getActor().setWorldX(x);
                                    break;
                                }
                            } else {
                                AppUtilsKt.throwUninitialized("trackMoonwalk");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("trackMoonwalk");
                            throw null;
                        }
                    }
                } else {
                    // trackMoonwalk is set in onFinishing's default branch, and a null value
                    // throws here.
                    AppUtilsKt.throwUninitialized("trackMoonwalk");
                    throw null;
                }
            case 0:
                ScopedSceneTask[] parallelChildren = (ScopedSceneTask[]) obj;
                // allStarted begins true and turns false at the first child whose started flag is
                // clear. With an empty array, the task ends on its first update.
                boolean allStarted = true;
                int length = parallelChildren.length;
                int i2 = 0;
                while (i2 < length) {
                    ScopedSceneTask scriptElement = parallelChildren[i2];
                    if (allStarted && scriptElement.started) {
                        allStarted = true;
                    } else {
                        allStarted = false;
                    }
                    // Only children that are not started yet get updated, and the loop goes
                    // through every child instead of stopping at the first unstarted one.
                    if (!scriptElement.started) {
                        scriptElement.update2(dt);
                    }
                    i2++;
                }
                if (allStarted) {
                    start2();
                    break;
                }
                break;
            case 2:
                // Modes 2, 3 and 4 all go through animateAndThen with the same
                // DefaultProviderFactory(9).
                animateAndThen(dt, new DefaultProviderFactory(9));
                break;
            case 3:
                animateAndThen(dt, new DefaultProviderFactory(9));
                break;
            case 4:
                animateAndThen(dt, new DefaultProviderFactory(9));
                ((SitScript) obj).tickSitting(dt);
                break;
            default:
                super.update2(dt);
                break;
        }
        return;
    }
}
