/*
 * Routes each onEvent call to one of many unrelated handlers, chosen by the integer kind that was
 * passed to the constructor along with the target object. Kinds 0 to 28 have their own cases, and
 * every other value falls to the default branch. Each branch casts target, and often the event
 * value, to the type it expects, so a kind paired with the wrong target or value fails with a
 * ClassCastException only when the event arrives. Several branches read a frame delta or a
 * wall-clock delta and advance timers or animations by it. Others react to change flags carried in
 * an Event's data, and some just forward to one method. The dispatcher itself holds only its two
 * final fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Shared listener whose behaviour is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class EventDispatcher2 implements EventListener2 {
    /**
     * Read on every onEvent call; values outside 0 to 28 reach the default branch, which expects a
     * GhostableActor target and an Event carrying WeatherChangeFlags.
     */
    public final int kind;

    /**
     * Its runtime type must match what the branch for kind casts it to, for example a CarsPart for
     * kind 0 or a FlightConfig for kind 14.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order; neither is
     * checked here, so a mismatched pair only fails once onEvent runs.
     */
    public EventDispatcher2(
            Object obj,
            int i) {
        kind = i;
        target = obj;
    }

    /**
     * What value holds depends on kind. It is a Number for kinds 3, 7, 12, 13 and 23, where it is
     * cast and discarded so only its type is checked. It is an Event with flag data for kinds 4,
     * 18, 22, 25 and the default, and a Script for kinds 11 and 16. Kinds 5, 19, 20 and 26 take
     * their own payload types, and the remaining kinds ignore it.
     */
    @Override
    public void onEvent(Object value) {
        switch (kind) {
            // Spawns one car per event. The config scale multiplies both the random speed (20 to
            // 70 before scaling, for draws from 0 to 1) and the starting height; with scale 2 and
            // a draw of 0.25, velocityX is (12.5 + 20) * 2 = 65 and worldY is 10.
            case 0: {
                CarsPart carsPart = (CarsPart) target;
                // A detached part is reported through throwIllegalState before any builder exists,
                // so neither cleanup call below runs on that path.
                if (!carsPart.attached) {
                    Preconditions2.throwIllegalState("CarsPart is not attached");
                    return;
                }

                float f = carsPart.getConfig().scale;
                CarBuilder carBuilder = new CarBuilder();
                carsPart.configure(carBuilder);
                LandscapeActorBase build = carBuilder.build();
                RandomSource its = RandomSource2.PROVIDER;
                build.velocityX = (its.nextFloat() * 50.0f + 20.0f) * f;
                // Putting the centre at minus half the width places the car just past the left
                // edge, so with a positive scale it enters moving right.
                build.setWorldX(-build.getWidth() / 2.0f);
                build.setWorldY(f * 5.0f);
                // half of the cars start on the right side and drive to the left
                if (its.nextFloat() < 0.5d) {
                    // The mirrored start sits half a width beyond startX, and negating the
                    // velocity while flipping the sprite keeps the car facing the way it travels.
                    float f2 = carsPart.getConfig().startX;
                    build.setWorldX((build.getWidth() / 2.0f) + f2);
                    build.velocityX = -build.velocityX;
                    build.setFlipX(true);
                }
                carBuilder.release();
                carsPart.recycle();
                return;
            }
            case 1: {
                // The direction sign is part of the test, so an actor still past maxX but already
                // heading left is not reversed again on the next event; a zero sign never
                // reverses.
                SitUpBehavior sitUpBehavior = (SitUpBehavior) target;
                AbstractLandscapeActor actor = sitUpBehavior.contentView;
                float directionSign = actor.getDirectionSign();
                // Turns around once the actor passes maxX while moving right, or drops below minX
                // while moving left.
                if ((directionSign > 0.0f && actor.getWorldX() > sitUpBehavior.maxX) || (directionSign < 0.0f && actor.getWorldX() < sitUpBehavior.minX)) {
                    sitUpBehavior.reverseDirection();
                    return;
                }
                return;
            }
            // Alternates the flock between two phases, using the timer's tag as the state. With
            // tag "show", each chicken gets ArenaAddLambda mode 0, the tag becomes "hide" and the
            // wait is 420000 ms (7 minutes). Any other tag enqueues mode 1, switches to "show" and
            // waits 600000 ms (10 minutes). At night that enqueue and the tag change are skipped
            // and only the delay is rearmed, so the switch waits for daytime.
            case 2: {
                FlockManager flockManager = (FlockManager) target;
                ActionCategories landscape = flockManager.landscape.getLandscape();
                RsTimer gameTimer = flockManager.timer;
                boolean isNight = landscape.getContext().model.astro.isNight(1);
                // When roosterFlag is false the loops run over an empty list, so the tag and delay
                // still advance but no chicken is touched.
                List chickens = flockManager.roosterFlag ? flockManager.chickens : EmptyCollections.LIST;
                if (Intrinsics.areEqual(gameTimer.tag, "show")) {
                    for (ArenaActor arenaActor : (List<ArenaActor>) chickens) {
                        Script script = arenaActor.getScript();
                        // getClass() throws NullPointerException for an actor without a script,
                        // before the cast is attempted.
                        script.getClass();
                        ChickenBehavior chickenBehavior = (ChickenBehavior) script;
                        arenaActor.enqueue(new ArenaAddLambda(flockManager, arenaActor, chickenBehavior, 0));
                    }
                    gameTimer.tag = "hide";
                    gameTimer.setDelay(420000L);
                    return;
                } else {
                    if (!isNight) {
                        for (ArenaActor arenaActor : (List<ArenaActor>) chickens) {
                            Script script = arenaActor.getScript();
                            script.getClass();
                            ChickenBehavior chickenBehavior = (ChickenBehavior) script;
                            arenaActor.enqueue(new ArenaAddLambda(flockManager, arenaActor, chickenBehavior, 1));
                        }
                        gameTimer.tag = "show";
                    }
                    gameTimer.setDelay(600000L);
                    return;
                }
            }
            // Two countdowns share the scheduler ticker's delta. While pendingVolume is nonzero it
            // counts down, and once it reaches zero it arms nextInterval with intervalMs. Each
            // time nextInterval expires, chimeCount grows and the interval rearms, and a chime
            // plays until chimeCount exceeds state, which finishes the task. Starting from a count
            // of 0 with state 3, chimes play on counts 1 to 3 and the fourth expiry finishes.
            case 3: {
                ((Number) value).longValue();
                ChimeAlarmTask chimeAlarmTask = (ChimeAlarmTask) target;
                ChimeScheduler chimeScheduler = chimeAlarmTask.chimePlayer;
                float f = chimeAlarmTask.intervalMs;
                float f2 = chimeScheduler.preferences.ticker.delta;
                float f3 = chimeAlarmTask.pendingVolume;
                // A zero nextInterval means nothing is armed, so this event does nothing until the
                // pendingVolume countdown arms it.
                if (f3 == 0.0f) {
                    float f4 = chimeAlarmTask.nextInterval;
                    if (f4 != 0.0f) {
                        float f5 = f4 - f2;
                        chimeAlarmTask.nextInterval = f5;
                        if (f5 <= 0.0f) {
                            chimeAlarmTask.chimeCount++;
                            chimeAlarmTask.nextInterval = f;
                            int i = chimeAlarmTask.chimeCount;
                            int i2 = chimeAlarmTask.state;
                            if (i > i2) {
                                // Zeroing nextInterval before finish leaves the task idle, because
                                // the zero check above skips it on later events.
                                chimeAlarmTask.nextInterval = 0.0f;
                                chimeAlarmTask.finish();
                                return;
                            } else {
                                chimeScheduler.playChime("chimes_1_hour");
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }

                // With pendingVolume 100 and a delta of 16 it becomes 84; once a subtraction
                // reaches zero or below, the leftover is dropped rather than carried into
                // nextInterval.
                float f6 = f3 - f2;
                chimeAlarmTask.pendingVolume = f6;
                if (f6 <= 0.0f) {
                    chimeAlarmTask.pendingVolume = 0.0f;
                    chimeAlarmTask.nextInterval = f;
                    return;
                }
                return;
            }
            // Refreshes only when the flags report a full change; the data cast throws if the
            // event does not carry ShowFlags.
            case 4: {
                if (((ShowFlags) ((Event) value).data).all)
                    ((ScheduleHandler) target).refreshState();
                return;
            }
            // Only a train state event with index 2 triggers the pick; other indices are ignored.
            case 5: {
                if (((TrainStateEvent) value).index == 2)
                    ((TimedPickController) target).triggerPick();
                return;
            }
            // The signed-in value is set from the commenter token check before refresh, so it is
            // already in place when refresh runs.
            case 6: {
                CommentsViewModel commentsViewModel = (CommentsViewModel) target;
                commentsViewModel.signedInState.setValue(CommentsRepository.hasCommenterToken());
                commentsViewModel.refresh();
                return;
            }
            // Advances the motor float script by the host ticker's millisecond delta; a null
            // motorFloat is reported through throwIllegalState rather than skipped.
            case 7: {
                ((Number) value).longValue();
                CutterBoatLevel cutterBoatLevel = (CutterBoatLevel) target;
                long j = cutterBoatLevel.getContext2().host.ticker.deltaMs;
                Script script = cutterBoatLevel.motorFloat;
                if (script != null) {
                    script.updateTime(j);
                    return;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            }
            // One poll: if a rain level is found, its float is launched with false, then the next
            // poll is scheduled; a detached controller never reaches schedulePoll, so the chain
            // stops there.
            case 8: {
                PrecipitationAlertController precipitationAlertController = (PrecipitationAlertController) target;
                if (!precipitationAlertController.attached) {
                    Preconditions2.throwIllegalState("not attached");
                } else {
                    CutterBoatLevel cutterBoatLevel2 = precipitationAlertController.probeRainLevel();
                    if (cutterBoatLevel2 != null) {
                        cutterBoatLevel2.launchFloat(false);
                    }
                    precipitationAlertController.schedulePoll();
                }
                return;
            }
            // Plain forwarding; the event value is ignored.
            case 9: {
                ((NoArgAction) target).invoke();
                return;
            }
            // Passes a freshly built OptionsTask2 of mode 2 for the same owner to the thread
            // controller's cancelPost.
            case 10: {
                ((OptionsOwner) target).controller.getThreadController().cancelPost(new OptionsTask2((OptionsOwner) target, 2));
                return;
            }
            case 11: {
                // Cancelled scripts are ignored. Within the allowed hours a random draw picks the
                // path: under dark light the threshold is 1.0, so draws below 1 always enqueue
                // CallbackDispatcher5 mode 5; otherwise each path has a 0.5 chance. A script that
                // is not ready also takes the 300000 ms retry.
                if (!((Script) value).cancelled) {
                    LandscapeScriptBase landscapeScriptBase = (LandscapeScriptBase) target;
                    int hour = Clock2.getHour(landscapeScriptBase.getContext().getContext().moment.getLocalTime());
                    // only between 7:00 and 22:00; otherwise check again in 5 minutes
                    if (7 <= hour && hour < 22 && landscapeScriptBase.isReady()) {
                        if (RandomSource2.PROVIDER.nextFloat() < (((TintController) landscapeScriptBase.lightTint.getValue()).isDark() ? 1.0f : 0.5f))
                            landscapeScriptBase.enqueue(new CallbackDispatcher5(landscapeScriptBase, 5));
                        else
                            landscapeScriptBase.startScript();
                    } else {
                        landscapeScriptBase.runDelayedScript(300000L);
                    }
                }
                return;
            }
            // Same shape as kind 7, but the delta comes from the script's own TimingState, and a
            // missing state is reported through throwIllegalState.
            case 12: {
                ((Number) value).longValue();
                DelayScript delayScript = (DelayScript) target;
                TimingState stage = delayScript.scriptState;
                if (stage != null) {
                    delayScript.updateTime(stage.deltaMillis);
                    return;
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            }
            // The stage ticker delta is added to lastUpdateTime only while the object is on a
            // stage, so time spent offstage is not counted in the cycle.
            case 13: {
                ((Number) value).longValue();
                PivotCentering pivotCentering = (PivotCentering) target;
                DisplayObject displayObject2 = pivotCentering.displayObject;
                if (displayObject2.getStage() != null) {
                    long j2 = pivotCentering.lastUpdateTime + pivotCentering.stage.ticker.deltaMillis;
                    pivotCentering.lastUpdateTime = j2;
                    // Phase within the 3000 ms cycle, plus the cycle number. At 27300 the cycle is
                    // 9 and the phase 0.1, giving a spinning turn of 0.1 / 0.2 * 360 = 180
                    // degrees. At 28200 the phase is 0.4, past 0.2, so the rotation resets to 0.
                    float f9 = j2 % 3000L / 3000.0f;
                    long cycle = (long) (j2 / 3000.0f);
                    // moves during the first fifth of each 3 s cycle: every tenth cycle a full turn, else a wobble of up to 15 degrees
                    if (f9 <= 0.2f) {
                        // Angles are built in degrees and converted to radians; the wobble is
                        // sin(phase / 0.2 * 20) * 15, about three sine periods within the 600 ms
                        // window.
                        displayObject2.setRotation((float) ((cycle % 10L == 9L ? f9 / 0.2f * 1.0f * 360.0f
                                : Math.sin(f9 / 0.2f * 20.0f) * 15.0) * Math.PI / 180.0));
                        return;
                    }
                    displayObject2.setRotation(0.0f);
                    return;
                }
                return;
            }
            // Drives the bird flock on each event: first it may spawn one bird, then it ticks
            // every bird. The birds list must be initialized, or throwUninitialized reports it by
            // name.
            case 14: {
                FlightConfig flightConfig = (FlightConfig) target;
                ArrayList arrayList = flightConfig.birds;
                if (arrayList == null) {
                    Intrinsics.throwUninitialized("birds");
                    throw null;
                }
                if (arrayList.size() < flightConfig.birdCount) {
                    // Elapsed time comes from the wall clock rather than a ticker, so any gap
                    // between events counts toward the spawn countdown.
                    long currentTimeMillis = System.currentTimeMillis();
                    long j4 = flightConfig.lastUpdateTime;
                    long j5 = currentTimeMillis - j4;
                    // Adding the elapsed time back to lastUpdateTime makes lastUpdateTime equal to the current
                    // time.
                    flightConfig.lastUpdateTime = j4 + j5;
                    // nextEventTime counts down in real milliseconds; a spawn happens only once it
                    // drops below zero and the flock is under birdCount.
                    flightConfig.nextEventTime -= j5;
                    // At most one bird is added per event, however far below zero the countdown
                    // has gone, and a fresh random duration replaces it.
                    if (flightConfig.nextEventTime < 0) {
                        flightConfig.addBird();
                        flightConfig.nextEventTime = flightConfig.randomDuration();
                    }
                }
                ArrayList arrayList2 = flightConfig.birds;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitialized("birds");
                    throw null;
                }
                // An index loop with a captured size, adjusted below, because birds may be removed
                // from the list during this pass.
                int i3 = 0;
                int size = arrayList2.size();
                while (i3 < size) {
                    ArrayList arrayList3 = flightConfig.birds;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitialized("birds");
                        throw null;
                    }
                    Object obj = arrayList3.get(i3);
                    obj.getClass();
                    CrowFlyer crowFlyer = (CrowFlyer) obj;
                    SeagullSounds seagullSounds = crowFlyer.trail;
                    FrameCycler frameCycler = crowFlyer.sprite;
                    FlightConfig flightConfig2 = crowFlyer.host;
                    int i4 = flightConfig2.layerCount;
                    // A bird that has not started is only logged and skips motion.
                    if (!crowFlyer.started) {
                        MpLoggerKt.severe("Bird.tick(), not generated");
                    } else {
                        // A zero perchStartTime counts as unset, so a bird's first tick measures
                        // almost no elapsed time.
                        if (crowFlyer.perchStartTime == 0) {
                            crowFlyer.perchStartTime = System.currentTimeMillis();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        long j6 = crowFlyer.perchStartTime;
                        long j7 = currentTimeMillis2 - j6;
                        // perchStartTime moves to the current time, so j7 is this bird's
                        // wall-clock delta since its previous tick.
                        crowFlyer.perchStartTime = j6 + j7;
                        // At the end of its path a bird is removed only while the flock holds more
                        // than birdCount; otherwise it picks a new path.
                        if (crowFlyer.wayPassedLengthSq >= crowFlyer.wayLengthSq) {
                            ArrayList arrayList4 = flightConfig2.birds;
                            if (arrayList4 == null) {
                                Intrinsics.throwUninitialized("birds");
                                throw null;
                            }
                            if (arrayList4.size() > flightConfig2.birdCount) {
                                // removed is set first so the counters at the loop's end step
                                // back, and the bird that shifts into this index is not skipped.
                                crowFlyer.removed = true;
                                crowFlyer.setPerched(false);
                                flightConfig2.removeChild(frameCycler);
                                seagullSounds.getClass();
                                ArrayList arrayList5 = flightConfig2.birds;
                                if (arrayList5 == null) {
                                    Intrinsics.throwUninitialized("birds");
                                    throw null;
                                }
                                int indexOf = arrayList5.indexOf(crowFlyer);
                                if (indexOf != -1) {
                                    ArrayList arrayList6 = flightConfig2.birds;
                                    if (arrayList6 == null) {
                                        Intrinsics.throwUninitialized("birds");
                                        throw null;
                                    }
                                    arrayList6.remove(indexOf);
                                }
                            } else {
                                crowFlyer.pickNewPath();
                            }
                        } else {
                            // flipped marks a glide: nextDelay counts down by the elapsed
                            // milliseconds, and when it runs out pauseTimer grows by one and
                            // flapping resumes.
                            if (crowFlyer.flipped) {
                                long j8 = crowFlyer.nextDelay;
                                boolean z = DebugFlags.debugEnabled;
                                crowFlyer.nextDelay = j8 - ((long) (j7 / 1.0f));
                                if (crowFlyer.nextDelay <= 0) {
                                    crowFlyer.pauseTimer += 1.0f;
                                    crowFlyer.flipped = false;
                                }
                            } else {
                                // wingFlapTimer counts ticks, not milliseconds. A frame advances
                                // each time it reaches nextFrameAt, which then moves on by
                                // duration, and wrapping past the last frame counts one flap.
                                crowFlyer.wingFlapTimer += 1.0f;
                                float f18 = crowFlyer.wingFlapTimer;
                                float f19 = crowFlyer.nextFrameAt;
                                if (f18 >= f19) {
                                    crowFlyer.nextFrameAt = f19 + crowFlyer.duration;
                                    int i6 = frameCycler.frameIndex + 1;
                                    if (i6 == frameCycler.frames.length) {
                                        crowFlyer.flapCount += 1.0f;
                                        i6 = 0;
                                    }
                                    frameCycler.showFrame(i6);
                                    // Gliding can start only at frame layerCount. It starts when
                                    // pauseTimer is below floor(flapCount * spawnChance), when
                                    // speed has reached maxSpeed, or when the heading is within
                                    // wobbleAmount degrees of the step. With flapCount 10 and
                                    // spawnChance 0.3 the bound is 3, so a bird with pauseTimer 2
                                    // glides.
                                    if (frameCycler.frameIndex == i4) {
                                        if (crowFlyer.pauseTimer < Math.floor(crowFlyer.flapCount * flightConfig2.spawnChance)) {
                                            crowFlyer.flipped = true;
                                        } else if (crowFlyer.speed >= flightConfig2.maxSpeed) {
                                            crowFlyer.flipped = true;
                                        } else {
                                            MixedVector mixedVector = crowFlyer.step;
                                            if (mixedVector == null) {
                                                Intrinsics.throwUninitialized("step2dVector");
                                                throw null;
                                            }
                                            mixedVector.normalize();
                                            crowFlyer.firstStep = true;
                                            MixedVector mixedVector2 = crowFlyer.direction2d;
                                            MixedVector mixedVector3 = crowFlyer.step;
                                            if (mixedVector3 == null) {
                                                Intrinsics.throwUninitialized("step2dVector");
                                                throw null;
                                            }
                                            // Dot product of the heading and the normalized step,
                                            // summed component by component for the acos below.
                                            float f3 = mixedVector2.x * mixedVector3.x;
                                            float f4 = mixedVector2.y * mixedVector3.y + f3;
                                            // angle between the heading and the step direction, in degrees
                                            if (Math.acos(mixedVector2.z * mixedVector3.z + f4) * 57.295780181884766 <= flightConfig2.wobbleAmount)
                                                crowFlyer.flipped = true;
                                        }
                                        if (crowFlyer.flipped) {
                                            // Entering a glide shows the frame just before
                                            // layerCount and draws a random glide length below
                                            // maxDelay.
                                            i4 -= 1;
                                            frameCycler.showFrame(i4);
                                            crowFlyer.nextDelay = (long) ((float) Math.floor(RandomSource2.PROVIDER.nextFloat() * flightConfig2.maxDelay));
                                        }
                                    }
                                }
                            }
                            // A NaN nextTime turns calls off; otherwise it counts down by the
                            // elapsed milliseconds and, when it expires, plays one sound and
                            // rearms from interval.
                            if (!Float.isNaN(seagullSounds.nextTime)) {
                                float f20 = seagullSounds.nextTime;
                                float f25 = f20 - j7 / 1.0f;
                                seagullSounds.nextTime = f25;
                                if (f25 <= 0.0f) {
                                    CrowFlyer crowFlyer2 = seagullSounds.environment;
                                    String sound = Intrinsics.areEqual(crowFlyer2.skin, "seagull") ? (String) SeagullSounds.SOUNDS.pick() : "crow-01";
                                    FlightConfig flightConfig3 = crowFlyer2.host;
                                    MixedVector position = crowFlyer2.getPosition();
                                    DisplayObject displayObject22 = crowFlyer2.sprite;
                                    float f27 = flightConfig3.flyHeight;
                                    // Volume grows with height: z at 0 gives 0.2 * 0.3 = 0.06, and
                                    // z at flyHeight gives 1.0 * 0.3 = 0.3.
                                    float volume = (((((position.z - 0.0f) * 0.8f) / (f27 - 0.0f)) + 0.2f) * 0.3f);
                                    float f28 = flightConfig3.width;
                                    // stereo pan from -1 (left edge) to 1 (right edge)
                                    float width = (((displayObject22.getX() / f28) * 2.0f) - 1.0f);
                                    // Without a flock sound player the sound is skipped, but
                                    // nextTime still rearms.
                                    SoundEffect2 skinLoader = flightConfig3.flock;
                                    if (skinLoader != null)
                                        skinLoader.play(StringConcat.concat2("core/", sound), volume, width, 0);
                                    seagullSounds.nextTime = (long) ArrayUtil.randomDelay(seagullSounds.interval);
                                }
                            }
                            // Speed is per second: 40 ms at speed 50 moves the bird 2 units.
                            float f29 = (j7 / 1000.0f) * crowFlyer.speed;
                            crowFlyer.advance(f29 / 1.0f);
                            crowFlyer.firstStep = false;
                        }
                    }
                    // Undoes the coming increment for a removed bird and shrinks the bound to
                    // match the shorter list.
                    if (crowFlyer.removed) {
                        i3--;
                        size--;
                    }
                    i3++;
                }
                return;
            }
            case 15: {
                ((FirTreesLayer) target).updateWindSpeed();
                return;
            }
            case 16: {
                // Cancelled scripts are ignored. A flight is scheduled only when the camera is not
                // too low and the draw reaches a threshold. The threshold is 1.0 when landscape
                // depth lies in (-6, 1], 0.1 under dark light, and 0.01 otherwise. Every other
                // outcome enqueues CallbackDispatcher5 mode 8.
                if (!((Script) value).cancelled) {
                    DragonArena dragonArena = (DragonArena) target;
                    if (!dragonArena.isCameraTooLow() && RandomSource2.PROVIDER.nextFloat() >= (dragonArena.getLandscapeDepth() <= 1.0d && dragonArena.getLandscapeDepth() > -6.0d ? 1.0f : ((TintController) dragonArena.lightTint.getValue()).isDark() ? 0.1f : 0.01f)) {
                        dragonArena.scheduleFlight();
                    } else {
                        dragonArena.enqueue(new CallbackDispatcher5(dragonArena, 8));
                    }
                }
                return;
            }
            // The holder's dispatcher must be an ActionDispatcher, or the cast throws.
            case 17: {
                ((ActionDispatcher) ((Logger2Holder) target).dispatcher).dispatch();
                return;
            }
            case 18: {
                // On full or light changes, for views not yet disposed, the transform array is
                // requested, filled by ColorTransforms.update from the landscape context and
                // distance, then applied, in that order.
                EggView eggView = (EggView) target;
                if (!eggView.isDisposed()) {
                    WeatherChangeFlags landscapeEvent = (WeatherChangeFlags) ((Event) value).data;
                    if (landscapeEvent.allChanged || landscapeEvent.lightChanged) {
                        float[] fArr = eggView.requestColorTransform();
                        ColorTransforms.update(eggView.landscapeView.getLandscapeContext(), fArr, eggView.getDistanceMeters(), null, 12);
                        eggView.applyColorTransform();
                    }
                }
                return;
            }
            case 19: {
                // Attaches the badge's owner part to the target children controller, passing the
                // part's current visibility state.
                SwitchablePart switchablePart = ((BadgeItem) value).owner;
                DisplayUtil.attachChild((ChildrenController) target, switchablePart, switchablePart.isVisibleState(), -1);
                return;
            }
            // Forwards the raw event value to the initializer.
            case 20: {
                ((ScopeInitializer) target).invoke(value);
                return;
            }
            // Refreshes the fir trees' lights; kind 15 on the same layer type updates wind speed
            // instead.
            case 21:
                ((FirTreesLayer) target).updateLights();
                return;
            case 22: {
                // An excluded region drops any existing flag. Otherwise the location's country
                // code picks a flag, and a load starts only when that code differs from flagCode.
                // Any earlier load task is cancelled first, so loadTask holds only the newest
                // load.
                FlagPreloadNode flagPreloadNode = (FlagPreloadNode) target;
                WeatherUpdate flagVisibility = (WeatherUpdate) ((Event) value).data;
                if (flagVisibility.all || flagVisibility.changed) {
                    if (flagPreloadNode.isExcludedRegion()) {
                        if (flagPreloadNode.renderer != null)
                            flagPreloadNode.removeFlag();
                    } else {
                        LocationInfo locationInfo = flagPreloadNode.getContext2().model.location.getInfo();
                        String str = (String) FlagCodes.byLocation.get(locationInfo.getCountryCode());
                        // Countries without an entry in FlagCodes fall back to the "us" flag.
                        String str2 = str == null ? "us" : str;
                        if (!Intrinsics.areEqual(flagPreloadNode.flagCode, str2)) {
                            Task4 animationTask = flagPreloadNode.loadTask;
                            if (animationTask != null)
                                animationTask.cancel();
                            TrackHolder createFlagLoadTask = flagPreloadNode.createFlagLoadTask(str2);
                            createFlagLoadTask.start();
                            flagPreloadNode.loadTask = createFlagLoadTask;
                        }
                    }
                }
                return;
            }
            case 23: {
                ((Number) value).longValue();
                SliderState sliderState = (SliderState) target;
                FlagPreloadNode flagPreloadNode2 = sliderState.host;
                float f = flagPreloadNode2.getContext2().host.ticker.deltaMs;
                DisplayObject displayObject23 = flagPreloadNode2.renderer;
                if (displayObject23 != null) {
                    // slides down 50 units per second until it reaches the border offset
                    float f2 = f / 1000.0f * 50.0f * flagPreloadNode2.getView().vectorScale;
                    boolean reachedBorder = true;
                    // At a 16 ms delta and vectorScale 2 the step is 1.6 units, so a position of
                    // 101 with a border of 100 clamps to 100 and ends the slide.
                    sliderState.position -= f2;
                    if (sliderState.position < flagPreloadNode2.getBorderOffsetPx())
                        sliderState.position = flagPreloadNode2.getBorderOffsetPx();
                    else
                        reachedBorder = false;
                    displayObject23.setY(sliderState.position);
                    if (reachedBorder) {
                        sliderState.isDragging = false;

                        Signal signal = flagPreloadNode2.getContext2().host.ticker.onTick;
                        EventDispatcher2 eventDispatcher2 = sliderState.callback;
                        signal.removeListener(eventDispatcher2);
                        return;
                    }
                    return;
                }

                // A missing renderer is reported through throwIllegalState, and the listener stays
                // registered.
                Preconditions2.throwIllegalState("Required value was null.");
                return;
            }
            case 24: {
                // Computes the length once and gives the same value to every foreground vector, so
                // they stay equal.
                VectorForegroundLayer vectorForegroundLayer = (VectorForegroundLayer) target;
                vectorForegroundLayer.currentLength = vectorForegroundLayer.computeVectorLength();
                ArrayList arrayList7 = vectorForegroundLayer.vectors;
                int size2 = arrayList7.size();
                for (int i7 = 0; i7 < size2; i7++) {
                    ((ForegroundVector) arrayList7.get(i7)).setLength(vectorForegroundLayer.currentLength);
                }
                return;
            }
            case 25: {
                // Only day changes or full changes refresh the window state; other flags are
                // ignored.
                WeatherChangeFlags landscapeEvent = (WeatherChangeFlags) ((Event) value).data;
                if (landscapeEvent.allChanged || landscapeEvent.dayChanged) {
                    ((DateWindowChecker) target).updateWindowState();
                }
                return;
            }
            case 26: {
                // Applies a named payload only when its label matches the presenter model's id.
                // Each controller whose model id or resolved id equals the label takes the
                // payload, and every other one is reset and cleared.
                NamedTask namedTask = (NamedTask) value;
                String str3 = namedTask.label;
                ForecastWidgetController2 forecastWidgetController2 = (ForecastWidgetController2) target;
                if (StringsKt2.matches(str3, ((WeatherModel) forecastWidgetController2.presenterHolder.target).getId())) {
                    ArrayList arrayList8 = forecastWidgetController2.widgetControllers;
                    int size3 = arrayList8.size();
                    for (int i8 = 0; i8 < size3; i8++) {
                        ForecastWidgetController forecastWidgetController = (ForecastWidgetController) arrayList8.get(i8);
                        TimeState timeState = forecastWidgetController.timeState;
                        WeatherModel weatherModel = forecastWidgetController.weatherModel;
                        if (MemoryUtils.idsEqual(weatherModel.getId(), str3) || MemoryUtils.idsEqual(weatherModel.getResolvedId(), str3)) {
                            timeState.assign(namedTask.payload);
                        } else {
                            timeState.reset();
                            timeState.clear();
                        }
                    }
                    return;
                }
                return;
            }
            case 27: {
                // Nothing runs synchronously here; a ContinuationDispatcher built from this
                // dispatcher with mode 24 is posted to the main engine.
                EngineLocator.main().post(new ContinuationDispatcher(this, 24));
                return;
            }
            case 28: {
                // Ends the request with an error whose second field is "timeout" and whose third
                // is null.
                GeoRequestTask geoRequestTask2 = (GeoRequestTask) target;
                RsError rsError = new RsError("Error", "timeout", (String) null);
                geoRequestTask2.errorFinish(rsError);
                return;
            }
            default: {
                // Catches any kind outside 0 to 28, so an unexpected kind is handled as a
                // ghostable actor and fails on the casts if it is not one.
                WeatherChangeFlags landscapeEvent = (WeatherChangeFlags) ((Event) value).data;
                if (landscapeEvent.allChanged || landscapeEvent.lightChanged)
                    ((GhostableActor) target).updateColors();
                return;
            }
        }
    }
}
