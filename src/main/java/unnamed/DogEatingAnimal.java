/*
 * Behavior for a scripted eating scene between a dog and the grandpa at a labelled place. The
 * static helpers and the build methods append barriers, delays, Spine animations and EatStepAction
 * callbacks to a script, and they branch on eatStep and hasStick. refreshState, called through
 * prepare, rolls variant and hasStick at random. Those values then choose the stick steps here
 * and, through getFrameIndex, the navigation node whose x becomes getOffsetX. prepare therefore
 * has to run before the scripts are built or the offsets are read.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class DogEatingAnimal extends Behavior {
    public static final Vector2 defaultSpeed;
    public final String name;
    public final Player stage;
    public final DogPart view;
    public final Labeled place;
    public int variant;
    public boolean hasStick;
    public FoodKind eatStep;
    public boolean ready;
    public float scale;
    /** The dog's inner step while it runs (SausageScript, StickTask, DogSausageScene); cleared by ActionContinuation 19-21. */
    public DogScript dogScript;

    public DogEatingAnimal(String name, Player stage, DogPart view, Labeled place) {
        super(stage, view, DisplayMode.BOTH);
        // place is checked here because getFrameIndex and getOffsetY compare it and look up its
        // level. A null place would otherwise fail only later, inside the scene.
        if (place == null) throw new NullPointerException();
        this.name = name;
        this.stage = stage;
        this.view = view;
        this.place = place;
        // The fields start at variant 1 and FEED, so the offsets and scripts work even before
        // refreshState runs.
        this.variant = 1;
        this.eatStep = FoodKind.FEED;
    }

    public static void addIntroSequence(ScriptArenaActor action) {
        action.add(new CommandBarrier(), null);
        // Only an actor named "grandpa" gets the extra TaskBehavior(3) between the barrier and the
        // intro.
        if (Checks.equalsNullSafe(action.getActor().getName(), "grandpa")) {
            action.add(new TaskBehavior(3), null);
        }
        // The cast assumes that the script's actor is an ArenaActor and throws ClassCastException
        // if it is not.
        ArenaActor targetForTask3 = ((ArenaActor) action.getActor());
        targetForTask3.onIntro();
        action.add(new TaskBehavior(0), null);
    }

    public static void addWhistleSequence(ScriptArenaActor action) {
        action.add(new TaskBehavior(3), null);
        // When bit 1 of the script flags is set, the whistle animation is skipped, but
        // TaskBehavior(3) above is still queued.
        if ((action.flags & 1) == 0) {
            SpineAnimationAction whistleTask = new TaggedCall("dog/whistle", 0);
            whistleTask.onEventCallback = new CallbackDispatcher5(whistleTask, 28);
            action.add(whistleTask, null);
        }
    }

    public final void addWalkAway(DogScript action) {
        // Bit 1 of the flags skips the whole walk-away: the 1000 ms pause, the stand pose, the
        // walk animation and the move toward the target.
        if ((action.flags & 1) == 0) {
            action.delay(1000);
            action.goTo(CatPose.STAND);
            action.add(new ActionTask("walk"), null);
            action.addMove(new GoTargetAnimalTask(new ScriptedLevel(this)), null);
        }
    }

    public static FoodKind pickFood() {
        // The three foods share one weight of 0.5, so none is weighted above another.
        Float weight = 0.5f;
        ObjectPair2[] pairs = new ObjectPair2[]{
                new ObjectPair2(weight, FoodKind.FEED),
                new ObjectPair2(weight, FoodKind.SAUSAGE),
                new ObjectPair2(weight, FoodKind.SAUSAGE_PACK),
        };
        return (FoodKind) new GradientBuilder(pairs).pick();
    }

    public final void buildDogEatScript(ScriptArenaActor action) {
        FoodKind dS = this.eatStep;
        // FEED adds a barrier and a 1000 ms wait first when hasStick is set. It then plays the
        // single-sausage eat, fires EatStepAction step 2 and ends with the petting animation.
        if (dS == FoodKind.FEED) {
            if (hasStick) {
                action.add(new CommandBarrier(), null);
                action.delay(1000);
            }
            action.add(new CommandBarrier(), null);
            ScriptArenaActor.runActionInstant(action, "dog/eat/sosiska");
            action.addCallback(new EatStepAction(this, 2));
            action.add(new TaskBehavior(3), null);
            action.add(new CommandBarrier(), null);
            ScriptArenaActor.runActionInstant(action, "dog/stick_play/pet_1");
        } else if (dS == FoodKind.SAUSAGE) {
            action.add(new CommandBarrier(), null);
            action.add(new TaskBehavior(3), null);
            ScriptArenaActor.runActionInstant(action, "dog/eat/sosiskis");
        } else {
            action.add(new CommandBarrier(), null);
            action.add(new TaskBehavior(3), null);
            ScriptArenaActor.runActionInstant(action, "dog/eat/sosiskis2");
        }
    }

    public final void buildGrandpaEatScript(ScriptArenaActor action) {
        FoodKind grandpaSub = this.eatStep;
        // For FEED the grandpa optionally asks for the stick, then eats the big sausage.
        // EatStepAction step 1 runs between the start and end clips, and step 0 runs before the
        // petting.
        if (grandpaSub == FoodKind.FEED) {
            if (hasStick) {
                action.add(new CommandBarrier(), null);
                ScriptArenaActor.runAction(action, "grandpa/stick_play/asking");
            }
            action.add(new CommandBarrier(), null);
            action.add(new SpineAnimationAction("grandpa/eat/big_sausage_start"), null);
            action.addCallback(new EatStepAction(this, 1));
            SpineAnimationAction grandpaTaskEnd = new SpineAnimationAction("grandpa/eat/big_sausage_end");
            // The end clip's callback receives both the script and this behavior, so it can act on
            // either when the clip finishes.
            grandpaTaskEnd.onEndCallback = new DispatchingThunk(24, action, this);
            action.add(grandpaTaskEnd, null);
            action.add(new CommandBarrier(), null);
            action.addCallback(new EatStepAction(this, 0));
            ScriptArenaActor.runAction(action, "human/pet/pet_1");
        } else {
            // The other foods are wrapped in EatStepAction steps 3 and 4. CharacterActionCallback
            // gets its two arguments in opposite order in the two branches below, so each branch
            // uses a different constructor.
            action.addCallback(new EatStepAction(this, 3));
            FoodKind grandpaSub2 = this.eatStep;
            FoodKind sosiski = FoodKind.SAUSAGE;
            if (grandpaSub2 == sosiski) {
                action.add(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(action, "grandpa/eat/one_sosiska_turn");
                action.addCallback(new CharacterActionCallback(action, this));
            } else {
                action.add(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(action, "grandpa/eat/dog_win");
                action.addCallback(new CharacterActionCallback(this, action));
            }
            action.addCallback(new EatStepAction(this, 4));
        }
    }

    public final void refreshState() {
        RandomBase prng = RandomGenerator.PROVIDER;
        // variant is 1 or 2 with equal odds, and hasStick is true for floats below 0.5.
        this.variant = (prng.nextBoolean() ? 1 : 2);
        this.hasStick = (prng.nextFloat() < 0.5f);
    }

    /** Readies the task before it is stored and offered to the dog: picks variant and stick. */
    public final void prepare() {
        refreshState();
    }

    public final int getFrameIndex() {
        PlaceType lp = PlaceType.ABOVE_ROAD;
        Labeled place = this.place;
        // Each known place has a pair of node indices chosen by variant. For example, TREE gives 8
        // for variant 2 and 49 for any other variant. An unlisted place falls through to node 0.
        if (place == lp) return (variant == 2) ? 23 : 1;
        if (place == PlaceType.TREE) return (variant == 2) ? 8 : 49;
        if (place == PlaceType.BENCH) return (variant == 2) ? 45 : 25;
        if (place == PlaceType.BACKYARD) return (variant == 2) ? 11 : 30;
        return 0;
    }

    public final float getOffsetX() {
        VillageArena wx = landscape.arena;
        // getClass() serves as a null check, so a missing arena throws here.
        wx.getClass();
        NavGraph atl = wx.navigation.getGraph();
        // x is read from the first coordinate of the navigation node that getFrameIndex picks.
        return atl.getNode(getFrameIndex()).position.coords[0];
    }

    public final float getOffsetY() {
        VillageArena wx = landscape.arena;
        wx.getClass();
        ParkLevels loc = wx.landscapeTracker;
        // y comes from the z of the level registered for place, not from the navigation node.
        return loc.requireLevel(place).z;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // The sausage sprite starts hidden when the behavior initializes.
        stage.sosiskaSprite.setVisible(false);
    }

    static {
        // defaultSpeed is 75 on x and 15 on y.
        defaultSpeed = new Vector2(75.0F, 15.0F);
    }
}
