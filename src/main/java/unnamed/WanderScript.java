/*
 * Runs the idle behaviour of one character, with variant choosing the branch: 0 takes the grandma
 * logic and any other value takes the grandpa logic. onStartRequest either queues the idle walk,
 * starts the UFO sequence, or calls scheduleWait, which sets idle and delays for a random time.
 * Once the command queue is empty and idle is set, canThink clears idle and goes through a fixed
 * chain of guarded, mostly random checks. The first check that passes submits a script or command,
 * hands control to another WalkActor through replaceActor, or starts an action on another
 * landscape actor. When no check passes, the chain falls back to pickRandomScript and then to
 * scheduleWait.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The only state added here is variant and idle, and the string constructor marks every instance
 * as not interruptible.
 */
public final class WanderScript extends WalkActor {
    /**
     * Branch selector read by handleAction, handleEvent, canThink, pickRandomScript and
     * onStartRequest: 0 runs the grandma paths and every other value runs the grandpa paths.
     */
    public int variant;
    /**
     * Set by scheduleWait and cleared by canThink, which runs its selection chain only while this
     * is true, so each wait gives at most one pass through the chain.
     */
    public boolean idle;

    /**
     * Maps variant 1 to the name grandpa_wander and every other value, including 0, to
     * grandma_wander, then stores variant after the string constructor has run.
     */
    public WanderScript(int variant) {
        this(variant == 1 ? "grandpa_wander" : "grandma_wander");
        this.variant = variant;
    }

    /**
     * Tells the actor it has exited and starts a fresh random wait, so each call sets idle again,
     * then always reports busy.
     */
    @Override
    public final boolean isBusy() {
        ((HandTrackedArenaActor) (ArenaActor) getActor()).exited();
        scheduleWait();
        return true;
    }

    @Override
    public InputResult handleAction(String name) {
        int variant = this.variant;
        InputResult result = InputResult.REJECT;
        switch (variant) {
            case 0:
                if (!((HandTrackedArenaActor) getActor()).hasGoingOrActivity() && name.equals("activity_mermaid")) {
                    interruptCurrent();
                    ((HandTrackedArenaActor) getActor()).setActivity(name);
                    submitScript(new GrandmaSnowballScene("ScriptGrandmaMermaidReaction", 1), null);
                    result = InputResult.ACCEPT;
                }
                return result;
            default:
                return result;
        }
    }

    @Override
    public InputResult handleEvent(LiteralMatcher e) {
        switch (variant) {
            case 0:
                break;
        }
        return InputResult.PASS;
    }

    /**
     * The wait comes from a range of 1_000 to 30_000, narrowed to exactly 1_000 when the logger's
     * getRd flag is set. Then idle is set and a delay is drawn from that range by
     * ArrayUtil.randomDelay, so the next canThink that finds an empty queue runs one selection.
     */
    public final void scheduleWait() {
        DelayRange wait = new DelayRange(1_000L, 30_000L);
        if (MpLogger.INSTANCE.getRd()) wait = new DelayRange(1_000L, 1_000L);
        idle = true;
        kotlin.random.Random seeded = kotlin.random.Random.Default;
        delay(ArrayUtil.randomDelay(wait));
    }

