/*
 * Hosts the village farm scene, building its props and spawners on initialize, creating and
 * launching the people, animals and seasonal visitors once attached, and tearing them down on
 * detach and dispose. onInitialize adds the fixed children and subscribes to two global flags.
 * onAttachComplete checks child depth order, applies the levels, subscribes to context and weather
 * changes, then runs createActors and launchActors in that order. onFrameAttached relaunches
 * everyone after a long absence, and onDetachHook and onDispose undo those steps. While attached,
 * matchesPath turns text debug commands into scripted scenes, and helpers map screen edges and
 * touches to world coordinates for placement and a coordinates tooltip.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.lib.mp.spine.RsSpineManager;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.landscape.LandscapeInfoDelta;

/**
 * The actor fields below stay null until createActors runs inside onAttachComplete. Their getters
 * throw through Intrinsics.throwUninitialized rather than return null, so nothing may ask for an
 * actor before attach has finished.
 */
public final class VillageArena extends BaseScene {
    /**
     * Seven grass step names numbered from 1, built by the same helper as the dog's barks below;
     * snowStepSounds takes four snow step names the same way.
     */
    public static final String[] grassStepSounds = FlowBuilder.numberedNames(7, 1, "village/step_grass_");
    public static final String[] snowStepSounds = FlowBuilder.numberedNames(4, 1, "village/step_snow_");
    // The dog's barks (three village barks), the first two only in the snow.
    public static final String[] DEFAULT_SOUNDS = FlowBuilder.numberedNames(3, 1, "village/dog_bark_");
    public static final String[] WINTER_SOUNDS = FlowBuilder.numberedNames(2, 1, "village/dog_bark_");
    /**
     * How long the landscape must have been inactive before onFrameAttached stops every actor and
     * launches them again; set once in the static block.
     */
    public static final long actorsDelayMs;
    /**
     * Set by createActors; launchActors, onLandscapeContextChange, onFrameAttached and
     * disposeActors all reach the chickens through getChickenFlock, so each of them throws if
     * called before the flock exists.
     */
    public FlockManager chickenFlock;
    /**
     * Built in onAttachComplete from the arena's view, just before the actors are created.
     */
    public CharacterOffsets benchController;
    public HandTrackedArenaActor carryA;
    public HandTrackedArenaActor carryB;
    public HandTrackedArenaActor carryB1;
    public HandTrackedArenaActor carryB2;
    /**
     * Created in onInitialize from the context renderer and disposed in onDispose, which throws if
     * initialization never set it.
     */
    public RsSpineManager spineManager;
    public Player grandpa;
    public GrandmaCharacter grandma;
    public DogPart dog;
    public CatActor cat;
    public HorseActor horse;
    public CowActor cow;
    public ActorModel pig;
    /** The village house's door (its controller part); PanelScript, ActionDispatcher5 kind 14 and ActorAction read it. */
    public VillageDoorController door;
    /**
     * The house part that onInitialize adds at distance 1220, spanning 362.75 to 595.85, kept here
     * after being added as a child.
     */
    public KennelScene kennelPart;
    public TractorActor tractor;
    public UfoArena ufo;
    public YagaActor yaga;
    public BabaYagaActor witch;
    public DragonArena dragon;
    public SceneLandscape santa;
    public MorozActor moroz;
    public CatActor cat2;
    /**
     * Named timers of the arena. onWeatherChange schedules a "rain" label only when none is known
     * and flags rain labels cancelled when rain stops; onDetachHook clears the name map and the
     * queue.
     */
    public final ArenaEventBus timers = new ArenaEventBus();
    public final SceneState state = new SceneState();
    /**
     * Lazy holder of the ticker registry: the registry is built by a VillageArenaLambda on the
     * first getTicker call and disposed in onDispose.
     */
    public final LazyValue tickerLazy$delegate;
    /**
     * Rebuilt on every landscape info delta and once during attach; its state is what
     * landscapeTracker is built from, so it is created first in the constructor.
     */
    public final DebugOverlay debugOverlay;
    /**
     * The arena's walking levels. onAttachComplete applies every level position to the landscape,
     * and isFreeSpace looks an actor's level up here to check its bounds and occupied ranges.
     */
    public final ParkLevels landscapeTracker;
    /** The levels under the name the horse's wander reads them by (HorseActionLambda): landscapeTracker. */
    public final ParkLevels lockCount;
    /** The arena's scene settings (the sled's pace). */
    public final ArenaConfig config = new ArenaConfig();
    /**
     * Shared owner of the actors' props; content and actor below are this same instance under
     * other names.
     */
    public final ArenaOwner actorController;
    /** The arena's actors under the name scenes add their props by (ArenaOwner.addSpineActor): actorController. */
    public final ArenaOwner content;
    /** The same, under the name the snowman's walk adds its umbrella through (GrandpaSnowmanStep). */
    public final ArenaOwner actor;
    /**
     * Added as a child in onInitialize; onFrameAttached restarts it after a long absence, but only
     * while it is running.
     */
    public final DayNightCycleHolder dayNightCycle;
    public final TreeSeasonController treeSeasonController;
    public final ArenaPropPart props1;
    public final ArenaPropPart props2;
    public final SceneItemView sceneItemView;
    /**
     * Every actor createActors builds, in creation order. onFrameAttached stops their scripts in
     * this order, and disposeActors disposes them in it and then empties the list.
     */
    public final ArrayList<ArenaActor> actors;
    /**
     * Its bowl is disposed in onDetachHook before the container's children are.
     */
    public final MilkBowlController milkBowl;
    /** When the cat last visited grandma's bench and the milk bowl (read by the cat's wander script). */
    public final VillageVisitLog visitLog = new VillageVisitLog();
    /**
     * onFrameAttached and disposeActors both treat the storks the same way: stop the nest's
     * script, start the nest again, then stop the father's and the mother's scripts.
     */
    public final StorksPart storks;
    /**
     * Its darkness test chooses a moth over a butterfly in the butterfly debug command.
     */
    public final InsectSpawner insectSpawner;
    public final FireflyController fireflies;
    /**
     * Handed to each dragonfly the dragonfly command creates.
     */
    public final TimedSpawnActor timedSpawn;
    /**
     * Handed to each Bug the bug command creates.
     */
    public final TimedArenaSpawner bugSpawner;
    /**
     * The spawners from here down to the road walker are added as children in onInitialize, in the
     * order they are declared.
     */
    public final BirdSpawner birdSpawner;
    public final MigratoryBirdsEvent migratory;
    /**
     * Gives the mouse command both the new mouse's owner and, through computeSpawnState, its
     * target.
     */
    public final SpawnTimer spawnTimer;
    /**
     * Owner of the Easter bunny marker that the bunny_easter command creates.
     */
    public final SeasonalWeatherScript seasonalWeather;
    public final WidgetGroup widgets;
    /**
     * Its current walk is cancelled and cleared in disposeActors.
     */
    public final RoadWalkerScene roadWalker;
    /** The road walker scene under the name the wander script reads its walker by. */
    public final RoadWalkerScene street;
    /** The farm places and shared things (VillageWorld). */
    public final VillageWorld world = new VillageWorld();
    /** The same, as the walk-through scenes read their road walk target (world.settings). */
    public final VillageWorld walkContext = this.world;
    // The one arena actor doing the sport run now (grandpa's SportRunScene or grandma's
    // GrandmaSportRunAction claims it when empty and clears it when done); null when nobody runs.
    public ArenaActor sportActor;
    // The one arena actor skating on the ice rink now, like sportActor for the sport run: a
    // skating scene claims it when empty and clears it when done; WanderScript raises that actor's
    // chance to skate again (0.5). Null when nobody skates.
    public ArenaActor rinkUser;
    // The one actor swimming in the pond now, like sportActor for the sport run: grandma's
    // GrandmaSwimmingLandscape and grandpa's SwimmingGrandpaScene claim it when empty at their
    // start and clear it when they end. Null when nobody swims.
    public HandTrackedArenaActor swimmer;
    /**
     * Its arenas are disposed both on a long-absence relaunch and in disposeActors.
     */
    public final SceneElementView sceneElement;
    /**
     * Shown by onContainerMotion while the show-coordinates flag is on; set up in
     * updateMotionListener and taken off its parent on detach.
     */
    public final RsTooltip coordinatesTooltip;
    /**
     * The command owner matchesPath dispatches every debug command through; activities below is
     * this same instance.
     */
    public final ArenaOwner actorCommands;
    public final HostAccessor ignoreActorsTicker;
    public final VillageNavigation navigation = new VillageNavigation();
    public final VillageNavigation navigationProvider = this.navigation;
    /** The arena's shared activities (ArenaActivityAction and PromiseLambdaTask take it): the same ArenaOwner as actorCommands. */
    public final ArenaOwner activities;
    /** Set once the actors are created and launched after attach; cleared on detach. Taps on animals wait for it. */
    public boolean ready;
    /** The arena's own one-shot sounds (ScriptStatic's tree shake), played through getTicker. */
    public final ArenaSounds sounds = new ArenaSounds(this);

    static {
        FlowBuilder.numberedNames(3, 1, "village/step_mud_");
        FlowBuilder.numberedNames(2, 3, "village/step_ground_");
        // Five seconds when MpLogger's getRd is set, otherwise 300000 ms, five minutes.
        actorsDelayMs = MpLogger.INSTANCE.getRd() ? 5000L : 300000L;
    }

