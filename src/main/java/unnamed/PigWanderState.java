/*
 * Drives a pig's behaviour, with the stage field choosing among three behaviours. Stage 0 plays
 * sled actions, and stage 1 starts at once on request and resets the gait on dispose. Stage 2,
 * which the no-argument constructor sets, picks one activity on each think tick. The choice
 * depends on weather, season, darkness, host occupancy and random rolls, and the state waits a
 * minute when nothing is chosen. isGoDue decides whether a daily graze or home trip is due, from a
 * per-day random time and a stored day timestamp. Counters kept on the ActorModel
 * (flyThroughShown, weatherScriptCount, lastRocketLaunchTime) let some scenes run once or only a
 * limited number of times.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class PigWanderState extends LandscapeActor2 {
    /**
     * 0 runs sled actions, 1 starts immediately, and 2 is the wandering choice in onThink; any
     * other value falls through to the superclass in onThink and does nothing in onDispose.
     */
    public final int stage;

    /** The landscape's day model (LandscapeInfoHolder.day, a MomentWeather), looked up when first needed. */
    private final Lazy momentWeather = new Lazy(() -> this.getLandscape().getContext().model.day);

    public PigWanderState() {
        super("pig_wander");
        stage = 2;

        // Every state built by this constructor is marked not interruptible; the two-argument
        // constructor leaves the inherited value.
        this.interruptible = false;
    }

    /** The village around the pig (its arena, road walker scene and the pig itself). */
    public final PigSurroundings getHost() {
        // A fresh PigSurroundings is built from the walk state on each call, so onThink builds
        // several per tick.
        return new PigSurroundings(this.getWalkState());
    }

    /**
     * Returns true only in the ten minutes after today's random trip time, for place 1 (graze) or
     * any other value (home), and only if that trip's stored day differs from today's start.
     */
    public boolean isGoDue(int place) {
        BaseScene baseScene = this.getHost().scene;
        long timeAtOffset = Clock2.getTimeAtOffset(baseScene.getContext2().moment.timeZone);
        long startOfDay = Clock2.getStartOfDay(timeAtOffset);
        String stringValue = place == 1 ? "last_go_graze_date" : "last_go_home_date";
        // If the stored day for this trip already equals today's start, the trip counts as done
        // and the method returns false.
        if (baseScene.getLandscape().requireInfo().getTimestamp(stringValue) != startOfDay) {
            // Despite its name this holds the current time at the landscape's offset, not a day
            // start, and it is compared against the target below.
            long startOfDay2 = Clock2.getTimeAtOffset(this.getLandscape().getContext().moment.timeZone);
            baseScene = this.getHost().scene;

            long j = Clock2.getStartOfDay(Clock2.getTimeAtOffset(baseScene.getContext2().moment.timeZone));
            // Place 1 takes its hour range from MIN_DELAY and any other place from MAX_DELAY.
            RangeCheck range = place == 1 ? RoadWalkerScene.MIN_DELAY : RoadWalkerScene.MAX_DELAY;

            // The generator is seeded with the local day start, so every call on the same day uses
            // the same seed for the random point.
            float progress = FlowBuilder.newXorShiftRandom(baseScene.getContext2().moment.getLocalDayStart()).nextFloat();
            // hours to milliseconds, added to the start of the day
            long l = startOfDay2 - (long) (FloatMath.scaleOffset(range.endInclusive, range.start, progress, range.start) * 3.6E06F + j);
            // The derived hours are turned into milliseconds (×3,600,000) and added to the day
            // start j; l is now minus that target. With a target of 9.5 hours, 34,200,000 ms after
            // j, a call at 9:35 gives l = 300,000, which lies inside (0, 600,000), so the method
            // returns true. A call exactly at the target gives 0 and returns false.
            if (l > 0 && l < 600000) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.LandscapeActor2
    public final void onDispose() {
        switch (this.stage) {
            case 0:
                AnimalActor animal = (AnimalActor) this.getActor();
                animal.stopScript();
                return;
            case 1:
                this.getHost().getMainActor().setGaitName("walk");
                return;
            default:
                break;
        }
    }

    @Override // unnamed.LandscapeActor2
    public final void onStartRequest() {
        switch (this.stage) {
            case 1:
                this.started = true;
                this.startNow();
                return;
            default:
                break;
        }
    }

    @Override // unnamed.LandscapeActor2
    public final void onThink() {
        switch (this.stage) {
            case 0:
                // About one tick in ten waves before going idle, as long as nextFloat2 returns
                // values in [0, 1).
                if (RandomGenerator.PROVIDER2.nextFloat2() < 0.1F) {
                    ScriptArenaActor.runAction(this, "sled/wave");
                    ScriptArenaActor.runAction(this, "sled/idle");
                } else {
                    ScriptArenaActor.runAction(this, "sled/idle");
                }
                return;
            case 2: {
                long now = Clock2.getCurrentTime();
                boolean soundOn = yo.lib.mp.model.options.SoundOptions.INSTANCE.getVolume() > 0.0F;
                Lazy lazy = momentWeather;
                // The fly-through runs at most once per actor, because flyThroughShown is set
                // before the child runs, and only with volume above zero and weather type 8.
                if ((soundOn) && ((MomentWeather) lazy.getValue()).isWeatherType(8) && !((ActorModel) this.getActor()).flyThroughShown) {
                    ((ActorModel) this.getActor()).flyThroughShown = true;
                    runChild(new FlyThroughScene(8), null);
                } else
                if (((MomentWeather) lazy.getValue()).isWeatherType(7) && !this.getTimeState().isDark() && ((ActorModel) this.getActor()).weatherScriptCount < 4) {
                    ((ActorModel) this.getActor()).weatherScriptCount++;
                    PigActorBase cs = new PigScript();
                    // weatherScriptCount caps this at four daytime scripts for weather type 7;
                    // only the first two get the road-side animations.
                    if (((ActorModel) this.getActor()).weatherScriptCount <= 2) {
                        Labeled[] localTypes = ParkLevels.roadSideTypes;
                        // getClass throws NullPointerException here if roadSideTypes is null,
                        // before it is assigned.
                        localTypes.getClass();
                        cs.animations = localTypes;
                    }
                    runChild(cs, null);
                    // Waits a random 0 to 10,000 ms after starting the script.
                    delay(CollectionUtils2.roundToLong(RandomGenerator.PROVIDER2.nextFloat2() * 10000.0F));
                } else
                if (RandomGenerator.PROVIDER2.nextFloat2() < 0.1F) {
                    runChild(new ScriptWalkAway(), null);
                } else {
                    if (!AppUtilsKt.equalsNullSafe(getSeasonId(), "winter") && !getHost().isOccupied() && !getTimeState().isDark() && getHost().hasSharkArea()) {

                        // A present shark actor raises the chance from 1% to 50% per tick; the
                        // outer test needs no winter, a free host, daylight and a shark area.
                        float sharkRate = this.getHost().sharkActor != null ? 0.5F : 0.01F;
                        if (RandomGenerator.PROVIDER2.nextFloat2() < sharkRate) {
                            // shark attack
                            ScriptArenaActor sharkScene = new PigSharkScene();
                            sharkScene.setActor(this.getActor());
                            runChild(sharkScene, null);
                            return;
                        }
                    }
                    // Trips run only when the surface is uncovered, it is not winter, the arena
                    // has no target and the actor is not started; graze is tried before home.
                    if (!getHost().details.surface.isCovered() && !AppUtilsKt.equalsNullSafe(getSeasonId(), "winter")
                            && this.getHost().arena.state.target == null
                            && !((ActorModel) this.getActor()).isStarted) {
                        // go
                        if (this.isGoDue(1)) {
                            // graze
                            this.getHost().scene.startGo(1);
                            return;
                        }
                        if (this.isGoDue(2)) {
                            // go home
                            this.getHost().scene.startGo(2);
                            return;
                        }
                    }
                    // The rate is 0.01 unless test mode is on, or getRd is true with view mode 4,
                    // in which case it is about 0.1.
                    float ballRate = !this.getLandscape().getContext().options.testMode && (!MpLogger.INSTANCE.getRd() || this.getLandscape().getContext().viewMode != 4) ? 0.01F : 0.099999994F;
                    float roll = RandomGenerator.PROVIDER2.nextFloat2();
                    if (roll < ballRate && !getHost().details.surface.isCovered() && !AppUtilsKt.equalsNullSafe(getSeasonId(), "winter")) {
                        // football
                        MpLoggerKt.p("pig before go to football");
                        ArenaTarget target = new ScriptedLevel((ActorModel) this.getActor());
                        // prepare runs only for an actor that is not yet started, before the
                        // level, direction, pose and gait are set for the walk to the ball.
                        if (!((ActorModel) this.getActor()).isStarted) {
                            ((ActorModel) this.getActor()).prepare();
                        }
                        ((ActorModel) this.getActor()).setLevelId(target.levelId);
                        ((ActorModel) this.getActor()).setDirection(target.direction);
                        ((ActorModel) this.getActor()).updateWorldXForDirection();
                        ((ActorModel) this.getActor()).setPose(CatPose.STAND);
                        ((ActorModel) this.getActor()).setGaitName("slow");

                        ScriptArenaActor goTask = new GoTargetAnimalTask(target);
                        runChild(goTask, null);
                    } else if (this.getHost().arena.state.target == null && RandomGenerator.PROVIDER2.nextFloat2() < 0.01F) {
                        // The puddle walk is handed to the actor's own runScript rather than
                        // runChild, and it copies the puddle script's flags onto the task.
                        ActorModel actor = (ActorModel) this.getActor();
                        actor.prepare();

                        PigPuddleScript script = new PigPuddleScript();
                        script.setActor(actor);
                        actor.setLevelId(script.getDefaultPlan().levelId);
                        actor.updateWorldXForDirection();
                        actor.setPose(CatPose.STAND);
                        actor.setGaitName("fun");
                        script.setActor(actor);
                        ScriptArenaActor animalState = new GoTargetAnimalTask(script.getDefaultPlan());
                        animalState.flags = script.flags;
                        actor.runScript(animalState, null);
                    } else if (RandomGenerator.PROVIDER2.nextFloat2() < 0.03F && getHost().canStartSideScene()) {
                        runChild(new PigOffCurtainScene(), null);
                    } else if (!(RandomGenerator.PROVIDER2.nextFloat2() < 0.005F) && !this.getLandscape().getContext().model.day.isWeatherType(6)
                            || now - ((ActorModel) this.getActor()).lastRocketLaunchTime <= 3600000L) {
                        delay(60000L);
                    } else {
                        runChild(new PigRocketLaunchScene(), null);
                    }
                }
                return;
            }
            default:
                super.onThink();
                return;
        }
    }

    /**
     * Lets a subclass or caller choose the name and stage; stage 1 and 0 behaviours are only
     * reached through here.
     */
    public PigWanderState(String name, int stage) {
        super(name);
        this.stage = stage;
    }

    /** The landscape's light state, which tells whether it is dark now (TintController.isDark). */
    private TintController getTimeState() {
        return this.getLandscape().getContext().lightRig;
    }
}