    @Override
    public final boolean canThink() {
        if (getCommands().queue.isEmpty()) {
            if (idle) {
                // idle is cleared before any branch so that one wait yields a single pick; paths
                // that find nothing to do call scheduleWait to set it again.
                idle = false;
                int variant = this.variant;
                PlaceType tree = PlaceType.TREE;
                switch (variant) {
                    case 0: {
                        // The hour comes from the context's time source. Outings run from 7 up to
                        // but not including 22, so hour 21 passes and hour 22 sends the branch
                        // straight back to waiting.
                        int hour = Clock2.getHour(((HandTrackedArenaActor) getActor()).getContext().timeSource.getTime());
                        boolean canVisitShore = 7 <= hour && hour < 22;
                        if (!canVisitShore) {
                            scheduleWait();
                            break;
                        }
                        // Before any pick the actor is placed at node 2 of the navigation graph,
                        // given direction 2 and made invisible.
                        HandTrackedArenaActor q = (HandTrackedArenaActor) (ArenaActor) getActor();
                        q.setWorldPositionXZ(q.landscapeHost.navigationProvider.getGraph().getNode(2).position);
                        q.setDirection(2);
                        q.setVisible(false);
                        // Looks for a waiting widget child under this actor's name. When one
                        // exists, a FollowTarget toward it is built, and its target X is changed
                        // only when the child's index is 4.
                        GiftLandscapeActor deck = getLandscape().widgets.findWaitingChild(getActor().getName());
                        FollowTarget walkStep;
                        if (deck != null) {
                            SpineGaitActor actor2 = (HandTrackedArenaActor) getActor();
                            walkStep = new FollowTarget(deck);
                            if (deck.getIndex() == 4) {
                                walkStep.setTargetX(walkStep.originX + (deck.getDirectionSign() * -25.3f * actor2.getScale()));
                                walkStep.setTargetX(walkStep.originX - (deck.getDirectionSign() * 100));
                            }
                            // The callback and the isActive check both capture the same deck;
                            // isActive keeps the step active only while that deck's index is still
                            // 4.
                            walkStep.callback = new SwitchFactory(deck, 3);
                            walkStep.isActive = () -> deck.getIndex() == 4;
                        } else {
                            walkStep = null;
                        }
                        // Only a ready follow step is submitted; otherwise the chain moves on to
                        // milking.
                        if (walkStep != null && walkStep.isReady()) {
                            submitScript(new GoTargetHumanAction(walkStep), null);
                            break;
                        }
                        CatActor cat = getLandscape().getCat();
                        // now is read once here and used by the bowl take-in check further down.
                        long now = Clock2.getCurrentTime();
                        // milk the cow at most every 12 hours
                        if (Clock2.getCurrentTime() - ((ArenaActor) getActor()).getLandscapeInfo().getTimestamp("cow_milking_timestamp") > 43200000L
                                && getLandscape().getCow().getLocation() == getLandscape().world.farm.cowPlace
                                && !getLandscape().getCow().hidden) {
                            // Milking also needs the cow at the farm's cow place and not hidden.
                            // The scene is started and stored as currentTask, and the activity is
                            // set, before the cow is asked. If the cow refuses, only the activity
                            // is reset and the chain goes on to the cat check.
                            GrandmaCharacter actor2 = (GrandmaCharacter) getActor();
                            CowActor cow = getLandscape().getCow();
                            CowScene ea = new CowScene(actor2, cow);
                            ea.start();
                            ((HandTrackedArenaActor) getActor()).currentTask = ea;
                            ((HandTrackedArenaActor) getActor()).setActivity("activity_milking");
                            if (getLandscape().getCow().acceptsActivity("activity_milking")) {
                                runSubScript(new GrandmaMilkingScript(ea, 0), null);
                                break;
                            }
                            ((HandTrackedArenaActor) getActor()).resetActivity();
                        }
                        // A 10% roll that is made only while the cat sits at the tree. currentTask
                        // is set before the cat is asked, and a refusal lets the chain continue.
                        if (cat.getLocation() == tree && RandomSource.global.nextFloat() < 0.1f) {
                            GrandmaCharacter actor3 = (GrandmaCharacter) getActor();
                            GrandmaCatTask task = new GrandmaCatTask(actor3, cat);
                            ((HandTrackedArenaActor) getActor()).currentTask = task;
                            if (cat.acceptsActivity("cat_play_grandma")) {
                                ((HandTrackedArenaActor) getActor()).setActivity("cat_play_grandma");
                                // The cat task is wrapped in a DefaultAnimation and a
                                // GoTargetHumanAction, which is submitted as a command with an
                                // ActionHandler listening for its state.
                                DefaultAnimation pa = new DefaultAnimation(task);
                                GoTargetHumanAction dabCommand = new GoTargetHumanAction(pa);
                                dabCommand.setStateListener(new ActionHandler(this, 18));
                                Script.submitCommand(this, dabCommand);
                                break;
                            }
                        }
                        // The bowl counts as out when its view has a parent. If it is not out, a
                        // 20% roll takes it out and stamps milk_bowl_takeout_timestamp, which the
                        // take-in check below reads.
                        DisplayObject bowlView = getLandscape().milkBowl.bowl;
                        boolean bucketClipping = (bowlView != null ? bowlView.parent : null) != null;
                        boolean needMoreMilk = !bucketClipping && RandomSource.global.nextFloat() < 0.2f;
                        if (needMoreMilk) {
                            ((HandTrackedArenaActor) getActor()).getLandscapeInfo().setGmtTimestamp("milk_bowl_takeout_timestamp");
                            // Control passes to a GrandmaScript running take_out, and this script
                            // is replaced.
                            WalkActor.replaceActor(this, new GrandmaScript("take_out"));
                            break;
                        }
                        // take the bowl back in after 15 minutes or once it is empty
                        if (bucketClipping && !getLandscape().milkBowl.busy
                                && (now - ((HandTrackedArenaActor) getActor()).getLandscapeInfo().getTimestamp("milk_bowl_takeout_timestamp") > 900000L
                                || !getLandscape().milkBowl.isShown())) {
                            ((HandTrackedArenaActor) getActor()).getLandscapeInfo().resetTimestamp("milk_bowl_takeout_timestamp");
                            // The takeout stamp is reset before the take_in script replaces this
                            // one.
                            WalkActor.replaceActor(this, new GrandmaScript("take_in"));
                            break;
                        }

                        // Winter roll: 50% when the landscape's sportActor is this grandma,
                        // otherwise 10%.
                        if (Intrinsics.areEqual(getContextName(), "winter")) {
                            float chance = Intrinsics.areEqual(getLandscape().sportActor, getLandscape().getGrandma()) ? 0.5f : 0.1f;
                            if (RandomSource.global.nextFloat() < chance) {
                                submitScript(new DogBehavior(12), null);
                                break;
                            }
                        }

                        // Summer picks need no current swimmer and no active thunderstorm.
                        // Swimming is rolled first at 10%, then biking and running, each at 50%
                        // for the sport actor or 10% otherwise. Ice skating comes last and needs
                        // getLazyMovement to be not blocked and frozen.
                        if (Intrinsics.areEqual(getContextName(), "summer") && getLandscape().swimmer == null && !getLazyCr2().isActive()) {
                            // Each nextFloat is a separate draw. When this grandma is the sport
                            // actor, the chance that none of swimming, biking or running starts is
                            // 0.9 × 0.5 × 0.5 = 0.225.
                            DefaultRandom random = RandomSource.global;
                            if (random.nextFloat() < 0.1f) {
                                submitScript(new GrandmaSwimmingLandscape(), null);
                                break;
                            }
                            float chance = Intrinsics.areEqual(getLandscape().sportActor, getLandscape().getGrandma()) ? 0.5f : 0.1f;
                            if (random.nextFloat() < chance) {
                                submitScript(new BikeRidingLandscape(), null);
                                break;
                            }
                            float runChance = Intrinsics.areEqual(getLandscape().sportActor, getLandscape().getGrandma()) ? 0.5f : 0.1f;
                            if (random.nextFloat() < runChance) {
                                submitScript(new GrandmaSportRunAction(), null);
                                break;
                            }
                            if (!getLazyMovement().isBlocked() && getLazyMovement().isFrozen()) {
                                float iceChance = Intrinsics.areEqual(getLandscape().rinkUser, getLandscape().getGrandma()) ? 0.5f : 0.1f;
                                if (random.nextFloat() < iceChance) {
                                    submitScript(new GrandmaIceSkatingScene(), null);
                                    break;
                                }
                            }
                        }
                        // A 10% knitting pick walks to ScriptedLevel 7 and ends on the
                        // activity_knit animation.
                        if (RandomSource.global.nextFloat() < 0.1f) {
                            ScriptedLevel spawn2 = new ScriptedLevel(7, (byte) 0);
                            ScriptArenaActor move = new GoTargetHumanAction(spawn2);
                            move.endAnimation = "activity_knit";
                            Script.submitCommand(this, move);
                            break;
                        }
                        // When nothing above fires, a random idle script is chosen. It gets this
                        // actor and onReset before it replaces this one, and a null pick falls
                        // back to another wait.
                        WalkActor current = pickRandomScript();
                        if (current != null) {
                            MpLoggerKt.p("Grandma next script randomised id=" + current.id);
                            current.setActor((HandTrackedArenaActor) (ArenaActor) getActor());
                            current.onReset();
                            WalkActor.replaceActor(this, current);
                        } else {
                            scheduleWait();
                        }
                        break;
                    }
                    default: {
                        if (getCommands().queue.isEmpty()) {
                            // landScript is true when the arena's script is not an
                            // ArenaStaticScript, or when it is one and its actor is visible. The
                            // 5% arena reset below runs only while landScript is false.
                            Script script = getLandscape().getArena().getScript();
                            boolean landScript = (script instanceof ArenaStaticScript) ? ((ArenaStaticScript) script).getActor().isVisible() : true;
                            DefaultRandom random = RandomSource.global;
                            if (random.nextFloat() < 0.05f && !landScript) {
                                // The arena's current script is cancelled first. A new
                                // ArenaStaticScript holding an idle Station bound to the arena is
                                // then run, with a WanderCallback back to this script.
                                getLandscape().getArena().cancelScript();
                                ArenaActor actor = getLandscape().getArena();
                                ScriptArenaActor sub = new ArenaStaticScript();
                                Station placeCommand = new Station();
                                placeCommand.setActor(getLandscape().getArena());
                                placeCommand.isIdle();
                                sub.submitScript(placeCommand, null);
                                actor.runScript(sub, new WanderCallback(this, 1));
                                break;
                            }
                            // NO_LEVEL is the dog location that rules out the stick and sausage
                            // picks below.
                            Labeled none = Constants2.NO_LEVEL;
                            if (getCommands().queue.isEmpty()) {
                                // Same 7 to 22 window as the grandma branch, but the player must
                                // also not be sleeping. Failing either sends the branch to
                                // scheduleWait at the end.
                                int hour = Clock2.getHour(((Player) getActor()).getContext().timeSource.getTime());
                                boolean canVisitShore = 7 <= hour && hour < 22;
                                if (canVisitShore && !(Boolean) ((Player) getActor()).sleeping.value) {
                                    HandTrackedArenaActor q = (HandTrackedArenaActor) (ArenaActor) getActor();
                                    q.setWorldPositionXZ(q.landscapeHost.navigationProvider.getGraph().getNode(2).position);
                                    q.setDirection(2);
                                    q.setVisible(false);
                                    // Same waiting-child follow as the grandma branch, but keyed
                                    // on index 5 with SwitchFactory 4 and an offset factor of
                                    // -27.1.
                                    GiftLandscapeActor deck = getLandscape().widgets.findWaitingChild(getActor().getName());
                                    FollowTarget walkStep;
                                    if (deck != null) {
                                        SpineGaitActor actor2 = (Player) getActor();
                                        walkStep = new FollowTarget(deck);
                                        if (deck.getIndex() == 5) {
                                            walkStep.setTargetX(walkStep.originX + (deck.getDirectionSign() * -27.1f * actor2.getScale()));
                                            walkStep.setTargetX(walkStep.originX - (deck.getDirectionSign() * 100));
                                        }
                                        walkStep.callback = new SwitchFactory(deck, 4);
                                        walkStep.isActive = () -> deck.getIndex() == 5;
                                    } else {
                                        walkStep = null;
                                    }
                                    if (walkStep != null && walkStep.isReady()) {
                                        submitScript(new GoTargetHumanAction(walkStep), null);
                                        break;
                                    }
                                    // Outdoor sport needs a context other than winter, no swimmer
                                    // and no active thunderstorm. The bike ride also needs the
                                    // tools to have no user.
                                    if (!Intrinsics.areEqual(getContextName(), "winter") && getLandscape().swimmer == null && !getLazyCr2().isActive()) {
                                        if (getLandscape().world.tools.user == null) {
                                            // 50% when the grandpa is the landscape's sportActor,
                                            // otherwise 10%.
                                            float catchFactor = Intrinsics.areEqual(getLandscape().sportActor, getPlayerCharacter()) ? 0.5f : 0.1f;
                                            if (random.nextFloat() < catchFactor) {
                                                submitScript(new GrandpaBikeRideScene(), null);
                                                break;
                                            }
                                        }
                                        float slopesChance = Intrinsics.areEqual(getLandscape().sportActor, getPlayerCharacter()) ? 0.5f : 0.1f;
                                        if (random.nextFloat() < slopesChance) {
                                            submitScript(new SportRunScene(), null);
                                            break;
                                        }
                                        if (!getLazyMovement().isBlocked() && getLazyMovement().isFrozen()) {
                                            // Ice skating is 50% for the rink user but only 1% for
                                            // anyone else.
                                            float iceChance = Intrinsics.areEqual(getLandscape().rinkUser, getPlayerCharacter()) ? 0.5f : 0.01f;
                                            if (random.nextFloat() < iceChance) {
                                                WalkActor.replaceActor(this, new GrandpaIceSkatingLandscape());
                                                break;
                                            }
                                        }
                                        // The pig chase is rolled at about 10% while the light rig
                                        // is not dark and at 2% when it is.
                                        float pigChance = !getContextSource().getContext().lightRig.isDark() ? 0.099999994f : 0.02f;
                                        if (random.nextFloat() < pigChance) {
                                            WalkActor.replaceActor(this, new GrandpaPigChaseLandscape());
                                            break;
                                        }
                                    }
                                    LandscapeContext context2 = getContextSource().getContext();
                                    int hour2 = Clock2.getHour(context2.timeSource.getTime());
                                    // Sleep hours here end at 23:00, one hour later than the
                                    // outing window, and a dark light rig always counts as
                                    // sleep. A snowman needs snow deeper than 15 and passes a 1%
                                    // roll.
                                    boolean sleepHours = !(7 <= hour2 && hour2 < 23 && !context2.lightRig.isDark());
                                    WeatherInfo2 wi = context2.weather.current;
                                    // Snow depth is compared against 15.0, and the 1% roll is
                                    // drawn only after the other conditions hold.
                                    if (!sleepHours && wi.sky.precipitation.isSnow() && wi.sky.precipitation.snow.value > 15.0f && random.nextFloat() < 0.01f) {
                                        WalkActor.replaceActor(this, new GrandpaSnowmanStep());
                                        break;
                                    }
                                    // The swings pick is 5% and needs no current swings owner.
                                    if (random.nextFloat() < 0.05f && getLandscape().treeSeasonController.getSwingsOwner() == null) {
                                        WalkActor.replaceActor(this, new ScriptStatic());
                                        break;
                                    }

                                    // The activity picks in this block run only while the grandpa
                                    // is not hidden. Each one is its own roll, 5% or 10% in
                                    // winter, and the first hit starts an action on the grandma,
                                    // the tree or the grandpa through the landscape's activities.
                                    if (!getPlayerCharacter().hidden) {
                                        if (random.nextFloat() < 0.05f) {
                                            ArenaOwner activities = getLandscape().activities;
                                            activities.landscape.getGrandma().runAction(new ArenaActivityAction(activities, 0, 4));
                                            break;
                                        }
                                        // The tree action also needs free movement, no active
                                        // thunderstorm and no swings owner.
                                        if (random.nextFloat() < 0.05f && getLazyMovement().isFree() && !getLazyCr2().isActive() && getLandscape().treeSeasonController.getSwingsOwner() == null) {
                                            ArenaOwner activities = getLandscape().activities;
                                            activities.landscape.treeSeasonController.getTree().runAction(new ArenaActivityAction(activities, 0, 0));
                                            break;
                                        }
                                        if (random.nextFloat() < 0.05f) {
                                            ArenaOwner activities = getLandscape().activities;
                                            activities.landscape.getGrandma().runAction(new ArenaActivityAction(activities, 0, 3));
                                            break;
                                        }
                                        // GrandpaSingleAction(1) is submitted only with free
                                        // movement and no active thunderstorm.
                                        if (random.nextFloat() < 0.05f && getLazyMovement().isFree() && !getLazyCr2().isActive()) {
                                            submitScript(new GrandpaSingleAction(1), null);
                                            break;
                                        }
                                        // In winter five more 10% rolls follow in order, so the
                                        // chance that all of them miss is 0.9^5, about 0.59.
                                        if (Intrinsics.areEqual(getContextName(), "winter")) {
                                            if (random.nextFloat() < 0.1f) {
                                                ArenaOwner activities = getLandscape().activities;
                                                activities.landscape.getGrandma().runAction(new ArenaActivityAction(activities, 0, 1));
                                                break;
                                            }
                                            if (random.nextFloat() < 0.1f) {
                                                ArenaOwner activities = getLandscape().activities;
                                                activities.landscape.getGrandpa().runAction(new PromiseLambdaTask(5, activities, none));
                                                break;
                                            }
                                            if (random.nextFloat() < 0.1f) {
                                                ArenaOwner activities = getLandscape().activities;
                                                activities.landscape.getGrandma().runAction(new ArenaActivityAction(activities, 0, 5));
                                                break;
                                            }
                                            if (random.nextFloat() < 0.1f) {
                                                ArenaOwner activities = getLandscape().activities;
                                                activities.landscape.getGrandma().runAction(new ArenaActivityAction(activities, 0, 2));
                                                break;
                                            }
                                            if (random.nextFloat() < 0.1f) {
                                                HandTrackedArenaActor player = getPlayerCharacter();
                                                submitScript(new GrandpaSledPullScript(player), null);
                                                break;
                                            }
                                        }
                                    }

                                    // These winter picks run whether or not the grandpa is hidden:
                                    // skiing at 50% or 10%, then a street-walker action, then a
                                    // sled pull with the pig.
                                    if (Intrinsics.areEqual(getContextName(), "winter")) {
                                        float chance = Intrinsics.areEqual(getLandscape().sportActor, getPlayerCharacter()) ? 0.5f : 0.1f;
                                        if (random.nextFloat() < chance) {
                                            submitScript(new SkiScript(), null);
                                            break;
                                        }
                                        // Needs the street walker visible, free movement and no
                                        // active thunderstorm.
                                        if (random.nextFloat() < 0.1f && getLandscape().street.getWalker().isVisible() && getLazyMovement().isFree() && !getLazyCr2().isActive()) {
                                            submitScript(new GrandpaSingleAction(2), null);
                                            break;
                                        }
                                        if (!getActorModel().hidden && random.nextFloat() < 0.1f) {
                                            ActorModel main = getActorModel();
                                            submitScript(new GrandpaSledPullScript(main), null);
                                            break;
                                        }
                                    }
                                    // Chicken pick at 5%. Counts are gathered only when the player
                                    // is not disposed, a display child named chicken is a
                                    // SpineGaitActor with a script, and its spine object is
                                    // loaded.
                                    if (random.nextFloat() < 0.05f) {
                                        Player player = (Player) getActor();
                                        boolean loaded;
                                        if (!player.isDisposed()) {
                                            DisplayObject childByNameOrNull = player.landscapeHost.getContainer().getChildByNameOrNull("chicken");
                                            SpineGaitActor chicken;
                                            if (childByNameOrNull instanceof SpineGaitActor) {
                                                chicken = (SpineGaitActor) childByNameOrNull;
                                            } else {
                                                chicken = null;
                                            }
                                            if (chicken != null && chicken.getScript() != null) {
                                                loaded = chicken.spineObject.isLoaded();
                                            } else {
                                                loaded = false;
                                            }
                                        } else {
                                            loaded = false;
                                        }
                                        if (loaded) {
                                            HandTrackedArenaActor q1 = (Player) getActor();
                                            LinkedHashMap map = new LinkedHashMap<>();
                                            // forEachChicken fills the map through ActorCounter,
                                            // and the keys and values are read as Numbers below.
                                            q1.requireArena().getChickenFlock().forEachChicken(new ActorCounter(map, 18));
                                            if (!map.isEmpty()) {
                                                // Keeps the first entry with the strictly greatest
                                                // count. LinkedHashMap keeps insertion order, so
                                                // ties go to the earliest key: {3=2, 25=2, 7=1}
                                                // keeps key 3.
                                                Iterator iterator = map.entrySet().iterator();
                                                if (iterator.hasNext()) {
                                                    // pick the entry with the highest count
                                                    Object maxEntry = iterator.next();
                                                    if (iterator.hasNext()) {
                                                        int maxValue = ((Number) ((Map.Entry) maxEntry).getValue()).intValue();
                                                        do {
                                                            Object entry = iterator.next();
                                                            int value = ((Number) ((Map.Entry) entry).getValue()).intValue();
                                                            if (maxValue < value) {
                                                                maxEntry = entry;
                                                                maxValue = value;
                                                            }
                                                        } while (iterator.hasNext());
                                                    }
                                                    // Key 25 hands over to GrandpaSingleAction(1); any
                                                    // other key hands over to feeding the chickens.
                                                    WalkActor.replaceActor(this,
                                                            ((Number) ((Map.Entry) maxEntry).getKey()).intValue() == 25
                                                                    ? new GrandpaSingleAction(1) : new GrandpaFeedChickensScript());
                                                    break;
                                                }
                                                ElementErrors.noSuchElement(null);
                                                break;
                                            }
                                            Checks.fail("Check failed.");
                                            break;
                                        }
                                    }
                                    // Visit pick at 5%, skipped while the pig is hidden.
                                    if (random.nextFloat() < 0.05f && !getActorModel().hidden) {
                                        WalkActor.replaceActor(this, new GrandpaVisitScene());
                                        break;
                                    }
                                    // GrandpaSingleAction(0) at 5%, with free movement and no
                                    // active thunderstorm.
                                    if (random.nextFloat() < 0.05f && getLazyMovement().isFree() && !getLazyCr2().isActive()) {
                                        submitScript(new GrandpaSingleAction(0), null);
                                        break;
                                    }
                                    // Stick play draws one roll under 2% and then checks where the
                                    // dog is: always above the road, 80% at the tree, 10% in the
                                    // backyard. At the tree that makes 0.02 × 0.8 = 1.6% overall.
                                    float roll = random.nextFloat();
                                    PlaceType backyard = PlaceType.BACKYARD;
                                    PlaceType aboveRoad = PlaceType.ABOVE_ROAD;
                                    if (roll < 0.02f && !Intrinsics.areEqual(getSceneTarget().getLocation(), none)
                                            && (getSceneTarget().getLocation() == aboveRoad
                                            || getSceneTarget().getLocation() == tree && random.nextFloat() < 0.8f
                                            || getSceneTarget().getLocation() == backyard && random.nextFloat() < 0.1f)) {
                                        Player actor2 = (Player) getActor();
                                        DogPart target = getSceneTarget();
                                        DogStickPlay anim = new DogStickPlay(actor2, target);
                                        // State is refreshed and the task stored as currentTask
                                        // before the dog is asked. Only on acceptance are the
                                        // activity set and the animation started, and a
                                        // ScriptRunTask then runs the walk with a WanderCallback.
                                        anim.refreshState();
                                        ((Player) getActor()).currentTask = anim;
                                        SpineGaitActor partner = getSceneTarget();
                                        String activity = anim.name;
                                        if (partner.acceptsActivity(activity)) {
                                            ((Player) getActor()).setActivity(activity);
                                            anim.start();
                                            SegmentCursor core = new SegmentCursor(anim, 1);
                                            GoTargetHumanAction run = new GoTargetHumanAction(core);
                                            WanderCallback cb = new WanderCallback(this, 4);
                                            submitCommandInternal(new ScriptRunTask(run, cb));
                                            break;
                                        }
                                    }

                                    if (random.nextFloat() < 0.02f) {
                                        // Sausage pick at 2%. It reports through Checks.fail if
                                        // commands are queued and acts only when the dog is above
                                        // the road; prepare runs and currentTask is set before the
                                        // dog is asked.
                                        if (!getCommands().queue.isEmpty()) {
                                            Checks.fail("Command processor is not empty");
                                            break;
                                        }
                                        if (getSceneTarget().getLocation() == aboveRoad) {
                                            Player actor2 = (Player) getActor();
                                            DogPart target = getSceneTarget();
                                            DogEatingAnimal anim = new DogEatsSausageScript(actor2, target);
                                            anim.prepare();
                                            ((Player) getActor()).currentTask = anim;
                                            SpineGaitActor partner = getSceneTarget();
                                            String activity = anim.name;
                                            if (partner.acceptsActivity(activity)) {
                                                ((Player) getActor()).setActivity(activity);
                                                SegmentCursor core = new SegmentCursor(anim, 1);
                                                GoTargetHumanAction run = new GoTargetHumanAction(core);
                                                WanderCallback cb = new WanderCallback(this, 2);
                                                submitCommandInternal(new ScriptRunTask(run, cb));
                                                break;
                                            }
                                        }
                                    }
                                    // Second sausage pick: above the road or at the tree always
                                    // qualify, the bench at 80% and the backyard at 10%; the same
                                    // ask-then-run steps follow.
                                    if (random.nextFloat() < 0.02f && !Intrinsics.areEqual(getSceneTarget().getLocation(), none)
                                            && (getSceneTarget().getLocation() == aboveRoad
                                            || getSceneTarget().getLocation() == tree
                                            || getSceneTarget().getLocation() == PlaceType.BENCH && random.nextFloat() < 0.8f
                                            || getSceneTarget().getLocation() == backyard && random.nextFloat() < 0.1f)) {
                                        Player actor2 = (Player) getActor();
                                        DogPart target = getSceneTarget();
                                        DogEatingAnimal anim = new DogSausageScript(actor2, target);
                                        anim.prepare();
                                        ((Player) getActor()).currentTask = anim;
                                        SpineGaitActor partner = getSceneTarget();
                                        String activity = anim.name;
                                        if (partner.acceptsActivity(activity)) {
                                            ((Player) getActor()).setActivity(activity);
                                            SegmentCursor core = new SegmentCursor(anim, 1);
                                            GoTargetHumanAction run = new GoTargetHumanAction(core);
                                            WanderCallback cb = new WanderCallback(this, 3);
                                            submitCommandInternal(new ScriptRunTask(run, cb));
                                            break;
                                        }
                                    }
                                    // Final fallback, as in the grandma branch: a random idle
                                    // script replaces this one, or a null pick starts a new wait.
                                    WalkActor current = pickRandomScript();
                                    if (current != null) {
                                        MpLoggerKt.p("Next script randomised for " + getActor().getName() + " id=" + current.id);
                                        current.setActor((HandTrackedArenaActor) (ArenaActor) getActor());
                                        current.onReset();
                                        WalkActor.replaceActor(this, current);
                                        break;
                                    }
                                    scheduleWait();
                                    break;
                                }
                                // Reached outside the 7 to 22 window or while the player is
                                // sleeping.
                                scheduleWait();
                                break;
                            }
                            Checks.fail("Command processor is not empty");
                            break;
                        }
                        Checks.fail("Command processor is not empty");
                        break;
                    }
                }
                return true;
            }
            return false;
        }
        Checks.fail("Command processor is not empty");
        return false;
    }

