/*
 * Runs one scene for a grandpa actor, chosen by variant. The constructor registers one factory per
 * action type in actionsByType. onStartRequest places the hidden actor at nav node 2 and picks the
 * action type for the variant. It either queues that action directly after setting the flowers
 * skin, or queues a walk to a target node, the action, a walk back along the same path and the
 * return home. Listed scene animations use rotation/0, and four of them transition at zero cost.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class GrandpaSingleAction extends ControllerScript {
    public final TypeFactoryRegistry actionsByType;
    public boolean enabled;
    public final String[] rotationAnimations;
    /**
     * variant indexes the six-entry type table in onStartRequest, so it must be in the range 0 to
     * 5.
     */
    public final int variant;

    public GrandpaSingleAction(int variant2) {
        super("grandpa_single_action");
        this.variant = variant2;
        this.enabled = true;
        this.actionsByType = new TypeFactoryRegistry(0);
        // These are the animations that getRotationName maps to rotation/0.
        this.rotationAnimations = new String[]{"mini_scene/shake_ones_fist", "feed_chicken", "schaman", "mini_scene/go_out_with_a_gun", "mini_scene/peep_out", "mini_scene/peep_out_candle"};
        // Each type maps to a ProviderFactory4 with its own index from 0 to 4. onStartRequest
        // builds its action with actions.newInstance(kind), so every type it can pick has an entry
        // here.
        this.actionsByType.registerConstructor(ClassRefs.getOrCreateKotlinClass(ShakeFistAction.class), new ProviderFactory4(this, 0));
        this.actionsByType.registerConstructor(ClassRefs.getOrCreateKotlinClass(SayCommand.class), new ProviderFactory4(this, 1));
        this.actionsByType.registerConstructor(ClassRefs.getOrCreateKotlinClass(GunScene.class), new ProviderFactory4(this, 2));
        this.actionsByType.registerConstructor(ClassRefs.getOrCreateKotlinClass(PeepOutAnimation.class), new ProviderFactory4(this, 3));
        this.actionsByType.registerConstructor(ClassRefs.getOrCreateKotlinClass(SnowScript.class), new ProviderFactory4(this, 4));
    }

    @Override
    public final String getRotationName(String base, boolean isMovie) {
        // The name must match exactly; any other name falls through to the superclass.
        for (String kind2 : this.rotationAnimations) {
            if (base.equals(kind2)) {
                return "rotation/0";
            }
        }
        return super.getRotationName(base, isMovie);
    }

    @Override
    public final float getBaseSpeed() {
        int variant2 = this.variant;
        // Variants 0 and 3 get a base speed of 0.1, and every other variant gets 0.
        if (variant2 != 0 && variant2 != 3) {
            return 0.0f;
        }
        return 0.1f;
    }

    @Override
    public final float getTransitionCost(String kind, String animation) {
        // animation must not be null, because a string switch on null throws NullPointerException;
        // names not listed defer to the superclass.
        switch (animation) {
            case "mini_scene/go_out_with_a_gun":
                return 0.0f;
            case "mini_scene/peep_out_candle":
                return 0.0f;
            case "mini_scene/peep_out":
                return 0.0f;
            case "mini_scene/shake_ones_fist":
                return 0.0f;
            default:
                break;
        }
        return super.getTransitionCost(kind, animation);
    }

    @Override
    public final void onStartRequest() {
        // The actor starts at nav node 2, with z raised by 2, and hidden.
        Vector2 startPosition = getNavGraph().getNode(2).position;
        PhysicsBodyActor actor = getActor();
        float[] coords = startPosition.coords;
        actor.setWorldX(coords[0]);
        PhysicsBodyActor actor2 = getActor();
        // i starts at 1 for the walk-out loop, which skips path element 0.
        int i = 1;
        actor2.setWorldZ(coords[1] + 2.0f);
        getActor().setVisible(false);
        List stops = ArrayExtensions.asList(new Integer[]{9, 0, 1, 3});
        // variant selects the type: 0 is ShakeFistAction, 1 and 2 are SayCommand, 3 is GunScene, 4
        // is PeepOutAnimation and 5 is SnowScript.
        KClassRef kind = (new KClassRef[]{ClassRefs.getOrCreateKotlinClass(ShakeFistAction.class), ClassRefs.getOrCreateKotlinClass(SayCommand.class), ClassRefs.getOrCreateKotlinClass(SayCommand.class), ClassRefs.getOrCreateKotlinClass(GunScene.class), ClassRefs.getOrCreateKotlinClass(PeepOutAnimation.class), ClassRefs.getOrCreateKotlinClass(SnowScript.class)})[this.variant];
        // Every type except SayCommand is in this list, so only variants 1 and 2 take the walking
        // branch.
        boolean isGlobalAction = CollectionUtils.contains((Iterable) ArrayExtensions.asList(new KClassRef[]{ClassRefs.getOrCreateKotlinClass(ShakeFistAction.class), ClassRefs.getOrCreateKotlinClass(GunScene.class), ClassRefs.getOrCreateKotlinClass(PeepOutAnimation.class), ClassRefs.getOrCreateKotlinClass(SnowScript.class)}), kind);
        TypeFactoryRegistry actions = this.actionsByType;
        if (isGlobalAction) {
            ((Player) getActor()).setSkin("cloth/naked_flowers");
            addAction(actions.newInstance(kind), null);
        } else {
            Collection collection = (Collection) stops;
            RandomSource2 random = RandomGenerator.DEFAULT_INSTANCE;
            int targetIndex = ((Number) CollectionUtils.random(collection)).intValue();
            // kind is always SayCommand in this branch, so the walk target is node 20.
            if (Checks.areEqual(kind, ClassRefs.getOrCreateKotlinClass(SayCommand.class))) {
                targetIndex = 20;
            }
            NavGraph navGraph = getNavGraph();
            Vector2 currentPosition = getOffsetPosition();
            int nodeCount = navGraph.nodes.size();
            List path = EmptyList.INSTANCE;
            // The path stays empty, and no walking is queued, when the graph has one node or
            // fewer. The same happens when no nearest node is found (Integer.MAX_VALUE) or the
            // nearest node is already the target.
            if (nodeCount > 1) {
                int nearestIndex = NavGraph.findNearestNode(navGraph, currentPosition);
                if (nearestIndex != Integer.MAX_VALUE && nearestIndex != targetIndex) {
                    path = navGraph.findPath(nearestIndex, targetIndex);
                }
            }
            setZone(2);
            int pathSize = path.size();
            // This walks out along path elements 1 through size-1.
            for (; i < pathSize; i++) {
                addAction(new WalkLoop(((Number) path.get(i)).intValue()), null);
            }
            addAction(actions.newInstance(kind), null);
            // A SayCommand kind gets a second SayCommand, built directly with this script, after
            // the first.
            if (kind.equals(ClassRefs.getOrCreateKotlinClass(SayCommand.class))) {
                addAction(new SayCommand(this), null);
            }
            // This walks back over the same path in reverse, from size-2 down to 0. For example,
            // path [4, 7, 20] walks out to 7 and 20, then back to 7 and 4.
            for (int back = path.size() - 2; -1 < back; back--) {
                addAction(new WalkLoop(((Number) path.get(back)).intValue()), null);
            }
            addAction(new TaskBehavior(4), null);
            addAction(createHomeInCommand(), null);
        }
        // Both branches end here once their actions are queued.
        finish();
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
    }

    /**
     * Called by a finished mini scene (MiniSceneEffect, the global actions): takes back the
     * flowers skin that onStartRequest put on for the global actions and rebuilds his composite
     * skin, so the grandpa wears his own (cloth or default weather and season) skin again.
     */
    public final void resumeDefault() {
        Player grandpa = (Player) getActor();
        grandpa.setSkin(null);
        grandpa.applySkins();
    }

}
