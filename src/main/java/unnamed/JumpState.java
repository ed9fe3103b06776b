/*
 * Scene task that plays a jump animation, moves the actor while it runs, triggers a splash once a
 * given frame is passed, and finishes when the animation track completes. kind picks the owner
 * type: 0 casts owner to GrandpaDuckSwimmingScript, and any other kind casts it to
 * SwimmingGrandpaScene. Each method branches on kind in the same way. onFinishing starts the
 * animation and stores the track and the splash frame; update2 reads both and reports a null track
 * as uninitialized, so onFinishing must run first. The splashed flag lets the splash fire at most
 * once per instance.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * State of jumping into the water.
 */
public final class JumpState extends ScopedSceneTask {
    public final int kind;
    public final ControllerScript owner;
    public final String stateName;
    /**
     * Set by onFinishing to the started jump clip. update2 reads its current frame and completion
     * state.
     */
    public SpineTrackEntry track;
    /**
     * Frame after which the splash fires: 40 after a running start, 70 for a standing jump.
     */
    public int jumpFrame;
    /**
     * Set as soon as the splash fires, so later frames past jumpFrame do not repeat it.
     */
    public boolean splashed;

    public JumpState(ControllerScript owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.stateName = "jump";
    }

    @Override
    public final String describe() {
        // Both kinds describe themselves as "jump".
        return kind != 0 ? stateName : stateName;
    }