    /** The landscape weather's thunderstorm: the outdoor picks wait while it is active. */
    public final ThunderstormParams getLazyCr2() {
        return getLazyMovement().sky.thunderstorm;
    }

    /**
     * Submits a walk to ScriptedLevel 13 with its position locked. It is used at start while the
     * actor is hidden and at the end of the UFO sequence.
     */
    public final void queueIdleAction() {
        ArenaTarget spawnItem = new ScriptedLevel(13, (byte) 0);
        spawnItem.lockedPosition = true;
        GoTargetHumanAction goPlayAction = new GoTargetHumanAction(spawnItem);
        submitScript(goPlayAction, null);
    }

    public void startUfoAbduction() {
        // Submits in this order: a wait on the UFO's load task, the abduction scene with the
        // ufo/default animation, a WanderCallback, the scratch_head and nevermind animations, and
        // the idle walk.
        submitAction(new WaitingTask(getLandscape().getUfo().createLoadTask(null)), null);
        AbductionLandscape abduction = new AbductionLandscape("ufo_grandpa_abduction");
        abduction.activeAnimation = "ufo/default";
        submitScript(abduction, null);
        WanderCallback callback = new WanderCallback(this, 0);
        submitCallback(callback);
        ScriptArenaActor.runAction(this, "mini_scene/scratch_head");
        ScriptArenaActor.runAction(this, "reaction/nevermind");
        queueIdleAction();
    }