    /**
     * Builds only the non-actor parts; nothing joins the display tree here, that happens in
     * onInitialize, and the actors themselves wait for onAttachComplete.
     */
    public VillageArena() {
        super("arena", 2);
        VillageArenaLambda tickerFactory = new VillageArenaLambda(this, 0);
        // Wraps the ticker factory so the ticker registry is built on first use rather than in the
        // constructor.
        this.tickerLazy$delegate = new LazyValue(tickerFactory);
        this.name = "arena";
        this.debugOverlay = new DebugOverlay(this);
        // The levels take the debug overlay's state, so the overlay must be created before them.
        this.landscapeTracker = new ParkLevels(this.debugOverlay.getState());
        // lockCount, content, actor, street, activities and navigationProvider are each an alias
        // of one instance, so a change made through any of the names shows through the others.
        this.lockCount = this.landscapeTracker;
        this.actorController = new ArenaOwner(this);
        this.content = this.actorController;
        this.actor = this.actorController;
        this.dayNightCycle = new DayNightCycleHolder();
        this.treeSeasonController = new TreeSeasonController();
        this.props1 = new ArenaPropPart(null, 3, 0);
        this.props2 = new ArenaPropPart(null, 3, 1);
        this.door = new VillageDoorController();
        this.sceneItemView = new SceneItemView(null, 3, 10);
        this.actors = new ArrayList<>();
        this.milkBowl = new MilkBowlController(this);
        this.storks = new StorksPart(null, 3);
        this.insectSpawner = new InsectSpawner(null, 3);
        this.fireflies = new FireflyController();
        TimedSpawnActor spawn = new TimedSpawnActor(null, 3);
        SpawnLambda spawnFactory = new SpawnLambda(spawn, 14);
        new LazyValue(spawnFactory);
        this.timedSpawn = spawn;
        this.bugSpawner = new TimedArenaSpawner(null, 3);
        this.birdSpawner = new BirdSpawner(null, 3);
        this.migratory = new MigratoryBirdsEvent(null, 3);
        this.spawnTimer = new SpawnTimer(null, 3);
        this.seasonalWeather = new SeasonalWeatherScript(null, 3);
        this.widgets = new WidgetGroup();
        this.roadWalker = new RoadWalkerScene(null, 3);
        this.street = this.roadWalker;
        this.sceneElement = new SceneElementView(0);
        this.coordinatesTooltip = new RsTooltip("info");
        this.actorCommands = new ArenaOwner(this);
        this.activities = this.actorCommands;
        this.ignoreActorsTicker = new HostAccessor(this);
    }

    @Override
    public final void onLandscapeInfoDelta(LandscapeInfoDelta delta) {
        this.debugOverlay.rebuildDebugOverlay();
    }

    /**
     * Works in world space: both screen points are unprojected through the landscape viewport,
     * their difference is normalized, and atan2 gives the heading, times 57.29578 to turn radians
     * into degrees, which roundAngle8 snaps to one of eight sectors. A world step of (1, 1) gives
     * 45 degrees; equal points give a zero vector, atan2(0, 0) is 0, so the result is the sector
     * for 0 degrees.
     */
    public final int getDirectionIndex(Vector2 from, Vector2 to) {
        StageProjector projector = this.getLandscape().getViewportInfo();
        float[] direction = projector.unproject(to).subtract(projector.unproject(from)).normalizedOrZero().values;
        float angle = (float) Math.atan2(direction[1], direction[0]) * 57.29578F;
        return DirectionUtils.roundAngle8(angle);
    }

    @Override
    public final void onInitialize() {
        this.name = "arena";
        // The ticker runs only when a landscape is present; onVisibilityChanged later turns it on
        // and off by visibility.
        this.getTicker().setActive(this.hasLandscape());
        this.spineManager = new RsSpineManager(this.getContext().renderer);
        // The ignore-actors flag: launchActors reads its value and launches nothing while it is
        // true. onDispose removes this listener with a dispatcher built the same way.
        SignalDispatcher ignoreActors = AnalyticsAsserts.onState;
        ActionDispatcher2 ignoreActorsListener = new ActionDispatcher2(1, this, VillageArena.class, "onIgnoreActorsChange", "onIgnoreActorsChange(Z)V", 0, 16);
        ignoreActors.add(ignoreActorsListener);
        // The show-coordinates flag, whose value updateMotionListener reads to decide whether
        // touches produce a coordinates tooltip.
        SignalDispatcher showCoordinates = AnalyticsAsserts.errorState;
        ActionDispatcher2 showCoordinatesListener = new ActionDispatcher2(1, this, VillageArena.class, "onShowCoordinatesTooltipChange",
                "onShowCoordinatesTooltipChange(Z)V", 0, 17);
        showCoordinates.add(showCoordinatesListener);
        this.adoptChildren = true;
        this.addChild(this.treeSeasonController);
        // The house part is added as a child and also remembered as kennelPart.
        KennelScene housePart = new KennelScene("housePart", 1220.0F);
        housePart.setLeft(362.75F);
        housePart.setRight(595.85F);
        this.addChild(housePart);
        this.kennelPart = housePart;
        this.addChild(this.dayNightCycle);
        this.addChild(new Gate("house_ground_cover", 1220.0F));
        // The garland sits at the same distance as the house and its ground cover, and draws with
        // light rendering.
        LightOverlay garland = new LightOverlay("garland_mc");
        garland.setDistance(1220.0F);
        garland.useLightRendering = true;
        this.addChild(garland);
        this.addChild(this.props1);
        this.addChild(this.props2);
        this.addChild(this.door);
        this.addChild(this.sceneItemView);
        this.addChild(this.storks);
        this.addChild(this.insectSpawner);
        this.addChild(this.fireflies);
        this.addChild(this.timedSpawn);
        this.addChild(this.bugSpawner);
        this.addChild(this.birdSpawner);
        this.addChild(this.migratory);
        this.addChild(this.spawnTimer);
        this.addChild(this.seasonalWeather);
        this.addChild(this.widgets);
        this.addChild(this.roadWalker);
        this.addChild(this.sceneElement);
        // The egg hunt scene is added only when the context's egg hunt is enabled at
        // initialization time; a later change of that setting is not acted on here.
        if (this.getContext().eggHunt.isEnabled()) {
            this.addChild(new EggHuntScene(null, 3, 8));
        }
    }

    /**
     * Throws through Intrinsics.throwUninitialized until onAttachComplete sets the controller; the
     * cat, flock, cow, dog, grandma, grandpa, horse, pig, tractor and ufo getters follow the same
     * pattern with createActors.
     */
    public final CharacterOffsets getBenchController() {
        CharacterOffsets controller = this.benchController;
        if (controller == null) {
            Intrinsics.throwUninitialized("benchController");
            throw null;
        }
        return controller;
    }

    public final CatActor getCat() {
        CatActor cat = this.cat;
        if (cat == null) {
            Intrinsics.throwUninitialized("cat");
            throw null;
        }
        return cat;
    }

    public final FlockManager getChickenFlock() {
        FlockManager flock = this.chickenFlock;
        if (flock == null) {
            Intrinsics.throwUninitialized("chickenFlock");
            throw null;
        }
        return flock;
    }

    @Override
    public final void onVisibilityChanged(boolean hidden) {
        this.getTicker().setActive(!hidden);
    }

    public final CowActor getCow() {
        CowActor cow = this.cow;
        if (cow == null) {
            Intrinsics.throwUninitialized("cow");
            throw null;
        }
        return cow;
    }

    public final DogPart getDog() {
        DogPart dog = this.dog;
        if (dog == null) {
            Intrinsics.throwUninitialized("dog");
            throw null;
        }
        return dog;
    }