    @Override
    public final void onFinishing() {
        SpineTrackEntry trackEntry;

        if (kind == 0) {
            GrandpaDuckSwimmingScript duckScript = (GrandpaDuckSwimmingScript) owner;

            // A "run" gait picks the running-start clip and gives the actor a forward x velocity
            // of 2.0. Any other gait plays the standing water jump without setting a velocity.
            if (SerialNames.areEqual(((ArenaActor) duckScript.getActor()).getGaitName(), "run")) {
                // Jump with running start
                jumpFrame = 40;
                duckScript.getMotion().setVelocity(new Vector3(2.0F, 0.0F, 0.0F));
                trackEntry = duckScript.getLazySpineController().play(0, "duck/jump_after_run", false, false);
            } else {
                // Static jump
                jumpFrame = 70;
                trackEntry = duckScript.getLazySpineController().play(0, "duck/jump_water", false, false);
            }
            // A null track from play is reported through throwIllegalState rather than stored.
            if (trackEntry != null) {
                this.track = trackEntry;
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }

        } else {
            SwimmingGrandpaScene swimmingScene = (SwimmingGrandpaScene) owner;

            // Same choice as the duck branch, but with a slower 1.5 x velocity, and the running
            // clip is started through an AnimationRequest instead of play.
            if (SerialNames.areEqual(((ArenaActor) swimmingScene.getActor()).getGaitName(), "run")) {
                // Jump with running start
                jumpFrame = 40;
                swimmingScene.getMotion().setVelocity(new Vector3(1.5F, 0.0F, 0.0F));
                AnimationRequest animData = new AnimationRequest("swimming/jump_after_run", false, false, false, 0.0f, 0.0f, 0.0f, false, 220);
                trackEntry = swimmingScene.getLazySpineController().playAnimation(0, animData);
            } else {
                // Static jump
                jumpFrame = 70;
                trackEntry = swimmingScene.getLazySpineController().play(0, "swimming/jump_water", false, false);
            }

            if (trackEntry != null) {
                this.track = trackEntry;
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public final void update2(float deltaTime) {
        int frameIndex;
        PhysicsBodyActor arena;
        SpineTrackEntry trackEntry;

        if (kind != 0) {
            SwimmingGrandpaScene swimmingScene = (SwimmingGrandpaScene) owner;

            trackEntry = this.track;
            if (trackEntry != null) {
                frameIndex = trackEntry.getCurrentFrame();
                swimmingScene.getMotion().moveByVector(new Vector2(0.0f), 2.0f, deltaTime);

                // Check if splash should occur
                if (!this.splashed && frameIndex > jumpFrame) {
                    // The splash is placed 250 units ahead of the arena in x, at y 10 and at the
                    // arena's z, then shown and its "animation" clip is started once without
                    // looping.
                    this.splashed = true;
                    swimmingScene.getSplash().setWorldX(getArena().getWorldX() + 250.0f);
                    swimmingScene.getSplash().setWorldY(10.0f);
                    swimmingScene.getSplash().setWorldZ(getArena().getWorldZ());
                    swimmingScene.getSplash().setVisible(true);
                    swimmingScene.getSplash().spineObject.setAnimation(0, "animation", false, false);

                    // The splash sound is placed through SpritePlacer. A null villageSplashProfile
                    // is reported as an uninitialized "splashSound".
                    SpritePlacer placer = swimmingScene.getSpritePlacer();
                    SoundStream splashSound = swimmingScene.villageSplashProfile;
                    if (splashSound != null) {
                        SpritePlacer.placeActorAt(placer, splashSound, 0.0f, 6);
                    } else {
                        AppUtilsKt.throwUninitialized("splashSound");
                        throw null;
                    }
                }

                // Check if animation completed
                SpineTrackEntry activeTrackEntry = this.track;
                if (activeTrackEntry != null) {
                    if (activeTrackEntry.isComplete()) {
                        // On completion, the arena's x is shifted by 234.37498 before finish()
                        // ends the task.
                        arena = this.getArena();
                        arena.setWorldX(arena.getWorldX() + 234.37498f);
                        finish();
                    }
                } else {
                    AppUtilsKt.throwUninitialized("track");
                    throw null;
                }
            } else {
                AppUtilsKt.throwUninitialized("track");
                throw null;
            }

        } else {
            GrandpaDuckSwimmingScript duckScript = (GrandpaDuckSwimmingScript) owner;

            trackEntry = this.track;
            if (trackEntry != null) {
                frameIndex = trackEntry.getCurrentFrame();
                // Because frameIndex >= 45 implies frameIndex >= 25, the multiplier is 1 when the
                // gait is "run" or the frame is at least 25, and 0 otherwise. For example, a
                // standing jump at frame 10 does not move, while at frame 30 it moves 2.2 × the
                // actor's scale in x.
                float runMultiplier = SerialNames.areEqual(((ArenaActor) duckScript.getActor()).getGaitName(), "run") ||
                        frameIndex >= 45 || frameIndex >= 25.0F ? 1.0F : 0.0F;
                duckScript.getMotion().moveByVector(new Vector2(runMultiplier * 2.2f * ((ArenaActor) duckScript.getActor()).getScale(), 0.0f), 2.0f, deltaTime);

                // Check if splash should occur
                if (frameIndex > jumpFrame && !this.splashed) {
                    // The splash goes 50 units ahead of the arena in x, at y 10 and one unit
                    // behind it in z. landscapeTrack is re-read and null-checked before each use,
                    // and any null is reported as an uninitialized "splash".
                    this.splashed = true;
                    ArenaActor splashActor = duckScript.landscapeTrack;
                    if (splashActor != null) {
                        splashActor.setWorldX(getArena().getWorldX() + 50.0f);
                        splashActor = duckScript.landscapeTrack;
                        if (splashActor != null) {
                            splashActor.setWorldY(10.0f);
                            splashActor = duckScript.landscapeTrack;
                            if (splashActor != null) {
                                splashActor.setWorldZ(getArena().getWorldZ() - 1.0f);

                                // The sound is placed before the splash is made visible. A null
                                // splashSound is reported as uninitialized.
                                SpritePlacer placer = duckScript.getSpritePlacer();
                                SoundStream splashSound = duckScript.splashSound;
                                if (splashSound != null) {
                                    SpritePlacer.placeActorAt(placer, splashSound, 0.0f, 6);
                                    splashActor = duckScript.landscapeTrack;
                                    if (splashActor != null) {
                                        splashActor.setVisible(true);
                                        splashActor = duckScript.landscapeTrack;
                                        if (splashActor != null) {
                                            // Clearing track 0 before setAnimation restarts the
                                            // splash clip from its start, even if an earlier run
                                            // left it mid-play.
                                            splashActor.spineObject.getState().clearTrack(0);
                                            splashActor = duckScript.landscapeTrack;
                                            if (splashActor != null) {
                                                splashActor.spineObject.getState().setAnimation(0, "animation", false);
                                            } else {
                                                AppUtilsKt.throwUninitialized("splash");
                                                throw null;
                                            }
                                        } else {
                                            AppUtilsKt.throwUninitialized("splash");
                                            throw null;
                                        }
                                    } else {
                                        AppUtilsKt.throwUninitialized("splash");
                                        throw null;
                                    }
                                } else {
                                    AppUtilsKt.throwUninitialized("splashSound");
                                    throw null;
                                }
                            } else {
                                AppUtilsKt.throwUninitialized("splash");
                                throw null;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("splash");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("splash");
                        throw null;
                    }
                }

                // Check if animation completed
                SpineTrackEntry activeTrackEntry = this.track;
                if (activeTrackEntry != null) {
                    if (activeTrackEntry.isComplete()) {
                        // Unlike the other kind, the duck branch finishes without shifting the
                        // arena's position.
                        finish();
                    }
                } else {
                    AppUtilsKt.throwUninitialized("track");
                    throw null;
                }
            } else {
                AppUtilsKt.throwUninitialized("track");
                throw null;
            }
        }
    }
}