    /**
     * Builds new candidates for the variant, 4 for grandma and 24 for grandpa, and binds each to
     * this actor. Only those whose isIdle is true are kept, each is paired with its getBaseSpeed
     * value, and GradientBuilder picks among the pairs.
     */
    public final WalkActor pickRandomScript() {
        WalkActor[] current;
        switch (variant) {
            case 0:
                current = new WalkActor[]{
                        new GrandmaBenchScript(), new GrandmaCoffeeScene(), new GrandmaWinterLandscape(), new GrandmaIceSkatingScene()
                };
                break;
            default:
                current = new WalkActor[]{
                        new GrandpaArtist(0),
                        new GrandpaArtist(1),
                        new GrandpaArtist(2),
                        new GrandpaActivity(),
                        new GrandpaBenchScenario(0),
                        new GrandpaBenchScenario(3),
                        new GrandpaBenchScenario(1),
                        new GrandpaBenchScenario(2),
                        new GrandpaSnowMeal(),
                        new GrandpaMushrooms(),
                        new GrandpaSunbatheScene(),
                        new GrandpaWoodcutterAction(),
                        new GrandpaWanderScene(),
                        new DiggingScene(),
                        new SwimmingGrandpaScene(),
                        new GrandpaShamanPart(),
                        new GrandpaSingleAction(0),
                        new GrandpaSingleAction(3),
                        new GrandpaFishPlay(),
                        new GrandpaDuckSwimmingScript(),
                        new GrandpaFishingScene(),
                        new GrandpaWinterFishingScene(),
                        new GrandpaIceSkatingLandscape(),
                        new GrandpaMowScene()
                };
                break;
        }
        // setActor runs on every candidate before isIdle is asked, so each one judges against this
        // actor.
        for (WalkActor script : current) {
            script.setActor(getActor());
        }
        ArrayList<WalkActor> idleList = new ArrayList<>();
        for (WalkActor script : current) {
            if (script.isIdle()) {
                idleList.add(script);
            }
        }
        WalkActor[] idleScripts = idleList.toArray(new WalkActor[0]);
        ArrayList<ObjectPair> list = new ArrayList<>();
        for (ScriptArenaActor script : idleScripts) {
            list.add(new ObjectPair(Float.valueOf(script.getBaseSpeed()), script));
        }
        ObjectPair[] truth = list.toArray(new ObjectPair[0]);
        GradientBuilder pick = new GradientBuilder(Arrays.copyOf(truth, truth.length));
        // An empty item list means no candidate was idle, and null is returned; callers then call
        // scheduleWait.
        return (WalkActor) (pick.items.isEmpty() ? null : pick.pick());
    }

