/*
 * Runs one of several scripted grandpa activities as a single ControllerScript, with the
 * constructor choosing the kind: 0 go, 1 pair ice skating, 2 patty cake, 3 photo, 4 snow angels, 5
 * snowball, 6 swings and 7 pull-ups. payload holds the per-kind object, and every lifecycle
 * override switches on kind. onPrepare2 sets up state, onStartRequest queues the actions and
 * callbacks that make up the activity, and onFinishQueued releases what preparation claimed, such
 * as the tree's swings owner. The partner activities start only when both the actor and the HUD
 * layer accept the named activity; otherwise they fall back to an idle walk.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLogger;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaActivity extends ControllerScript {
    public final int kind;
    /**
     * The payload type follows the kind: SegmentCursor for 0, PairIceSkatingAnimation 1,
     * PattyCakeClapBehavior 2, PhotoPoseBehavior 3, SnowAngelsBehavior 4, SnowballEncounter 5,
     * SwingsFinishBehavior 6 and a LazyValue for 7. Every cast in the switches relies on this
     * pairing.
     */
    public final Object payload;
    /** The activity this script is, under the name the arena's commands give it ("pullups"). */
    public String activityId;
    /** Set for the whole pair ice skating: the pair is not to be broken off (nothing in the tree reads it yet). */
    public boolean locked;

    /**
     * Only the pull-up constructor sets activityId, so every other kind leaves it null. Its target
     * comes from TargetFactory code 25, built on the first getValue.
     */
    public GrandpaActivity() {
        super("grandpa_pullups");
        this.kind = 7;
        TargetFactory factory = new TargetFactory(this, 25);
        this.payload = new LazyValue(factory);
        activityId = "pullups";
    }

    public GrandpaActivity(SegmentCursor cursor) {
        super("go");
        this.kind = 0;
        this.payload = cursor;
    }

    public GrandpaActivity(PairIceSkatingAnimation animation) {
        super("grandpa-pair-ice-skating");
        this.kind = 1;
        this.payload = animation;
    }

    public GrandpaActivity(PattyCakeClapBehavior behavior) {
        super("grandpa-patty-cake");
        this.kind = 2;
        this.payload = behavior;
    }

    public GrandpaActivity(SnowAngelsBehavior behavior) {
        super("grandpa-snow-angels");
        this.kind = 4;
        this.payload = behavior;
    }

    public GrandpaActivity(SnowballEncounter encounter) {
        super("grandpa-snowball");
        this.kind = 5;
        this.payload = encounter;
    }

    public GrandpaActivity(SwingsFinishBehavior behavior) {
        super("grandpa_swings");
        this.kind = 6;
        this.payload = behavior;
    }

    public GrandpaActivity(PhotoPoseBehavior behavior) {
        super("grandpa-photo");
        this.kind = 3;
        this.payload = behavior;
    }

    /**
     * Kinds 0, 1, 3, 4 and 6 refuse every activity. Kind 2 refuses names starting with
     * "patty_cake" and kind 5 names starting with "play_snowballs", and both defer to the
     * superclass for any other name; kind 7 always defers. For example, kind 2 refuses
     * "patty_cake_2" but gives the superclass's answer for "swings".
     */
    @Override
    public boolean acceptsActivity(String name) {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                return false;
            case 2:
                return !StringUtil.startsWith(name, "patty_cake", false) ? super.acceptsActivity(name) : false;
            case 5:
                return !StringUtil.startsWith(name, "play_snowballs", false) ? super.acceptsActivity(name) : false;
            default:
                return super.acceptsActivity(name);
        }
    }

    /**
     * The superclass runs first. Kind 0 tells the player the activity finished, and kind 6 clears
     * the swings owner unconditionally. Kind 7 clears it only when the actor still owns it, and
     * removes the actor from the tree if present. The other kinds do nothing extra.
     */
    @Override
    public void onFinishQueued() {
        super.onFinishQueued();
        switch (this.kind) {
            case 0:
                ((Player) getActor()).updateActivityFinished();
                return;
            case 6:
                getSlotData().treeSeasonController.setSwingsOwner(null);
                return;
            case 7:
                // The ownership check means a swings claim now held by someone other than this
                // actor is left in place.
                if (Checks.equalsNullSafe(getSlotData().treeSeasonController.getSwingsOwner(), (Player) getActor())) {
                    getSlotData().treeSeasonController.setSwingsOwner(null);
                }
                if (getSceneState().hasChild((Player) getActor())) {
                    getSceneState().removeChild((Player) getActor());
                }
                return;
            default:
                return;
        }
    }

    public AppleTreeActor getSceneState() {
        return getSlotData().treeSeasonController.getTree();
    }

    /**
     * Only pull-ups supply their own plan. The LazyValue builds the target once and returns the
     * same object on later calls.
     */
    @Override
    public ArenaTarget getDefaultPlan() {
        switch (this.kind) {
            case 7:
                return (ArenaTarget) ((LazyValue) this.payload).getValue();
            default:
                return super.getDefaultPlan();
        }
    }

    @Override
    public final void onPrepare2() {
        switch (this.kind) {
            // Go registers this script as scriptA on the cursor's source and clears the player's
            // navigator target before preparing the actor.
            case 0:
                ((SegmentCursor) this.payload).source.scriptA = this;
                ((Player) getActor()).navigator.setTarget(null);
                ((HandTrackedArenaActor) ((ArenaActor) getActor())).prepare();
                return;
            case 1:
                // Locked for the whole pair skate; skates are put on only when flag 1 is
                // missing.
                locked = true;
                // Flag 1 (a debug start, ArenaActivityAction) skips the intro, as it does for the snowball's walk.
                if (!hasFlag(1)) {
                    ScriptArenaActor.runAction(this, "skates_pair/put_skates");
                }
                addCallback(new CallbackAdapter2(this, 0));
                return;
            case 2:
            case 4:
            case 5:
                ((HandTrackedArenaActor) ((ArenaActor) getActor())).prepare();
                return;
            case 3:
                ((Player) getActor()).prepare();
                return;
            case 6:
                // The swings are claimed for the HUD layer only when free, and the actor is
                // prepared only on that path. An existing owner makes ThrowHelpers.fail report
                // "owner=" with its name.
                if (getSlotData().treeSeasonController.getSwingsOwner() == null) {
                    getSlotData().treeSeasonController.setSwingsOwner(getHudLayer());
                    ((HandTrackedArenaActor) ((ArenaActor) getActor())).prepare();
                } else {
                    StringBuilder message = new StringBuilder().append("owner=");
                    DisplayObject owner = getSlotData().treeSeasonController.getSwingsOwner();
                    ThrowHelpers.fail(message.append(owner != null ? owner.getName() : null).toString());
                }
                return;
            default:
                // Pull-ups claim the swings for the actor itself without checking for an existing
                // owner, unlike kind 6. onFinishQueued releases the claim only if it is still the
                // actor's.
                getSlotData().treeSeasonController.setSwingsOwner((Player) getActor());
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        switch (this.kind) {
            case 0: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                DogEatingAnimal source = ((SegmentCursor) this.payload).source;
                // Go needs both the actor and the source's view to accept the source's activity
                // name. If the view is already doing it, the actor scratches its head. Otherwise
                // it moves to the view's node, and a GoCallback continues from there.
                if (actor.isActivityMatching(source.name) && source.view.isActivityMatching(source.name)) {
                    if (Checks.equalsNullSafe(source.view.getActivity(), source.name)) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        addMove(new NodeTarget(source.view.node), null);
                        addCallback(new GoCallback(28, source, this));
                    }
                } else {
                    // This fallback is shared by every start that fails its check: a
                    // position-locked ScriptedLevel target reached by GoTargetHumanAction,
                    // followed by an idle command.
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 1: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                PairIceSkatingAnimation animation = (PairIceSkatingAnimation) this.payload;
                String activityName = animation.skatingName;
                if (actor.isActivityMatching(activityName) && getHudLayer().isActivityMatching(activityName)) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), activityName)) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        // Each partner kind queues an ActionLambda2 with its own code (1, 2, 3, 5,
                        // 7 or 9) together with this script and its payload.
                        addCallback(new ActionLambda2(1, this, animation));
                    }
                } else {
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 2: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                PattyCakeClapBehavior behavior = (PattyCakeClapBehavior) this.payload;
                if (actor.isActivityMatching("patty_cake") && getHudLayer().isActivityMatching("patty_cake")) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), "patty_cake")) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        addCallback(new ActionLambda2(2, this, behavior));
                    }
                } else {
                    // Unless the behavior is silent, a refused patty cake first plays a random
                    // pick from the first three refusal animations. A null pick throws before any
                    // walk is queued.
                    if (!behavior.silent) {
                        Object animation = ArrayUtil.pickRandom(Arrays.copyOf(Player.REFUSAL_ANIMATIONS, 3));
                        if (animation == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        ScriptArenaActor.playAnimation(this, (String) animation);
                    }
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 3: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                PhotoPoseBehavior behavior = (PhotoPoseBehavior) this.payload;
                if (actor.isActivityMatching("photo") && getHudLayer().isActivityMatching("photo")) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), "photo")) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        addCallback(new ActionLambda2(3, this, behavior));
                    }
                } else {
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 4: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                SnowAngelsBehavior behavior = (SnowAngelsBehavior) this.payload;
                if (actor.isActivityMatching("snow_angels") && getHudLayer().isActivityMatching("snow_angels")) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), "snow_angels")) {
                        // Snow angels differ from the other kinds here: a partner already doing it
                        // triggers "idle/0" instead of the head scratch.
                        ScriptArenaActor.playAnimation(this, "idle/0");
                    } else {
                        addCallback(new ActionLambda2(5, this, behavior));
                    }
                } else {
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 5: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                SnowballEncounter encounter = (SnowballEncounter) this.payload;
                if (actor.isActivityMatching("snowball") && getHudLayer().isActivityMatching("snowball")) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), "snowball")) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        addCallback(new ActionLambda2(7, this, encounter));
                    }
                } else {
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            case 6: {
                SpineGaitActor actor = (HandTrackedArenaActor) (ArenaActor) getActor();
                SwingsFinishBehavior behavior = (SwingsFinishBehavior) this.payload;
                if (actor.isActivityMatching("swings") && getHudLayer().isActivityMatching("swings")) {
                    if (Checks.equalsNullSafe(getHudLayer().getActivity(), "swings")) {
                        ScriptArenaActor.playAnimation(this, "mini_scene/scratch_head");
                    } else {
                        addCallback(new ActionLambda2(9, this, behavior));
                    }
                } else {
                    ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                    target.lockedPosition = true;
                    enqueue(new GoTargetHumanAction(target), null);
                    addAction(new IdleCommand(this), null);
                }
                return;
            }
            default: {
                // Weighted choice of how many failed starts come before the pull-ups
                Float weight0 = 0.5F;
                Integer count0 = 0;
                ObjectPair option0 = new ObjectPair(weight0, count0);
                Float weight1 = 0.2F;
                Integer count1 = 1;
                ObjectPair option1 = new ObjectPair(weight1, count1);
                Float weight2 = 0.1F;
                Integer count2 = 2;
                ObjectPair option2 = new ObjectPair(weight2, count2);
                Float weight3 = 0.05F;
                Integer count3 = 3;
                ObjectPair[] options = Arrays.copyOf(new ObjectPair[]{option0, option1, option2, new ObjectPair(weight3, count3)}, 4);
                Object picked = new GradientBuilder(Arrays.copyOf(options, options.length)).pick();
                if (picked != null) {
                    int failCount = ((Number) picked).intValue();
                    // The check comes after the add, so failCount + 1 start_fail actions are
                    // queued: a pick of 0 gives one and a pick of 2 gives three. When getRd() is
                    // true, none are queued.
                    if (!MpLogger.INSTANCE.getRd() && failCount >= 0) {
                        int i = 0;
                        while (true) {
                            addAction(new AnimationAction(this, "pull_up/start_fail"), null);
                            if (i == failCount) {
                                break;
                            }
                            i++;
                        }
                    }
                    // The callback goes in after the failed starts and before the real start, and
                    // kind 1's prepare uses the same CallbackAdapter2 code 0.
                    addCallback(new CallbackAdapter2(this, 0));
                    addAction(new AnimationAction(this, "pull_up/start"), null);
                    // The repeat count is the floor of a float drawn with bounds 2 and 21, and the
                    // loop queues repeats + 1 default pull-ups. A draw of 7.6 gives 7 and so eight
                    // pull_up/default actions.
                    long repeats = (long) Math.floor(ArrayUtil.nextFloat(2.0F, 21.0F, Float.NaN));
                    long index = 0L;
                    if (0L <= repeats) {
                        while (true) {
                            addAction(new AnimationAction(this, "pull_up/default"), null);
                            if (index == repeats) {
                                break;
                            }
                            index += 1L;
                        }
                    }
                    // The sequence closes with fail, then end, then PullupCallback. Only this kind
                    // starts its queue itself, with runQueue.
                    addAction(new AnimationAction(this, "pull_up/fail"), null);
                    addAction(new AnimationAction(this, "pull_up/end"), null);
                    addCallback(new PullupCallback(this, 1));
                    runQueue();
                } else {
                    // A null pick from the weighted list throws instead of queuing anything.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            }
        }
    }
}