    // Debug command of the form "command" or "target/command"
    @Override
    public final boolean matchesPath(String path) {
        // Returns true when a command was recognised and started, false when the arena is not
        // attached, the path is null, a slash path does not split in two, a bird pick is null or
        // the command is unknown.
        String command = path;
        // Nothing runs unless attached, because the actors only exist once onAttachComplete has
        // run.
        if (this.attached && path != null) {
            String target;
            // A path with a slash must split into exactly two parts, target then command:
            // "cat/butterfly" gives target cat, while "a/b/c" fails the check and returns false.
            // Without a slash the whole path is the command and target stays null.
            if (StringSearch.contains(path, "/")) {
                List parts = StringSearch.split(path, new String[]{"/"});
                if (parts.size() != 2) {
                    Check.fail("Check failed.");
                    return false;
                }
                target = (String) parts.get(0);
                command = (String) parts.get(1);
            } else {
                target = null;
            }
            // Every case works through this owner and the arena it holds. The numbers passed to
            // the action classes are their own kind codes and are not interpreted here; scenes for
            // grandpa and grandma are built, given a flags value, then handed to attachScript.
            ArenaOwner commands = this.actorCommands;
            VillageArena arena = commands.arena;
            if (command != null) {
                switch (command) {
                    case "gorynych": {
                        commands.getDragon().runAction(new ScriptActionCallback(commands, 25));
                        return true;
                    }
                    case "snowman": {
                        Player grandpa = commands.getGrandpa();
                        ScriptArenaActor script = new GrandpaSnowmanStep();
                        script.flags = 3;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "pig_back_to_school": {
                        commands.getPig().runAction(new ScriptActionCallback(commands, 13));
                        return true;
                    }
                    case "sparrow": {
                        // Sparrow, nuthatch or tit, with bullfinch added as a fourth choice in
                        // winter; one is picked at random and spawned.
                        ArrayList birds = Lists.mutableListOf(new String[]{"sparrow", "nuthatch", "tit"});
                        if (Intrinsics.areEqual(arena.getLandscape().getContext().model.season.getSeasonId(), "winter")) {
                            birds.add("bullfinch");
                        }
                        commands.spawnBird((String) CollectionUtils.random(birds));
                        return true;
                    }
                    case "badminton": {
                        // Grandpa, grandma and the dog each run an action in one parallel group,
                        // and the group is started with ArenaScriptAction kind 11.
                        CompositeTask[] tasks = {commands.getGrandpa().runAction(null),
                                commands.getGrandma().runAction(null),
                                commands.getDog().runAction(null)};
                        new ParallelTasks(tasks).start(new ArenaScriptAction(commands, 11));
                        return true;
                    }
                    case "pig_off_curtain": {
                        commands.arena.getPig().runAction(new ScriptActionLambda(commands, 3));
                        return true;
                    }
                    case "dog_under_snow": {
                        commands.getDog().runAction(new ScriptActionLambda(commands, 8));
                        return true;
                    }
                    case "sunbathe": {
                        Player grandpa = commands.getGrandpa();
                        ScriptArenaActor script = new GrandpaSunbatheScene();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "horse_run": {
                        arena.getHorse().stopScript();
                        arena.getHorse().runAction(new ScriptActionCallback(commands, 3));
                        return true;
                    }
                    case "cow_figure_skate": {
                        arena.getCow().runAction(new ScriptActionCallback(commands, 7));
                        return true;
                    }
                    case "artist": {
                        // Variant 0 is always possible and variant 2 is added in winter; a random
                        // entry picks the GrandpaArtist variant.
                        ArrayList variants = Lists.mutableListOf(new Integer[]{0});
                        if (Intrinsics.areEqual(arena.getLandscape().getContext().model.season.getSeasonId(), "winter")) {
                            variants.add(Integer.valueOf(2));
                        }
                        Player grandpa = commands.getGrandpa();
                        int variant = ((Number) CollectionUtils.random(variants)).intValue();
                        ScriptArenaActor script = new GrandpaArtist(variant);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "bucket":
                        // Attached without setting flags, as are the scythe, axe, mushroom and
                        // grandpa_swim scenes.
                        HandTrackedArenaActor.attachScript(commands.getGrandpa(), new GrandpaWellLocation());
                        return true;
                    case "pair_figure_skate": {
                        arena.getGrandpa().runAction(new ArenaActivityAction(commands, 1, 1));
                        return true;
                    }
                    case "dragon": {
                        commands.getDragon().setSkin("dragon");
                        commands.getDragon().runAction(new ScriptActionCallback(commands, 27));
                        return true;
                    }
                    case "guitar": {
                        Player grandpa = commands.getGrandpa();
                        ScriptArenaActor script = new GrandpaBenchScenario(1);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "snow_angels": {
                        // Runs on grandpa's snow angels sprite rather than on grandpa himself.
                        arena.getGrandpa().snowAngelsSprite.runAction(new ArenaActivityAction(commands, 1, 2));
                        return true;
                    }
                    case "test_cat": {
                        commands.arena.getCat().runAction(new ScriptActionCallback(commands, 26));
                        return true;
                    }
                    case "test_cow": {
                        arena.getCow().runAction(new ArenaScriptAction(commands, 9));
                        return true;
                    }
                    case "test_dog": {
                        commands.getDog().runAction(new ArenaScriptAction(commands, 7));
                        return true;
                    }
                    case "test_pig": {
                        commands.getPig().runAction(new ArenaScriptAction(commands, 10));
                        return true;
                    }
                    case "kennel": {
                        commands.getDog().runAction(new ScriptActionLambda(commands, 15));
                        return true;
                    }
                    case "ufo_alien": {
                        commands.getUfo().runAction(new ArenaScriptAction(commands, 6));
                        return true;
                    }
                    case "tractor": {
                        arena.getTractor().runAction(new ScriptActionCallback(commands, 8));
                        return true;
                    }
                    case "test_grandma": {
                        commands.getGrandma().runAction(new ScriptActionCallback(commands, 14));
                        return true;
                    }
                    case "test_grandpa": {
                        commands.getGrandpa().runAction(new ScriptActionCallback(commands, 2));
                        return true;
                    }
                    case "pigeon": {
                        // A random pick from a one-element copy of the pigeon list; the null
                        // branch, reached only when the pick is null, reports a failure and
                        // returns false.
                        Object bird = ArrayUtil.randomOrNull(Arrays.copyOf(new String[]{"pigeon"}, 1));
                        if (bird != null) {
                            commands.spawnBird((String) bird);
                            return true;
                        }
                        Check.fail("Required value was null.");
                        return false;
                    }
                    case "rocket": {
                        arena.getTractor().runAction(new ScriptActionCallback(commands, 20));
                        return true;
                    }
                    case "scythe":
                        HandTrackedArenaActor.attachScript(commands.getGrandpa(), new GrandpaMowScene());
                        return true;
                    case "swings":
                        // The grandma and grandpa targets both start the tree's swing activity.
                        // The cat target runs the cat's own action and then, like any other or
                        // missing target, falls through to the true return after the switch.
                        if (target != null) {
                            switch (target) {
                                case "grandma":
                                case "grandpa":
                                    arena.treeSeasonController.getTree().runAction(new ArenaActivityAction(commands, 1, 0));
                                    return true;
                                case "cat":
                                    commands.arena.getCat().runAction(new ArenaScriptAction(commands, 29));
                                    break;
                            }
                        }
                        break;
                    case "firefly": {
                        // Each firefly is a new InsectActor added to container2 and driven by a
                        // Butterfly script; it is not put in actors, so only container2's
                        // disposeChildren in onDetachHook reaches it.
                        ArenaActor insect = new InsectActor(arena, InsectType.FIREFLY);
                        arena.getContainer2().addChild(insect);
                        insect.runScript(new Butterfly(), null);
                        return true;
                    }
                    case "grandma_cat_play": {
                        commands.arena.getGrandma().runAction(new ScriptActionLambda(commands, 1));
                        return true;
                    }
                    case "pig_bath": {
                        commands.getPig().runAction(new ScriptActionCallback(commands, 16));
                        return true;
                    }
                    case "tamburin": {
                        Player grandpa = commands.getGrandpa();
                        ScriptArenaActor script = new GrandpaShamanPart();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "pig_ski": {
                        arena.getTractor().runAction(new ScriptActionCallback(commands, 18));
                        return true;
                    }
                    case "ufo_cat": {
                        commands.getUfo().runAction(new ArenaScriptAction(commands, 4));
                        return true;
                    }
                    case "ufo_cow": {
                        commands.getUfo().runAction(new ArenaScriptAction(commands, 1));
                        return true;
                    }
                    case "ufo_dog": {
                        commands.getUfo().runAction(new ArenaScriptAction(commands, 5));
                        return true;
                    }
                    case "pig_puddle": {
                        commands.getPig().runAction(new ScriptActionCallback(commands, 17));
                        return true;
                    }
                    case "watering_can": {
                        commands.getGrandma().runAction(new ArenaScriptAction(commands, 14));
                        return true;
                    }
                    case "coffee_cup": {
                        arena.getPig().runAction(new ScriptActionCallback(commands, 10));
                        return true;
                    }
                    case "patty_cake": {
                        arena.getGrandpa().runAction(new ArenaActivityAction(commands, 1, 4));
                        return true;
                    }
                    case "cow_herd": {
                        arena.getPig().runAction(new ScriptActionCallback(commands, 6));
                        return true;
                    }
                    case "dragonfly": {
                        // The dragonfly, bug and mouse commands follow the firefly pattern: a new
                        // actor owned by its spawner, added to container2 and given its script
                        // directly.
                        TimedSpawnActor spawn = arena.timedSpawn;
                        ArenaActor dragonfly = new DragonflyArena(spawn);
                        arena.getContainer2().addChild(dragonfly);
                        dragonfly.runScript(new DragonflyLandscape(), null);
                        return true;
                    }
                    case "pullups": {
                        arena.treeSeasonController.getTree().runAction(new ArenaScriptAction(commands, 12));
                        return true;
                    }
                    case "figure_skate":
                        // Only the grandpa and grandma targets start a skating scene; any other
                        // target breaks out and still counts as handled.
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new GrandpaIceSkatingLandscape();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "grandma")) {
                            GrandmaCharacter grandma = arena.getGrandma();
                            ScriptArenaActor script = new GrandmaIceSkatingScene();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandma, script);
                            return true;
                        }
                        break;
                    case "sled_ride": {
                        ArenaActor grandma = arena.getGrandma();
                        // Grandma runs PromiseLambdaTask with the ROAD place type passed as the
                        // track.
                        PlaceType track = PlaceType.ROAD;
                        grandma.runAction(new PromiseLambdaTask(5, commands, track));
                        return true;
                    }
                    case "1": {
                        // Plain test commands: "1" plays the dog's sit/howls_1 animation, "2" runs
                        // the dog's action in a one-member parallel group started with kind 0.
                        MpLoggerKt.p("1");
                        SpineGaitActor.playAnimationDefault(arena.getDog(), "sit/howls_1", false, 30);
                        return true;
                    }
                    case "2": {
                        MpLoggerKt.p("2");
                        ArenaActor dog = arena.getDog();
                        CompositeTask[] tasks = {dog.runAction(null)};
                        new ParallelTasks(tasks).start(new ScriptActionCallback(commands, 0));
                        return true;
                    }
                    case "axe":
                        HandTrackedArenaActor.attachScript(arena.getGrandpa(), new GrandpaWoodcutterAction());
                        return true;
                    case "bug": {
                        TimedArenaSpawner bugs = arena.bugSpawner;
                        ArenaActor bug = new Bug(bugs);
                        arena.getContainer2().addChild(bug);
                        bug.runScript(new BugLandscapePart(), null);
                        return true;
                    }
                    case "cat": {
                        // Restarts the cat's default routine, the same ActorLambda kind 13 that
                        // launchActors gives it, after stopping whatever script the cat runs.
                        arena.getCat().stopScript();
                        ArenaActor cat = arena.getCat();
                        cat.runAction(new ActorLambda(cat, 13));
                        return true;
                    }
                    case "cow": {
                        arena.getCow().runAction(new ScriptActionCallback(commands, 5));
                        return true;
                    }
                    case "cup":
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new GrandpaCupScript();
                            script.flags = 3;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "grandma")) {
                            GrandmaCharacter grandma = arena.getGrandma();
                            ScriptArenaActor script = new GrandmaCoffeeScene();
                            // In getRd mode grandma's coffee scene keeps its default flags;
                            // otherwise it gets 3, as grandpa's cup scene does.
                            if (!MpLogger.INSTANCE.getRd()) {
                                script.flags = 3;
                            }
                            HandTrackedArenaActor.attachScript(grandma, script);
                            return true;
                        }
                        break;
                    case "dog": {
                        // Restarts the dog's default routine, the same DogLambda kind 3 used in
                        // launchActors, after stopping its current script.
                        arena.getDog().stopScript();
                        DogPart dog = arena.getDog();
                        dog.runAction(new DogLambda(dog, 3));
                        return true;
                    }
                    case "ski":
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new SkiScript();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "grandma")) {
                            GrandmaCharacter grandma = arena.getGrandma();
                            ScriptArenaActor script = new DogBehavior(12);
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandma, script);
                            return true;
                        }
                        break;
                    case "butterfly": {
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new GrandpaButterflyScript();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "cat")) {
                            arena.getCat().runAction(new ArenaScriptAction(commands, 18));
                            return true;
                        }
                        // With neither a grandpa nor a cat target a free insect spawns: a moth
                        // when the insect spawner reports it dark enough, a butterfly otherwise.
                        InsectType kind = arena.insectSpawner.isDarkEnough() ? InsectType.MOTH : InsectType.BUTTERFLY;
                        ArenaActor insect = new InsectActor(arena, kind);
                        arena.getContainer2().addChild(insect);
                        insect.runScript(new Butterfly(), null);
                        return true;
                    }
                    case "bike":
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            // Whoever holds the sport run slot has its script stopped before
                            // grandpa starts biking; an empty slot is skipped.
                            ArenaActor rider = arena.sportActor;
                            if (rider != null) {
                                rider.stopScript();
                            }
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new GrandpaBikeRideScene();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        break;
                    case "bone": {
                        arena.getDog().runAction(new ScriptActionLambda(commands, 17));
                        return true;
                    }
                    case "book": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new GrandpaBenchScenario(3);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "cart": {
                        arena.getGrandpa().runAction(new ScriptActionCallback(commands, 4));
                        return true;
                    }
                    case "clew": {
                        arena.getGrandma().runAction(new ArenaScriptAction(commands, 22));
                        return true;
                    }
                    case "crow": {
                        Object bird = ArrayUtil.randomOrNull(Arrays.copyOf(new String[]{"crow", "magpie"}, 2));
                        if (bird != null) {
                            commands.spawnBird((String) bird);
                            return true;
                        }
                        Check.fail("Required value was null.");
                        return false;
                    }
                    case "duck": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new GrandpaDuckSwimmingScript();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "fish": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script;
                        if (Intrinsics.areEqual(arena.getLandscape().getContext().model.season.getSeasonId(), "winter")) {
                            script = new GrandpaWinterFishingScene();
                        } else {
                            script = new GrandpaFishingScene();
                        }
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "kite": {
                        Player grandpa = arena.getGrandpa();
                        KiteRopeController kite = new KiteRopeController("grandpa_kite");
                        // The kite controller gets empty joint and actor lists and is attached
                        // without setting flags.
                        kite.jointIds = new ArrayList<>();
                        kite.actors = new ArrayList<>();
                        HandTrackedArenaActor.attachScript(grandpa, kite);
                        return true;
                    }
                    case "milk": {
                        GrandmaCharacter grandma = arena.getGrandma();
                        grandma.runAction(new MilkingScriptHandler(grandma, 1));
                        return true;
                    }
                    case "mona": {
                        arena.getGrandpa().runAction(new ScriptActionCallback(commands, 22));
                        return true;
                    }
                    case "sled": {
                        Player grandpa = arena.getGrandpa();
                        // A draw below 0.5 picks grandma as the passenger, otherwise the pig.
                        ArenaActor passenger = RandomGenerator.instance.nextFloat() < 0.5F ? arena.getGrandma() : arena.getPig();
                        ScriptArenaActor script = new GrandpaSledPullScript(passenger);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "tree": {
                        arena.getGrandpa().runAction(new ScriptActionCallback(commands, 11));
                        return true;
                    }
                    case "yoga": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new GrandpaWorkoutScene(2);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "cat_roof": {
                        ArenaActor cat = arena.getCat();
                        ScriptedLevel level = new ScriptedLevel(arena);
                        ScriptArenaActor script = new GoTargetAnimalTask(level);
                        script.flags = 1;
                        cat.runScript(script, null);
                        return true;
                    }
                    case "bench": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new GrandpaBenchScenario(0);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "horse": {
                        arena.getHorse().runAction(new ScriptActionCallback(commands, 1));
                        return true;
                    }
                    case "moroz": {
                        // The visitors have no getters here, so each visitor command repeats the
                        // uninitialized check inline before running its action.
                        ArenaActor moroz = arena.moroz;
                        if (moroz == null) {
                            Intrinsics.throwUninitialized("moroz");
                            throw null;
                        }
                        moroz.runAction(new ScriptActionCallback(commands, 28));
                        return true;
                    }
                    case "mouse": {
                        SpawnTimer mice = arena.spawnTimer;
                        ArenaActor mouse = new MouseSprite(mice);
                        arena.getContainer2().addChild(mouse);
                        ArenaTarget mouseTarget = arena.spawnTimer.computeSpawnState();
                        mouse.runScript(new MouseSession(mouseTarget), null);
                        return true;
                    }
                    case "photo": {
                        arena.getGrandpa().runAction(new ArenaActivityAction(commands, 1, 3));
                        return true;
                    }
                    case "santa": {
                        ArenaActor santa = arena.santa;
                        if (santa == null) {
                            Intrinsics.throwUninitialized("santa");
                            throw null;
                        }
                        santa.runAction(new ScriptActionCallback(commands, 29));
                        return true;
                    }
                    case "sep_3": {
                        arena.getPig().runAction(new ScriptActionCallback(commands, 15));
                        return true;
                    }
                    case "spade": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new DiggingScene();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "stork": {
                        arena.storks.getNest().runAction(new ScriptActionCallback(commands, 21));
                        return true;
                    }
                    case "sugar": {
                        arena.getGrandpa().runAction(new ArenaScriptAction(commands, 15));
                        return true;
                    }
                    case "turns": {
                        Player grandpa = arena.getGrandpa();
                        // A snowman walk over the named path, with inertia switched off on its
                        // animator and debug mode on.
                        ScriptArenaActor script = new GrandpaSnowmanStep("grandpa_walk_around_house");
                        ArenaMotion motion = script.getLazyAnimator();
                        motion.inertia = MotionMode.NO_INERTIA;
                        script.debugMode = true;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "witch": {
                        ArenaActor witch = arena.witch;
                        if (witch == null) {
                            Intrinsics.throwUninitialized("witch");
                            throw null;
                        }
                        witch.runAction(new ScriptActionCallback(commands, 24));
                        return true;
                    }
                    case "human_skin":
                        // Cycles skins by adding one to skinIndex and wrapping it by the list
                        // size, storing the wrapped value back. With the six-skin list, index 5
                        // becomes 6, wraps to 0 and selects cloth/holiday; the American list has
                        // five entries.
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            grandpa.skinIndex++;
                            List skins;
                            if (grandpa.getLandscape().getContext().locationListener.currentMode.isAmerican) {
                                skins = Lists.listOf(new String[]{"cloth/american", "cloth/naked_flowers", "cloth/naked_gray",
                                        "cloth/naked_strip", "cloth/winter"});
                            } else {
                                skins = Lists.listOf(new String[]{"cloth/holiday", "cloth/naked_flowers", "cloth/naked_gray",
                                        "cloth/naked_strip", "cloth/normal", "cloth/winter"});
                            }
                            grandpa.setSkin((String) skins.get(grandpa.skinIndex %= skins.size()));
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "grandma")) {
                            GrandmaCharacter grandma = arena.getGrandma();
                            grandma.skinIndex++;
                            List skins;
                            if (grandma.getLandscape().getContext().locationListener.currentMode.isAmerican) {
                                skins = Lists.mutableListOf(new String[]{"american", "swim", "winter"});
                            } else {
                                skins = Lists.mutableListOf(new String[]{"russian", "swim", "winter"});
                            }
                            // Grandma's list gets yoga appended in either mode, so it always holds
                            // four skins.
                            skins.add("yoga");
                            grandma.setSkin((String) skins.get(grandma.skinIndex %= skins.size()));
                            return true;
                        }
                        break;
                    case "baba_yaga": {
                        ArenaActor yaga = arena.yaga;
                        if (yaga == null) {
                            Intrinsics.throwUninitialized("yaga");
                            throw null;
                        }
                        yaga.runAction(new ScriptActionCallback(commands, 23));
                        return true;
                    }
                    case "cat_under_snow": {
                        arena.getCat().runAction(new ScriptActionLambda(commands, 2));
                        return true;
                    }
                    case "grandpa_swim":
                        HandTrackedArenaActor.attachScript(arena.getGrandpa(), new SwimmingGrandpaScene());
                        return true;
                    case "grandma":
                        // Restarts the wander script used at launch, kind 0 for grandma and 1 for
                        // grandpa, after stopping the current script.
                        arena.getGrandma().stopScript();
                        arena.getGrandma().runScript(new WanderScript(0), null);
                        return true;
                    case "grandpa":
                        arena.getGrandpa().stopScript();
                        arena.getGrandpa().runScript(new WanderScript(1), null);
                        return true;
                    case "football":
                        if (Intrinsics.areEqual(target, "grandpa")) {
                            Player grandpa = arena.getGrandpa();
                            ScriptArenaActor script = new FootballScript();
                            script.flags = 1;
                            HandTrackedArenaActor.attachScript(grandpa, script);
                            return true;
                        }
                        if (Intrinsics.areEqual(target, "pig")) {
                            arena.getPig().runAction(new ArenaScriptAction(commands, 28));
                            return true;
                        }
                        break;
                    case "bunny_easter": {
                        SeasonalWeatherScript bunnies = arena.seasonalWeather;
                        ArenaMarker bunny = new ArenaMarker(bunnies);
                        bunny.flag = true;
                        bunny.runAction(new ScriptActionCallback(commands, 9));
                        return true;
                    }
                    case "ufo_flight": {
                        arena.getUfo().runAction(new ArenaScriptAction(commands, 0));
                        return true;
                    }
                    case "balalayka": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new GrandpaBenchScenario(2);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "snowball": {
                        arena.getGrandpa().runAction(new ArenaActivityAction(commands, 1, 5));
                        return true;
                    }
                    case "mushroom":
                        HandTrackedArenaActor.attachScript(arena.getGrandpa(), new GrandpaMushrooms());
                        return true;
                    case "mermaid": {
                        Player grandpa = arena.getGrandpa();
                        GrandpaFishingScene fishing = new GrandpaFishingScene();
                        fishing.flags = 1;
                        // An ordinary fishing scene with its encounter requested before it is
                        // attached.
                        fishing.setEncounterRequested(true);
                        HandTrackedArenaActor.attachScript(grandpa, fishing);
                        return true;
                    }
                    case "dog_play": {
                        arena.getGrandpa().runAction(new ScriptActionLambda(commands, 4));
                        return true;
                    }
                    case "stork_baby": {
                        // Runs the diaper script on the storks' father actor.
                        ArenaActor baby = arena.storks.getFather();
                        BabyPigDiaperScript script = new BabyPigDiaperScript(true);
                        baby.runScript(script, null);
                        return true;
                    }
                    case "cat_tail_play": {
                        ArenaActor dog = arena.getDog();
                        CompositeTask[] tasks = {dog.runAction(null), arena.getCat().runAction(null)};
                        new ParallelTasks(tasks).start(new ArenaScriptAction(commands, 21));
                        return true;
                    }
                    case "ufo_grandpa": {
                        arena.getUfo().runAction(new ArenaScriptAction(commands, 2));
                        return true;
                    }
                    case "grandma_sport_run": {
                        GrandmaCharacter grandma = arena.getGrandma();
                        ScriptArenaActor script = new GrandmaSportRunAction();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandma, script);
                        return true;
                    }
                    case "cat_boots": {
                        arena.getCat().stopScript();
                        ArenaActor cat = arena.getCat();
                        // ScriptedLevel gets mode 1 or 2 from a coin flip, while cat_roof builds
                        // it from the arena; both drive the cat with GoTargetAnimalTask.
                        int mode = RandomGenerator.instance.nextBoolean() ? 1 : 2;
                        ScriptedLevel level = new ScriptedLevel(mode);
                        ScriptArenaActor script = new GoTargetAnimalTask(level);
                        script.flags = 1;
                        cat.runScript(script, null);
                        return true;
                    }
                    case "cat_fight": {
                        arena.getCat().runAction(new ArenaScriptAction(commands, 17));
                        return true;
                    }
                    case "workout": {
                        Player grandpa = arena.getGrandpa();
                        // A random variant from nextInt(3); the yoga command always uses variant
                        // 2.
                        int variant = RandomGenerator.instance.nextInt(3);
                        ScriptArenaActor script = new GrandpaWorkoutScene(variant);
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "grandpa_sport_run": {
                        Player grandpa = arena.getGrandpa();
                        ScriptArenaActor script = new SportRunScene();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandpa, script);
                        return true;
                    }
                    case "pig_chase": {
                        arena.getPig().runAction(new ScriptActionCallback(commands, 19));
                        return true;
                    }
                    case "pig_shark": {
                        arena.getPig().runAction(new ScriptActionCallback(commands, 12));
                        return true;
                    }
                    case "grandma_sunbathe": {
                        GrandmaCharacter grandma = arena.getGrandma();
                        ScriptArenaActor script = new GrandmaSunbatheBehavior();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandma, script);
                        return true;
                    }
                    case "sausage": {
                        arena.getGrandpa().runAction(new ArenaScriptAction(commands, 26));
                        return true;
                    }
                    case "grandma_bike": {
                        ArenaActor grandma = arena.getGrandma();
                        CompositeTask[] tasks = {grandma.runAction(null), arena.getCat().runAction(null)};
                        new ParallelTasks(tasks).start(new ArenaScriptAction(commands, 3));
                        return true;
                    }
                    case "grandma_swim": {
                        GrandmaCharacter grandma = arena.getGrandma();
                        ScriptArenaActor script = new GrandmaSwimmingLandscape();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandma, script);
                        return true;
                    }
                    case "grandma_yoga": {
                        GrandmaCharacter grandma = arena.getGrandma();
                        ScriptArenaActor script = new GrandmaYogaScene();
                        script.flags = 1;
                        HandTrackedArenaActor.attachScript(grandma, script);
                        return true;
                    }
                    case "test_horse": {
                        arena.getHorse().runAction(new ArenaScriptAction(commands, 8));
                        return true;
                    }
                    default:
                        return false;
                }
                // Reached only by the swings, figure_skate, cup, ski, bike, human_skin and
                // football cases when they break out, and these still count as handled.
                return true;
            }
        }
        // Reached when the arena is not attached, the path is null or no command was found.
        return false;
    }

    public final GrandmaCharacter getGrandma() {
        GrandmaCharacter grandma = this.grandma;
        if (grandma == null) {
            Intrinsics.throwUninitialized("grandma");
            throw null;
        }
        return grandma;
    }

    public final Player getGrandpa() {
        Player grandpa = this.grandpa;
        if (grandpa == null) {
            Intrinsics.throwUninitialized("grandpa");
            throw null;
        }
        return grandpa;
    }

    public final HorseActor getHorse() {
        HorseActor horse = this.horse;
        if (horse == null) {
            Intrinsics.throwUninitialized("horse");
            throw null;
        }
        return horse;
    }

    public final ActorModel getPig() {
        ActorModel pig = this.pig;
        if (pig == null) {
            Intrinsics.throwUninitialized("pig");
            throw null;
        }
        return pig;
    }

    /**
     * The colour of the grandpa's glare slot: white at 0.75 alpha, the glare tint that the fishing
     * scripts give the glare slots (FishingSuccessScript, WinterFishingAction).
     */
    public final Vector4 glareColor() {
        return new Vector4(1.0F, 1.0F, 1.0F, 0.75F);
    }

    public final Vector4 getShadowColor() {
        // Winter shadows are a dark blue at about half the alpha of the black used in other
        // seasons, 0.137 against 0.275.
        if (Intrinsics.areEqual(this.getView().getContext().model.season.getSeasonId(), "winter")) {
            return new Vector4(0.0F, 0.0F, 0.5019608F, 0.13725491F);
        }
        return new Vector4(0.0F, 0.0F, 0.0F, 0.27450982F);
    }

    public final KeyedItemRegistry getTicker() {
        // The registry is built on the first call through tickerLazy$delegate and the same
        // instance is returned afterwards.
        return (KeyedItemRegistry) this.tickerLazy$delegate.getValue();
    }

    /**
     * The arena's working machine that the grandpa wander restarts at its station when it is not
     * out (WanderScript): the tractor.
     */
    public final TractorActor getArena() {
        return this.getTractor();
    }

    public final TractorActor getTractor() {
        TractorActor tractor = this.tractor;
        if (tractor == null) {
            Intrinsics.throwUninitialized("tractor");
            throw null;
        }
        return tractor;
    }

    public final UfoArena getUfo() {
        UfoArena ufo = this.ufo;
        if (ufo == null) {
            Intrinsics.throwUninitialized("ufo");
            throw null;
        }
        return ufo;
    }

    public final float getStageCoordinate(float z, int side) {
        // The stage's side x, measured against container2, turned into world x at depth z;
        // isFreeSpace and isInView use side 1 as the lower bound and side 2 as the upper.
        return this.getLandscape().getViewportInfo().screenToWorldX(this.getLandscape().requireStage().getSideX(this.getContainer2(), side), z);
    }

    public final boolean isFreeSpace(ArenaActor actor) {
        // The span is worldX minus width to worldX plus width, so width counts as a half extent:
        // an actor at x 100 with width 20 covers 80 to 120.
        float left = actor.getWorldX() - actor.getWidth();
        float worldX = actor.getWorldX();
        float right = actor.getWidth() + worldX;
        float minX = this.getStageCoordinate(actor.getWorldZ(), 1);
        float maxX = this.getStageCoordinate(actor.getWorldZ(), 2);
        // The span must first fit between the stage edges at the actor's own depth; sticking out
        // on either side returns false.
        if (!(left < minX) && !(right > maxX)) {
            // An actor without a level only has to fit the stage.
            if (!Intrinsics.areEqual(actor.getLevelId(), Constants2.NO_LEVEL)) {
                Position position = this.landscapeTracker.findLevel(actor.getLevelId());
                float z = position.z;
                // A negative width makes left exceed right; that case fails the requirement and
                // reports no free space.
                if (left <= right) {
                    // The level's own bounds are taken at the level's depth, through the arena of
                    // the level's owner.
                    float levelMinX = position.getOwner().arena.getStageCoordinate(z, 1);
                    float levelMaxX = position.getOwner().arena.getStageCoordinate(z, 2);
                    if (!(left < levelMinX) && !(right > levelMaxX)) {
                        // The actor's span must not overlap any occupied range of its level
                        for (FloatRange range : position.getOccupiedRanges()) {
                            // Ranges are closed, so touching counts as overlap: span 80 to 120
                            // against an occupied 120 to 150 gives 120 <= 120 and 150 >= 80, so
                            // the space is not free.
                            if (range.start <= right && range.end >= left) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                Check.failRequirement("Failed requirement.");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Whether the actor is in view: its span, worldX ± width, lies inside the stage edges at its
     * own depth (the first bound check of isFreeSpace). The dog's UFO abduction waits for it.
     */
    public final boolean isInView(ArenaActor actor) {
        float left = actor.getWorldX() - actor.getWidth();
        float right = actor.getWorldX() + actor.getWidth();
        return !(left < this.getStageCoordinate(actor.getWorldZ(), 1)) && !(right > this.getStageCoordinate(actor.getWorldZ(), 2));
    }

    public final void launchActors() {
        // Needs createActors to have run, since each getter throws otherwise; onAttachComplete
        // calls it after creating the actors and onFrameAttached calls it again after a long
        // absence.
        MpLoggerKt.p("VillageArena.launchActors()");
        // While the ignore-actors flag is true nothing is launched at all, neither the chickens
        // nor anyone else.
        if (!(Boolean) AnalyticsAsserts.onState.value) {
            FlockManager flock = this.getChickenFlock();
            BaseScene flockArena = flock.landscape;
            // Chickens go out on a draw below 0.5 and never in winter; flock.launched records the
            // outcome for onLandscapeContextChange.
            boolean launch = RandomGenerator.instance.nextFloat() < 0.5F
                    && !Intrinsics.areEqual(flockArena.getContext().model.season.getSeasonId(), "winter");
            flock.launched = launch;
            if (launch) {
                // One shared box carries the start node into every chicken's action.
                IntBox count = new IntBox();
                // The chickens' start node is a random pick from the flock's nodes. An active special
                // event overrides it with a fixed 28.
                count.value = ((Number) CollectionUtils.random((Collection) flock.animalIds)).intValue();
                if (((SeasonalLandscapeScreen) flockArena.getLandscape()).getContext().sunState.inWindow) {
                    count.value = 28;
                }
                CompositeTask group = new CompositeTask();
                // The group watches the chickens' actions and calls ActorLambda kind 15 on the
                // flock when it finishes.
                group.setWatcher(true);
                group.setOnFinishCallbackFun(new ActorLambda(flock, 15));
                ArrayList chickens = flock.chickens;
                int size = chickens.size();
                for (int i = 0; i < size; i++) {
                    ArenaActor chicken = (ArenaActor) chickens.get(i);
                    // Each chicken's action, built with the shared box and the chicken, joins the
                    // group through addOrNot.
                    group.addOrNot(chicken.runAction(new CallbackDispatcher4(19, count, chicken)));
                }
            } else if (!flock.disposed) {
                // When the flock stays in and is not disposed, its show timer restarts with
                // exactly one listener: earlier tick listeners are cleared and a one-shot listener
                // added before start.
                RsTimer show = flock.timer;
                show.tag = "show";
                Signal onFinish = show.onTick;
                onFinish.clear();
                onFinish.once(new EventDispatcher2(flock, 2));
                show.start();
            }
            // Grandpa and grandma start wandering with kinds 1 and 0; the dog, cat, cow, horse and
            // pig start their default actions.
            this.getGrandpa().runScript(new WanderScript(1), null);
            this.getGrandma().runScript(new WanderScript(0), null);
            DogPart dog = this.getDog();
            dog.runAction(new DogLambda(dog, 3));
            ArenaActor cat = this.getCat();
            cat.runAction(new ActorLambda(cat, 13));
            CowActor cow = this.getCow();
            cow.runAction(new CowLambda(cow, 2));
            HorseActor horse = this.getHorse();
            horse.runAction(new SoundTrackListener(horse, 0)::invoke);
            ActorModel pig = this.getPig();
            pig.runAction(new PigLambda(pig, 0));
            TractorActor tractor = this.getTractor();
            // The tractor, ufo and seasonal visitors are scheduled only when not disposed; the
            // visitor fields are checked for null inline, as they have no getters.
            if (!tractor.isDisposed()) {
                tractor.scheduleRandomScript();
            }
            UfoArena ufo = this.getUfo();
            if (!ufo.isDisposed()) {
                ufo.scheduleFlight();
            }
            YagaActor yaga = this.yaga;
            if (yaga == null) {
                Intrinsics.throwUninitialized("yaga");
                throw null;
            }
            if (!yaga.isDisposed()) {
                yaga.startFlying();
            }
            BabaYagaActor witch = this.witch;
            if (witch == null) {
                Intrinsics.throwUninitialized("witch");
                throw null;
            }
            if (!witch.isDisposed()) {
                witch.startFlying();
            }
            MorozActor moroz = this.moroz;
            if (moroz == null) {
                Intrinsics.throwUninitialized("moroz");
                throw null;
            }
            if (!moroz.isDisposed()) {
                moroz.startAppearance();
            }
            SceneLandscape santa = this.santa;
            if (santa == null) {
                Intrinsics.throwUninitialized("santa");
                throw null;
            }
            if (!santa.isDisposed()) {
                santa.scheduleNextScript();
            }
        }
    }

    public final void onContainerMotion(TouchEvent event) {
        float y = event.y;
        float x = event.x;
        // Only a press, or a move with at least one pointer, updates the tooltip; other events
        // fall through to the consume step.
        if (event.isDown() || event.isMove() && event.pointerCount() > 0) {
            Vector2 local = new Vector2();
            GroupActor parent = this.getLandscape().requireParent();
            // The touch is mapped twice: into the landscape's parent to place the tooltip, and
            // into container2 to unproject onto the ground through the overlay.
            parent.globalToLocal(new Vector2(x, y), local);
            Vector2 containerPoint = new Vector2();
            this.getContainer2().globalToLocal(new Vector2(x, y), containerPoint);
            float[] ground = this.getView().requireOverlay().unproject(containerPoint).values;
            // Each ground coordinate is rounded to a whole number with the locale's format, so a
            // ground point of (123.4, 56.7) shows as "123, 57".
            String textX = NumberFormats.formatWithLocale("%.0f", ground[0]);
            String textY = NumberFormats.formatWithLocale("%.0f", ground[1]);
            String text = new StringBuilder(textX).append(", ").append(textY).toString();
            RsTooltip tooltip = this.coordinatesTooltip;
            tooltip.setText(text);
            // The tooltip joins the parent on the first touch only, then stays there until detach
            // removes it.
            if (tooltip.parent == null) {
                parent.addChild(tooltip);
            }
            tooltip.updateVisibility();
            float[] point = local.values;
            // Centred horizontally over the touch and placed its own height above it.
            tooltip.setX(point[0] - tooltip.width / 2.0F);
            tooltip.setY(point[1] - tooltip.height);
            tooltip.wantsVisible = true;
            tooltip.setVisible(true);
            tooltip.setAlpha(1.0F);
        }
        // Every motion event is consumed, including releases and moves that changed nothing.
        event.consumed = true;
    }

    public final void onLandscapeContextChange(Event event) {
        WeatherChangeFlags flags = (WeatherChangeFlags) event.data;
        // Only whole-context changes or changes that touch the moment are handled, and only for a
        // flock that was launched.
        if (flags.allChanged || flags.momentDelta != null && flags.momentDelta.moment) {
            FlockManager flock = this.getChickenFlock();
            if (flock.launched) {
                ArrayList chickens = flock.chickens;
                int size = chickens.size();
                for (int i = 0; i < size; i++) {
                    // The script is cast to ChickenBehavior; a chicken with no script is skipped.
                    ChickenBehavior script = (ChickenBehavior) ((ArenaActor) chickens.get(i)).getScript();
                    if (script != null) {
                        // During a special event, a chicken that stands at its start node and
                        // is not running gets a pause of 20 to 27 seconds. nextInt(20, 28)
                        // excludes 28, so that is 20000..27000 ms.
                        if (((SeasonalLandscapeScreen) flock.landscape.getLandscape()).getContext().sunState.inWindow) {
                            int cell = script.currentPose;
                            if (script.slotIndex == cell && !Intrinsics.areEqual(((ArenaActor) script.getActor()).getGaitName(), "run")) {
                                long delay = RandomGenerator.instance.nextInt(20, 28) * 1000L;
                                // The pause is set only when none is pending, so a pause already
                                // counting down is not restarted.
                                if (script.idleTimeLeft <= 0L) {
                                    script.idleTimeLeft = delay;
                                }
                            }
                            // Under a special event the grazing below is never applied; only the
                            // pause logic runs.
                            continue;
                        }
                        if (Intrinsics.areEqual(((ArenaActor) script.getActor()).getGaitName(), "run")) {
                            // Outside a special event, running chickens go back to grazing
                            // around node 25 whenever time changes.
                            script.graze2(25);
                        }
                    }
                }
            }
        }
    }

    public final void onWeatherChange() {
        // Reads the current sky precipitation; rain and no rain take different paths.
        boolean raining = this.getView().getContext().model.weather.sky.precipitation.isRain();
        ArenaEventBus timers = this.timers;
        if (raining) {
            if (!timers.has("rain")) {
                // The rain label is scheduled for 8000 ms ahead, only when the bus knows no rain
                // timer yet.
                timers.schedule(new LabelSpec("rain", null, 0, 28), 8000);
            }
            return;
        }
        // When rain is absent, every rain label in the running and queued lists is flagged
        // cancelled, then both lists are pruned with CollectionHelpers.removeAll.
        ArrayList queued = (ArrayList) timers.queued;
        ArrayList running = (ArrayList) timers.running;
        int runningCount = running.size();
        for (int i = 0; i < runningCount; i++) {
            LabelSpec spec = (LabelSpec) running.get(i);
            if (spec.name.equals("rain")) {
                spec.cancelled = true;
            }
        }
        int queuedCount = queued.size();
        for (int i = 0; i < queuedCount; i++) {
            LabelSpec spec = (LabelSpec) queued.get(i);
            if (spec.name.equals("rain")) {
                spec.cancelled = true;
            }
        }
        CollectionHelpers.removeAll(new ItemPredicate(17), running);
        CollectionHelpers.removeAll(new ItemPredicate(18), queued);
    }

    public final void setTrace(HandTrackedArenaActor actor, boolean enabled) {
        // Asking for the state the actor already has, trace present when enabled or absent when
        // disabled, does nothing.
        if (actor.trace != null == enabled) {
            return;
        }
        if (enabled) {
            // The trace draws through the landscape viewport inside container2, 2 units wide,
            // named after the actor with "_trace", and is stored on the actor so disabling can
            // remove it.
            SplineRibbonRenderer trace = new SplineRibbonRenderer(this.getLandscape().getViewportInfo(), this.getContainer2(), false);
            // Opaque green line
            trace.setColor(0x00FF33);
            trace.setAlpha(1.0F);
            trace.ribbonWidth = 2.0F;
            trace.setName(actor.getName() + "_trace");
            this.getContainer2().addChild(trace);
            actor.trace = trace;
            return;
        }
        GroupActor container = this.getContainer2();
        SplineRibbonRenderer trace = actor.trace;
        if (trace != null) {
            // Disabling removes the ribbon from container2 and clears the actor's reference, so a
            // later enable builds a fresh one.
            container.removeChild(trace);
            actor.trace = null;
            return;
        }
        Check.fail("Required value was null.");
    }

    public final void updateMotionListener() {
        // Syncs the touch listener with the show-coordinates flag; the check compares with a
        // dispatcher built for the same method, as the add and remove calls do.
        boolean show = (Boolean) AnalyticsAsserts.errorState.value;
        if (show == this.getContainer2().getOnMotion()
                .has(new ActionDispatcher2(1, this, VillageArena.class, "onContainerMotion",
                "onContainerMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 18))) {
            // Already in the wanted state: nothing to do.
            return;
        }
        if (!show) {
            // Hiding makes the container non-interactive and drops the motion listener.
            this.getContainer2().setInteractive(false);
            SignalDispatcher onMotion = this.getContainer2().getOnMotion();
            ActionDispatcher2 listener = new ActionDispatcher2(1, this, VillageArena.class, "onContainerMotion",
                    "onContainerMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 19);
            onMotion.remove(listener);
            return;
        }
        RsTooltip tooltip = this.coordinatesTooltip;
        tooltip.setInteractive(false);
        // The tooltip ignores touches, uses a 5000 ms timeout and is initialized only once.
        tooltip.timeoutMs = 5000L;
        if (!tooltip.initialized) {
            tooltip.initControl();
        }
        // The hit rect covers the whole landscape view, so a touch anywhere in it produces
        // coordinates.
        this.getContainer2().setHitRect(new FloatRect(0.0F, 0.0F, this.getLandscape().getView().getWidth(), this.getLandscape().getView().getHeight()));
        this.getContainer2().setInteractive(true);
        SignalDispatcher onMotion = this.getContainer2().getOnMotion();
        ActionDispatcher2 listener = new ActionDispatcher2(1, this, VillageArena.class, "onContainerMotion",
                "onContainerMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 20);
        onMotion.add(listener);
    }

    @Override
    public final void onPostAttach() {
        // Post-attach runs the same setup as onAttachComplete.
        this.onAttachComplete();
    }

    @Override
    public final void onAttachComplete() {
        // Order matters: depth check, levels, listeners, bench controller, actors, launch, touch
        // listener, then ready.
        MpLoggerKt.p("[" + this.getContext().renderer.name + "] === VillageArena.doAfterAttach()");
        ArrayList<DisplayObject> children = this.getContainer2().getChildren();
        int size = children.size();
        DisplayObject previous = null;
        // Container2's children must not rise in pseudo depth from one to the next: depths 7 then
        // 5 pass, 5 then 7 fail. Pairs with a NaN depth are skipped.
        for (int i = 0; i < size; i++) {
            DisplayObject child = children.get(i);
            if (previous != null) {
                float z = child.getPseudoZ();
                float previousZ = previous.getPseudoZ();
                if (!Float.isNaN(z) && !Float.isNaN(previousZ) && z > previousZ) {
                    MpLoggerKt.severe("child.name=" + child.getName() + ", z=" + z);
                    MpLoggerKt.severe("prevChild.name=" + previous.getName() + ", z=" + previousZ);
                    ErrorReporter.putValue("child.name", child.getName());
                    ErrorReporter.putValue("prevChild.name", previous.getName());
                    Check.fail("Incorrect order, child.z > prevChild.z");
                    // Returning here leaves levels unapplied, no listeners, no actors and ready
                    // still false.
                    return;
                }
            }
            previous = child;
        }
        SeasonalLandscapeScreen landscape = (SeasonalLandscapeScreen) this.getLandscape();
        ParkLevels levels = this.landscapeTracker;
        // Each level position is applied to the landscape before the overlay is rebuilt.
        for (Position position : levels.allLevels) {
            position.applyTo(landscape);
        }
        this.debugOverlay.rebuildDebugOverlay();
        SignalDispatcher contextChange = this.getLandscape().getContext().onChange;
        ActionDispatcher2 contextListener = new ActionDispatcher2(1, this, VillageArena.class, "onLandscapeContextChange",
                "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 10);
        // The context and weather listeners are removed again in onDetachHook with dispatchers
        // built the same way.
        contextChange.add(contextListener);
        this.getLandscape().getView().getContext().model.weather.updater
                .add(new FunctionRef0(0, this, VillageArena.class, "onWeatherChange", "onWeatherChange()V", 0, 3));
        this.benchController = new CharacterOffsets(this.getView());
        // The actors must exist before launchActors, which reaches them through throwing getters.
        this.createActors();
        this.launchActors();
        this.updateMotionListener();
        // Set only after launching, so taps on animals wait until everyone has started.
        this.ready = true;
        MpLogger.INSTANCE.getRd();
        MpLoggerKt.p("[" + this.getContext().renderer.name + "] === ~VillageArena.doAfterAttach()");
    }

    @Override
    public final void onFrameAttached() {
        MpLoggerKt.p("VillageArena.doAppear()");
        // A null last-active time skips the check entirely.
        if (!Clock2.isNullTime(this.getLandscape().lastActiveTime)) {
            // With the five-minute delay, returning after six minutes relaunches everyone, while
            // after four minutes the actors keep running.
            if (System.currentTimeMillis() - this.getLandscape().lastActiveTime > actorsDelayMs) {
                DayNightCycleHolder cycle = this.dayNightCycle;
                if (cycle.running) {
                    cycle.restart();
                }
                FlockManager flock = this.getChickenFlock();
                RsTimer show = flock.timer;
                // The show timer loses its listeners and stops, and live chickens stop their
                // scripts; launchActors then decides afresh whether they go out.
                show.onTick.clear();
                show.stop();
                ArrayList chickens = flock.chickens;
                int size = chickens.size();
                for (int i = 0; i < size; i++) {
                    ArenaActor chicken = (ArenaActor) chickens.get(i);
                    if (!chicken.isDisposed()) {
                        chicken.stopScript();
                    }
                }
                StorksPart storks = this.storks;
                storks.getNest().stopScript();
                storks.getNest().start();
                storks.getFather().stopScript();
                storks.getMother().stopScript();
                this.sceneElement.disposeArenas();
                ArrayList<ArenaActor> actors = this.actors;
                int actorCount = actors.size();
                for (int i = 0; i < actorCount; i++) {
                    actors.get(i).stopScript();
                }
                this.launchActors();
            }
        }
    }

    @Override
    public final DisplayObject createDob() {
        DisplayObject container = new GroupActor(); // the arena's actors container
        container.setName("arena");
        return container;
    }

    @Override
    public final void onDetachHook() {
        MpLoggerKt.p("[" + this.getContext().renderer.name + "] === VillageArena.doDetach()");
        this.ready = false;
        this.coordinatesTooltip.removeFromParent();
        // The motion listener is removed only when it is registered.
        if (this.getContainer2().getOnMotion()
                .has(new ActionDispatcher2(1, this, VillageArena.class, "onContainerMotion",
                "onContainerMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 11))) {
            SignalDispatcher onMotion = this.getContainer2().getOnMotion();
            ActionDispatcher2 listener = new ActionDispatcher2(1, this, VillageArena.class, "onContainerMotion",
                    "onContainerMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 12);
            onMotion.remove(listener);
        }
        this.milkBowl.disposeBowl();
        this.getContainer2().disposeChildren();
        this.disposeActors();
        SignalDispatcher contextChange = this.getLandscape().getContext().onChange;
        ActionDispatcher2 contextListener = new ActionDispatcher2(1, this, VillageArena.class, "onLandscapeContextChange",
                "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 13);
        contextChange.remove(contextListener);
        this.getLandscape().getView().getContext().model.weather.updater
                .remove(new FunctionRef0(0, this, VillageArena.class, "onWeatherChange", "onWeatherChange()V", 0, 4));
        ArenaEventBus timers = this.timers;
        ((LinkedHashMap) timers.byName).clear();
        ((ArrayList) timers.queued).clear();
        MpLoggerKt.p("[" + this.getContext().renderer.name + "] === ~VillageArena.doDetach()");
    }

    @Override
    public final void onDetachDob() {
        MpLoggerKt.p("VillageArena.doDisappear()");
    }

    @Override
    public final void onDispose() {
        MpLoggerKt.p("[" + this.getContext().renderer.name + "] === VillageArena.doDispose()");
        if (!this.disposed) {
            this.getTicker().dispose();
            SignalDispatcher ignoreActors = AnalyticsAsserts.onState;
            ActionDispatcher2 ignoreActorsListener = new ActionDispatcher2(1, this, VillageArena.class, "onIgnoreActorsChange", "onIgnoreActorsChange(Z)V", 0, 14);
            ignoreActors.remove(ignoreActorsListener);
            SignalDispatcher showCoordinates = AnalyticsAsserts.errorState;
            ActionDispatcher2 showCoordinatesListener = new ActionDispatcher2(1, this, VillageArena.class, "onShowCoordinatesTooltipChange",
                    "onShowCoordinatesTooltipChange(Z)V", 0, 15);
            showCoordinates.remove(showCoordinatesListener);
            RsSpineManager manager = this.spineManager;
            if (manager == null) {
                Intrinsics.throwUninitialized("spineManager");
                throw null;
            }
            manager.dispose();
            MpLoggerKt.p("[" + this.getContext().renderer.name + "] === ~VillageArena.doDispose()");
            return;
        }
        Check.fail("VillageArena is already disposed");
    }

    public final void createActors() {
        // Each actor follows three steps: added to container2, appended to actors and stored in
        // its field. launchActors and the debug commands use the fields, disposeActors the list.
        this.chickenFlock = new FlockManager(this);
        Player grandpa = new Player(this);
        this.getContainer2().addChild(grandpa);
        ArrayList<ArenaActor> actors = this.actors;
        actors.add(grandpa);
        this.grandpa = grandpa;
        GrandmaCharacter grandma = new GrandmaCharacter(this);
        this.getContainer2().addChild(grandma);
        actors.add(grandma);
        this.grandma = grandma;
        DogPart dog = new DogPart(this);
        this.getContainer2().addChild(dog);
        actors.add(dog);
        this.dog = dog;
        CatActor cat = new CatActor(this);
        this.getContainer2().addChild(cat);
        actors.add(cat);
        this.cat = cat;
        HorseActor horse = new HorseActor(this);
        // The horse is configured inline: grey skin, walk/default animation, a scale just under
        // 0.125 and a walk speed of 120.
        horse.setName("horse");
        horse.atlasName = "horse";
        horse.spineDir = "horse";
        horse.skeletonFiles = new String[]{"horse.skel"};
        horse.defaultSkin = "grey";
        horse.defaultAnimation = "walk/default";
        horse.setFlipState(2);
        horse.setScale(0.124999985F);
        horse.canWalk = true;
        horse.walkSpeed = 120.0F;
        horse.setDiagonalViewSpeed(0.0F);
        horse.sideOffset = 0.0F;
        CattleHeadScript body = horse.headScript;
        body.animGrazeHeadEat = HorseActor.HEAD_EAT_PREFIXES;
        body.animGrazeHeadEatUp = HorseActor.HEAD_EAT_UP_PREFIXES;
        // Three gaits: run with weight 2, canter with the largest weight 10, and grot with weight
        // 2.
        SpriteMotion run = new HorseRunTransition(horse, "run");
        run.weight = 2.0F;
        horse.setGaitRun(run);
        SpriteMotion canter = new HorseRunTransition(horse, "canter");
        canter.weight = 10.0F;
        horse.addGait(canter);
        SpriteMotion trot = new HorseRunTransition(horse, "grot");
        trot.weight = 2.0F;
        horse.addGait(trot);
        this.getContainer2().addChild(horse);
        actors.add(horse);
        this.horse = horse;
        CowActor cow = new CowActor(this);
        this.getContainer2().addChild(cow);
        actors.add(cow);
        this.cow = cow;
        ActorModel pig = new ActorModel(this);
        pig.setName("pig");
        pig.atlasName = "pig";
        pig.spineDir = "pig";
        pig.skeletonFiles = new String[]{"pig.skel"};
        pig.defaultAnimation = "idle/stand";
        pig.setFlipState(2);
        pig.setScale(0.78124994F);
        pig.canWalk = true;
        pig.walkSpeed = 60.0F;
        pig.setDiagonalViewSpeed(0.0F);
        pig.sideOffset = 0.0F;
        SpriteMotion pigRun = new SpriteMotion("run", 0);
        pigRun.weight = 8.0F;
        // The gait distances scale with the pig: at a scale of about 0.78125, run gets 167 times
        // that, about 130.5, for both ends of endTime, and about 214.5 for startTime.
        Float runSpeed = pig.getScale() * 167.0F;
        pigRun.endTime = new FloatRange(runSpeed, runSpeed);
        Float runStep = pig.getScale() * 274.5F;
        pigRun.startTime = new FloatRange(runStep, runStep);
        pigRun.style = new StepHolder(pig, 4);
        pig.setGaitRun(pigRun);
        SpriteMotion biped = new SpriteMotion("biped", 0);
        biped.orientation = CatPose.VERTICAL_FRONT;
        biped.value = "walk/biped";
        // Biped walk: endTime about 33.3 to 25.3 and startTime about 37.2 at this scale.
        biped.endTime = new FloatRange(pig.getScale() * 42.6F, pig.getScale() * 32.4F);
        Float bipedStep = pig.getScale() * 47.6F;
        biped.startTime = new FloatRange(bipedStep, bipedStep);
        biped.style = new StepHolder();
        pig.addGait(biped);
        SpriteMotion slow = new SpriteMotion("slow", 0);
        slow.value = "walk/slow";
        // Slow walk: endTime about 3.9 to 3.8 and startTime about 23.0 to 9.8.
        slow.endTime = new FloatRange(pig.getScale() * 5.0F, pig.getScale() * 4.9F);
        slow.startTime = new FloatRange(pig.getScale() * 29.4F, pig.getScale() * 12.6F);
        slow.style = new StepHolder(pig, 4);
        pig.addGait(slow);
        SpriteMotion fun = new SpriteMotion("fun", 0);
        fun.value = "walk/fun";
        // Fun walk has a chance of 100; its endTime runs about 29.5 to 10.0 and its startTime is
        // about 29.5.
        fun.chance = 100.0F;
        fun.endTime = new FloatRange(pig.getScale() * 37.7F, pig.getScale() * 12.8F);
        Float funStep = pig.getScale() * 37.7F;
        fun.startTime = new FloatRange(funStep, funStep);
        fun.style = new StepHolder(pig, 4);
        pig.addGait(fun);
        this.getContainer2().addChild(pig);
        actors.add(pig);
        this.pig = pig;
        TractorActor tractor = new TractorActor(this);
        this.getContainer2().addChild(tractor);
        actors.add(tractor);
        this.tractor = tractor;
        UfoArena ufo = new UfoArena(this);
        this.getContainer2().addChild(ufo);
        actors.add(ufo);
        this.ufo = ufo;
        YagaActor yaga = new YagaActor(this);
        this.getContainer2().addChild(yaga);
        actors.add(yaga);
        this.yaga = yaga;
        BabaYagaActor witch = new BabaYagaActor(this);
        witch.setSkin("light");
        this.getContainer2().addChild(witch);
        actors.add(witch);
        this.witch = witch;
        DragonArena dragon = new DragonArena(this);
        this.getContainer2().addChild(dragon);
        actors.add(dragon);
        this.dragon = dragon;
        // Santa and moroz share the moroz atlas, skeleton, flip state and 0.15 scale, and differ
        // in skin and default animation.
        SceneLandscape santa = new SceneLandscape(this);
        santa.defaultAnimation = "santa/loop";
        santa.setName("santa");
        santa.atlasName = "moroz";
        santa.spineDir = "moroz";
        santa.skeletonFiles = new String[]{"moroz.skel"};
        santa.setSkin("santa");
        santa.setFlipState(2);
        santa.setScale(0.15F);
        this.getContainer2().addChild(santa);
        actors.add(santa);
        this.santa = santa;
        MorozActor moroz = new MorozActor(this);
        moroz.defaultAnimation = "moroz/loop";
        SpriteMotion idle = new SpriteMotion("moroz", 0);
        idle.idleAnimation = "loop";
        moroz.setGait(idle); // the idle gait is registered and selected (SpineGaitActor keeps only walk/run slots)
        moroz.setName("moroz");
        moroz.atlasName = "moroz";
        moroz.spineDir = "moroz";
        moroz.skeletonFiles = new String[]{"moroz.skel"};
        moroz.setSkin("moroz");
        moroz.setFlipState(2);
        moroz.setScale(0.15F);
        moroz.getSpine().setName("moroz");
        this.getContainer2().addChild(moroz);
        actors.add(moroz);
        this.moroz = moroz;
        // A second cat under the name cat2, not mirrored; it is created and disposed with the rest
        // but is not launched.
        CatActor cat2 = new CatActor(this);
        cat2.setName("cat2");
        cat2.isMirrored = false;
        this.getContainer2().addChild(cat2);
        actors.add(cat2);
        this.cat2 = cat2;
    }

    public final void disposeActors() {
        MpLoggerKt.p("VillageArena.disposeActors()");
        FlockManager flock = this.getChickenFlock();
        // Marking the flock disposed keeps launchActors from restarting its show timer.
        flock.disposed = true;
        RsTimer show = flock.timer;
        show.onTick.clear();
        show.stop();
        ArrayList chickens = flock.chickens;
        int size = chickens.size();
        for (int i = 0; i < size; i++) {
            ArenaActor chicken = (ArenaActor) chickens.get(i);
            if (!chicken.isDisposed()) {
                chicken.dispose();
            }
        }
        // Disposed chickens are dropped, so the flock's list is empty until a new flock is built.
        chickens.clear();
        RoadWalkerScene walker = this.roadWalker;
        WalkTask script = walker.currentWalk;
        if (script != null) {
            // Any road walk in progress is cancelled and forgotten.
            script.cancel();
        }
        walker.currentWalk = null;
        this.sceneElement.disposeArenas();
        StorksPart storks = this.storks;
        storks.getNest().stopScript();
        storks.getNest().start();
        storks.getFather().stopScript();
        storks.getMother().stopScript();
        ArrayList<ArenaActor> actors = this.actors;
        int actorCount = actors.size();
        for (int i = 0; i < actorCount; i++) {
            ArenaActor actor = actors.get(i);
            if (!actor.isDisposed()) {
                actor.dispose();
            }
        }
        // The actor fields are not cleared, so getters still return the disposed actors until
        // createActors runs again.
        actors.clear();
    }

    /**
     * The world x of the stage's left (1) or right (2) edge at depth z: the edge's x in the
     * landscape view's content (Stage.getSideX), taken back through the view's projector
     * (ArenaActor.getEdgeWorldCoordinate / computeScreenBounds ask it for an actor's walkable range).
     */
    public final float getEdgeX(float z, int side) {
        float screenX = this.getStage2().getSideX(this.getLandscapeView().getContainer2(), side);
        return this.getLandscapeView().requireOverlay().screenToWorldX(screenX, z);
    }

    /** The cat's visit times (VillageVisitLog). */
    public final VillageVisitLog getVisitLog() {
        return this.visitLog;
    }
}