    /**
     * The dog is the partner of the stick and sausage picks and the location checked against
     * NO_LEVEL, tree, bench, backyard and above the road.
     */
    public DogPart getSceneTarget() {
        return getLandscape().getDog();
    }

    /**
     * Compared against sportActor and rinkUser to choose between the 50% and lower chances in the
     * grandpa branch.
     */
    public HandTrackedArenaActor getPlayerCharacter() {
        return getLandscape().getGrandpa();
    }

    /** The village pig (grandpa's sled passenger and visit partner), as the dog is getSceneTarget. */
    public ActorModel getActorModel() {
        return getLandscape().getPig();
    }

    @Override
    public final void onStartRequest() {
        switch (variant) {
            case 0:
                if (((HandTrackedArenaActor) getActor()).hidden) {
                    queueIdleAction();
                } else {
                    scheduleWait();
                }
                return;
            default:
                if (RandomSource.global.nextFloat() < getLandscape().getUfo().getLightLevel() * 0.1f
                        && getLandscape().isInView((Player) getActor())
                        && !getLandscape().getUfo().hasGoingOrActivity()) {
                    getLandscape().getUfo().setActivity("ufo_grandpa_abduction");
                    startUfoAbduction();
                } else if (((Player) getActor()).hidden) {
                    queueIdleAction();
                } else {
                    scheduleWait();
                }
                return;
        }
    }

    /**
     * Passes the name to WalkActor and clears interruptible; the int constructor reaches this one
     * and only sets variant afterwards.
     */
    public WanderScript(String name) {
        super(name);
        interruptible = false;
    }
}
