/*
 * Runs one of many callback bodies, chosen by the kind code given at construction. invoke casts
 * the stored target to the script, scene or task type that kind expects, and casts its argument to
 * the value that callback receives: a TrackEvent, a finished Script, a SpineTrackEntry, a Boolean
 * or a String. Most branches react to an animation track event or to a script ending. They move,
 * turn, re-pose or re-animate the target's actor, submit follow-on commands, or play a randomly
 * picked sound through the target's sprite placer. Kind and target never change, so one instance
 * always runs the same branch.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * One ScopeInitializer class serves many callbacks, so kind and target must be paired correctly by
 * the caller. A target of the wrong type for its kind fails with a ClassCastException on the first
 * invoke.
 */
public final class ActionHandler
implements ScopeInitializer {
    public final int kind;
    public final Object target;

    public ActionHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 through 28 each have their own case. Any other value falls to the default
        // branch.
        switch (this.kind) {
            case 0: {
                // The argument is cast to TrackEvent here, so this kind must only be wired to
                // track events.
                CounterScript counterScript = (CounterScript)this.target;
                TrackEvent trackEvent = (TrackEvent)object;
                int type = trackEvent.getType();
                // Only type 3 events count as steps. Every other event type is ignored without
                // touching the counters.
                if (type != 3) break;
                ++counterScript.stepCount;
                int maxSteps = counterScript.maxSteps;
                // A maxSteps of -1 disables the step limit. With maxSteps 4, the fourth counted
                // event completes the script before the distance check runs.
                if (maxSteps != -1 && counterScript.stepCount == maxSteps) {
                    counterScript.complete();
                    break;
                }
                // A NaN maxDistance disables the distance limit.
                boolean noDistanceLimit = Float.isNaN(counterScript.maxDistance);
                // Distance is measured along the facing direction: worldX minus startX, times the
                // direction sign. For example, start 100, current 350, sign +1 and limit 200 gives
                // 250 > 200, so the script completes. Moving against the facing direction gives a
                // negative distance, which never completes it.
                if (!noDistanceLimit && (counterScript.getWalker().getWorldX() - counterScript.startX) * (float)DirectionUtils.directionSign(counterScript.getWalker().getDirection()) > counterScript.maxDistance) {
                    counterScript.complete();
                    break;
                }
                // When neither limit is reached, the script moves on to its next step.
                counterScript.advance();
                break;
            }
            case 18: {
                // When the script ends, the grandma actor is disposed and its currentTask is
                // cleared. The Script argument is only null-checked through getClass.
                WanderScript wanderScript = (WanderScript)this.target;
                ((Script)object).getClass();
                ((GrandmaCharacter)wanderScript.getActor()).dispose();
                ((GrandmaCharacter)wanderScript.getActor()).currentTask = null;
                break;
            }
            case 16: {
                ExitEvent exitEvent = (ExitEvent)this.target;
                int type = ((TrackEvent)object).getType();
                // The actor's script is unpaused on a type 2 track event, or on a type 5 event
                // whose name is "flip". Any other event does nothing.
                if (type == 2) {
                    ((ArenaActor)exitEvent.getActor()).setScriptPaused(false);
                    break;
                }
                if (type != 5 || !AppUtilsKt.equalsNullSafe(((TrackEvent)object).getName(), "flip")) break;
                ((ArenaActor)exitEvent.getActor()).setScriptPaused(false);
                break;
            }
            case 22: {
                GrandpaSnowmanStep snowmanStep = (GrandpaSnowmanStep)this.target;
                ((Script)object).getClass();
                // Marks the snowman as being built before the actor's depth is changed.
                snowmanStep.getSnowman().setBuilding(true);
                ((ArenaActor)snowmanStep.getActor()).setWorldZ(snowmanStep.getNavigation().getNode(8).position.components[1] + -80.0f - (float)1);
                break;
            }
            case 20: {
                BadmintonDogScene badmintonDogScene = (BadmintonDogScene)this.target;
                ((Script)object).getClass();
                // Once the finished script is null-checked, the scene's command queue is
                // processed, passing true.
                badmintonDogScene.getCommands().process(true);
                break;
            }
            case 27: {
                GrandpaPigChaseLandscape pigChase = (GrandpaPigChaseLandscape)this.target;
                ((Script)object).getClass();
                // Starts the grandpa's "run/default" animation through the SpineGaitActor default
                // helper.
                SpineGaitActor.playAnimationDefault(pigChase.getGrandpa(), "run/default", true, 28);
                break;
            }
            case 11: {
                IdleScript idleScript = (IdleScript)this.target;
                ((Script)object).getClass();
                ((DogPart)idleScript.getActor()).mouthState = ShapeKind.NONE;
                break;
            }
            case 7: {
                IdleScript idleScript = (IdleScript)this.target;
                ((Script)object).getClass();
                ((DogPart)idleScript.getActor()).mouthState = ShapeKind.NONE;
                // The dog releases what it carries: mouthState becomes NONE, and a bone location
                // is placed 40 units ahead in its facing direction on its current level. For
                // example, worldX 200 facing sign -1 gives 160.
                DogPart dogPart = (DogPart)idleScript.getActor();
                float worldX = ((DogPart)idleScript.getActor()).getWorldX();
                int factor = DirectionUtils.directionSign(((DogPart)idleScript.getActor()).getDirection());
                BoneLocationValue boneLocationValue = new BoneLocationValue(worldX + (float)factor * 40.0f, ((DogPart)idleScript.getActor()).getLevelId());
                dogPart.setBoneLocation(boneLocationValue);
                break;
            }
            case 8: {
                // This reverses kind 7: the mouth holds BONE again and the placed bone location is
                // cleared.
                IdleScript idleScript = (IdleScript)this.target;
                ((Script)object).getClass();
                ((DogPart)idleScript.getActor()).mouthState = ShapeKind.BONE;
                ((DogPart)idleScript.getActor()).setBoneLocation(null);
                break;
            }
            case 23: {
                FootballScript lightTransformScript = (FootballScript)this.target;
                ((SpineTrackEntry)object).getClass();
                ((ArenaActor)lightTransformScript.getActor()).applyLightTransform();
                break;
            }
            case 2: {
                DogBehavior dogBehavior = (DogBehavior)this.target;
                ((Script)object).getClass();
                ((CatActor)((ArenaActor)dogBehavior.getActor())).setPose(CatPose.STAND);
                break;
            }
            case 12: {
                DogTailPlayScript tailPlayScript = (DogTailPlayScript)this.target;
                ((Script)object).getClass();
                DogPart dogPart = (DogPart)tailPlayScript.getActor();
                float dogWorldX = dogPart.getWorldX();
                float dogDirectionSign = ((DogPart)tailPlayScript.getActor()).getDirectionSign();
                float speedScale = ((DogPart)tailPlayScript.getActor()).getGaitSpeed();
                // The dog jumps ahead by direction sign × gait speed × 2862. For example, sign 1
                // and speed 0.5 move it 1431 units.
                dogPart.setWorldX(dogWorldX + dogDirectionSign * speedScale * 2862.0f);
                ((DogPart)tailPlayScript.getActor()).setPose(CatPose.STAND);
                ((DogPart)tailPlayScript.getActor()).setGaitName("run");
                // The dog's CommandGo skips pathing and runs reversed. It is submitted and then
                // processed immediately, so it takes effect within this call.
                CommandGo commandGo = new CommandGo();
                commandGo.skipPathing = true;
                commandGo.reverse = true;
                tailPlayScript.submitScript(commandGo, null);
                tailPlayScript.getCommands().process(true);
                // The cat's action is read from the second script state only after the dog's
                // commands have run. If any other script is current there, the cast below fails.
                Script catPlayScript = tailPlayScript.getScriptState2().getCurrentScript();
                catPlayScript.getClass();
                CatPlayAction catPlayAction = (CatPlayAction)catPlayScript;
                ((CatActor)catPlayAction.getActor()).setDirection(AngleMath.flipDirection(((CatActor)catPlayAction.getActor()).getDirection()));
                CatActor catActor = (CatActor)catPlayAction.getActor();
                float catWorldX = catActor.getWorldX();
                float catDirectionSign = ((CatActor)catPlayAction.getActor()).getDirectionSign();
                float speedScale2 = ((CatActor)catPlayAction.getActor()).getGaitSpeed();
                catActor.setWorldX(catWorldX + catDirectionSign * speedScale2 * 654.285f);
                ((CatActor)catPlayAction.getActor()).setPose(CatPose.STAND);
                ((CatActor)catPlayAction.getActor()).setGaitName("run");
                CommandGo commandGo2 = new CommandGo();
                commandGo2.skipPathing = true;
                commandGo2.reverse = true;
                catPlayAction.submitScript(commandGo2, null);
                // The cat's action is started before its commands are processed, so the reversed
                // CommandGo runs inside a started action.
                catPlayAction.start();
                catPlayAction.getCommands().process(true);
                break;
            }
            case 19: {
                GrandpaArtist grandpaSpawnCheck = (GrandpaArtist)this.target;
                ((Script)object).getClass();
                // A debug report is written only while the artist script is still running and its
                // actor is not on stage.
                if (!grandpaSpawnCheck.running || ((Player)grandpaSpawnCheck.getActor()).isOnStage()) break;
                DebugLog.report("grandpa is not spawned");
                break;
            }
            case 3: {
                SnowScene snowScene = (SnowScene)this.target;
                ((Script)object).getClass();
                ((SpineGaitActor)((ArenaActor)snowScene.getActor())).setIdleDirection(-1);
                PhysicsBodyActor physicsBodyActor = snowScene.getActor();
                float worldX = physicsBodyActor.getWorldX();
                float offset = snowScene.getActor().getDirectionSign() * 1239.8f;
                float speedScale = ((ArenaActor)snowScene.getActor()).getGaitSpeed();
                physicsBodyActor.setWorldX(worldX + offset * speedScale);
                break;
            }
            case 24: {
                GrandpaIceSkatingLandscape grandpaIceSkatingLandscape = (GrandpaIceSkatingLandscape)this.target;
                ((Script)object).getClass();
                ((Player)grandpaIceSkatingLandscape.getActor()).setDirection(1);
                break;
            }
            case 13: {
                // The Boolean argument is only null-checked. The decision below reads the actor's
                // own externalControlled property instead.
                FlyThroughScene flyThroughScene = (FlyThroughScene)this.target;
                ((Boolean)object).getClass();
                // Finishes the scene only once the actor's external-control property reads false.
                if (!(Boolean)((ArenaActor)flyThroughScene.getActor()).externalControlled.value) {
                    flyThroughScene.finish();
                    break;
                }
                break;
            }
            case 6: {
                DelayScript delayScript = (DelayScript)this.target;
                Script childScript = (Script)object;
                childScript.getClass();
                // Cancellation of the watched child spreads to this delay script only once. It is
                // skipped when the child was not cancelled or when this delay is already
                // cancelled.
                if (!childScript.cancelled || delayScript.cancelled) break;
                delayScript.cancel();
                break;
            }
            case 15: {
                SantaGiftDropTask giftDropTask = (SantaGiftDropTask)this.target;
                ((Script)object).getClass();
                ((GiftLandscapeActor)giftDropTask.getActor()).state = UnwrapState.WAITING_FOR_UNWRAP;
                VillageArena villageArena = ((ArenaActor)giftDropTask.getActor()).landscapeHost;
                villageArena.getClass();
                villageArena.widgets.children2.add((GiftLandscapeActor)giftDropTask.getActor());
                giftDropTask.finish();
                break;
            }
            case 14: {
                GiftMorozDrop giftMorozDrop = (GiftMorozDrop)this.target;
                ((Script)object).getClass();
                ((GiftLandscapeActor)giftMorozDrop.getActor()).state = UnwrapState.WAITING_FOR_UNWRAP;
                VillageArena villageArena = ((ArenaActor)giftMorozDrop.getActor()).landscapeHost;
                villageArena.getClass();
                villageArena.widgets.children2.add((GiftLandscapeActor)giftMorozDrop.getActor());
                StageProjector projector = giftMorozDrop.getLandscape().getLandscape().getViewportInfo();
                float worldX = ((GiftLandscapeActor)giftMorozDrop.getActor()).getWorldX();
                float alignment = GiftMorozDrop.dropPivot.components[0];
                float speedScale = ((GiftLandscapeActor)giftMorozDrop.getActor()).getGaitSpeed();
                int directionSign = ((GiftLandscapeActor)giftMorozDrop.getActor()).getDirectionSign();
                // The drop X is worldX plus the pivot's X component × gait speed × direction sign.
                // For example, 300 + 50 × 1 × -1 gives 250. The result is projected to a screen X
                // at the host's world Z.
                float dropX = worldX + alignment * speedScale * (float)directionSign;
                ((GiftLandscapeActor)giftMorozDrop.getActor()).setLevelId(GiftMorozDrop.dropAlignment);
                ((GiftLandscapeActor)giftMorozDrop.getActor()).setScreenX(projector.project(dropX, giftMorozDrop.host.getWorldZ()));
                ((GiftLandscapeActor)giftMorozDrop.getActor()).setWorldZ(((ArenaActor)giftMorozDrop.getActor()).landscapeHost.landscapeTracker.requireLevel(((GiftLandscapeActor)giftMorozDrop.getActor()).getLevelId()).z - (float)1);
                ((GiftLandscapeActor)giftMorozDrop.getActor()).setAnimation(0, "idle", false, false);
                giftMorozDrop.finish();
                break;
            }
            case 26: {
                GrandpaMushrooms mushroomScript = (GrandpaMushrooms)this.target;
                ((Script)object).getClass();
                ((Player)mushroomScript.getActor()).spineObject.setAttachment("mushroom", "");
                break;
            }
            case 17: {
                GrandmaSportRunAction sportRunAction = (GrandmaSportRunAction)this.target;
                ((Script)object).getClass();
                // When the landscape's sportActor is this action's player, the actor copies the
                // player's level and direction.
                if (Checks.equalsNullSafe(sportRunAction.getLandscape().sportActor, sportRunAction.getPlayer())) {
                    sportRunAction.getActor().setLevelId(sportRunAction.getPlayer().getLevelId());
                    sportRunAction.getActor().setDirection(sportRunAction.getPlayer().getDirection());
                    break;
                }
                ArenaActor arenaActor = sportRunAction.getActor();
                Position[] positions = sportRunAction.getLandscape().landscapeTracker.allLevels;
                DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
                // Otherwise the actor moves to a random level from allLevels and turns around.
                arenaActor.setLevelId(((Position)ArrayUtil.pickRandom(positions)).id);
                sportRunAction.getActor().setDirection(DirectionUtils.flipDirection(sportRunAction.getActor().getDirection()));
                break;
            }
            case 1: {
                Butterfly butterfly = (Butterfly)this.target;
                ((Script)object).getClass();
                // The butterfly reverses its facing direction each time a script ends.
                butterfly.getActor().setDirection(AngleMath.flipDirection(butterfly.getActor().getDirection()));
                break;
            }
            case 25: {
                GrandpaMowScene soundCueScript = (GrandpaMowScene)this.target;
                int type = ((TrackEvent)object).getType();
                // Only type 3 track events play a sound.
                if (type != 3) break;
                SpritePlacer lazyHelper = soundCueScript.getLazyHelper();
                String[] sounds = GrandpaMowScene.MOW_FRAME_NAMES;
                sounds.getClass();
                // A random name is picked from a copy of MOW_FRAME_NAMES. On a null pick,
                // ThrowHelpers.throwIllegalState is called and invoke returns null instead of
                // Unit.
                Object it = ListUtils.pickRandom(Arrays.copyOf(sounds, sounds.length));
                if (it == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                // ".ogg" is appended to the picked name before it is handed to
                // createVillageSprite.
                SpritePlacer.createVillageSprite(lazyHelper, it + ".ogg", 1.0f, 2);
                break;
            }
            case 4: {
                CowGrazeTask cowGrazeTask = (CowGrazeTask)this.target;
                ((Script)object).getClass();
                // Walking restarts only while no finish is pending. Otherwise the script end is
                // ignored.
                if (!cowGrazeTask.finishPending) {
                    cowGrazeTask.submitAction(new StartWalkAction(), null);
                    break;
                }
                break;
            }
            case 28: {
                SportRunSession sportRunSession = (SportRunSession)this.target;
                ((Script)object).getClass();
                // The delay to the next sport event is redrawn in the 100 to 8000 range each time
                // the script ends.
                sportRunSession.timeToNextEvent = RandomGenerator.PROVIDER.nextLongRange(100L, 8000L);
                break;
            }
            case 21: {
                GrandpaBikeRideScene grandpaBikeRideScene = (GrandpaBikeRideScene)this.target;
                ((Script)object).getClass();
                ArenaActor road = grandpaBikeRideScene.getRoad();
                // The road's level toggles: ROAD becomes BACKYARD, and any other level becomes
                // ROAD. Its direction is then reversed.
                PlaceType place = grandpaBikeRideScene.getRoad().getLevelId() == PlaceType.ROAD ? PlaceType.BACKYARD : PlaceType.ROAD;
                road.setLevelId(place);
                grandpaBikeRideScene.getRoad().setDirection(AngleMath.flipDirection(grandpaBikeRideScene.getRoad().getDirection()));
                break;
            }
            case 5: {
                ChickenBehavior chickenBehavior = (ChickenBehavior)this.target;
                ((Script)object).getClass();
                ((CircleArena)chickenBehavior.getActor()).setDirection(AngleMath.flipDirection(((CircleArena)chickenBehavior.getActor()).getDirection()));
                ((SpineGaitActor)((CircleArena)chickenBehavior.getActor())).setAnimation(0, "walk/default", false, false);
                break;
            }
            case 9: {
                ChestScene soundBank = (ChestScene)this.target;
                ((SpineTrackEntry)object).getClass();
                // Every SoundStream stored in the scene's content map is reset. Content must be a
                // LinkedHashMap, so iteration follows insertion order.
                for (Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)soundBank.content).entrySet()) {
                    ((SoundStream)entry.getValue()).reset();
                }
                break;
            }
            case 10: {
                DogActionTask dogActionTask = (DogActionTask)this.target;
                String string = (String)object;
                string.getClass();
                // The three name checks are separate ifs. Each matching name acts, and any other
                // string does nothing.
                if (string.equals("snd")) {
                    SpritePlacer lazyHelper = dogActionTask.getLazyHelper();
                    DogPart.Companion.getClass();
                    String[] stringArray = DogPart.DIG_SOUNDS;
                    stringArray.getClass();
                    // A random dig sound is picked from a copy of DIG_SOUNDS. A null pick goes
                    // through throwIllegalState and returns null.
                    Object sound = ListUtils.pickRandom(Arrays.copyOf(stringArray, stringArray.length));
                    if (sound == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    SpritePlacer.showSprite(lazyHelper, sound + ".ogg", 0.0f, 6);
                }
                if (string.equals("skull_jaw_drop")) {
                    SpritePlacer lazyHelper = dogActionTask.getLazyHelper();
                    SpritePlacer.showSprite(lazyHelper, "village/skull_jaw_drop", 0.0f, 6);
                }
                if (string.equals("bark")) {
                    SpritePlacer lazyHelper = dogActionTask.getLazyHelper();
                    SpritePlacer.showSprite(lazyHelper, "core/dog-05", 4.0f, 2);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 28 lands here and is treated as the well location.
                GrandpaWellLocation wellScript = (GrandpaWellLocation)this.target;
                int type = ((TrackEvent)object).getType();
                // Only type 5 track events are examined. Their name chooses the sound.
                if (type != 5) break;
                String string = ((TrackEvent)object).getName();
                // The name is matched by hashCode, and each case then confirms it with equals,
                // because different strings can share a hash.
                switch (string.hashCode()) {
                    case -1835020647: {
                        if (!string.equals("put_buckets")) break;
                        SpritePlacer lazyHelper = wellScript.getLazyHelper();
                        String[] bucketSounds = GrandpaWellLocation.bucketSounds;
                        bucketSounds.getClass();
                        // A random bucket sound is picked from a copy of bucketSounds. A null pick
                        // goes through throwIllegalState and returns null.
                        Object sound = ListUtils.pickRandom(Arrays.copyOf(bucketSounds, bucketSounds.length));
                        if (sound == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }
                        SpritePlacer.createVillageSprite(lazyHelper, sound + ".ogg", 0.2f, 2);
                        break;
                    }
                    case -619402252: {
                        if (!string.equals("pour_water")) break;
                        SpritePlacer lazyHelper = wellScript.getLazyHelper();
                        SpritePlacer.createVillageSprite(lazyHelper, "well_fill.ogg", 0.5f, 2);
                        break;
                    }
                    case 1636823509: {
                        if (!string.equals("rotate_well_handle")) break;
                        SpritePlacer lazyHelper = wellScript.getLazyHelper();
                        SpritePlacer.createVillageSprite(lazyHelper, "well_rotate.ogg", 0.0f, 6);
                    }
                }
            }
        }
        // Branches that complete normally return Unit.INSTANCE as their no-value result.
        object = Unit.INSTANCE;
        return object;
    }
}
