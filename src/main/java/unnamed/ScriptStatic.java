/*
 * Arena script for one actor's turn at a shared tree. onStartRequest claims the tree's swings
 * owner slot if it is free, shows or hides the apples by landscape and season, queues a random run
 * of actions and schedules a "tree_shake" timer label; onDispose clears the owner and removes this
 * script from the landscape timers. The mode-based helpers pick seasonal animation paths,
 * animation names and overlay names, while getRotationName and getTransitionCost adjust the base
 * behaviour for this script's own animations.
 */
package unnamed;

import java.util.List;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ScriptStatic extends ControllerScript implements ResultCallback3 {
    /**
     * Wraps a ScriptValueProvider bound to this script; getDefaultPlan reads its value and casts
     * it to ArenaTarget.
     */
    public final LazyValue sceneModel;
    /**
     * Indexed by mode in getAnimationPath, so modes 0 to 7 are valid; entries 2 and 3 are the same
     * path, and getRotationName treats every path listed here specially.
     */
    public final String[] animationPaths;
    /**
     * Indexed by shake mode in getAnimationName; with five entries, modes above 4 throw
     * ArrayIndexOutOfBoundsException there.
     */
    public final String[] animationNames;
    /**
     * Seasons that allow the kick choice and the closing actions in onStartRequest; holds only
     * "summer".
     */
    public final List summerSeasons;

    public ScriptStatic() {
        super("grandpa_apple_tree");
        ScriptValueProvider provider = new ScriptValueProvider(this, 0);
        sceneModel = new LazyValue(provider);
        animationPaths = new String[]{"tree/kick_tree", "tree/shake_apple_tree", "tree/shake_apple_tree_mega",
                "tree/shake_apple_tree_mega", "apple/juggle apples", "reaction/look_in_the_sky", "apple/collection",
                "apple/eat"};
        animationNames = new String[]{"kick_tree", "shake_apple_tree", "shake_apple_tree_mega",
                "shake_apple_tree_mega2", "idle"};
        summerSeasons = CollectionUtils2.singletonList("summer");
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) sceneModel.getValue();
    }

    @Override
    public final void onResult(LabelSpec e) {}

    @Override
    public final String getRotationName(String direction, boolean startFrame) {
        // For the script's own animation paths the rotation is pinned to "rotation/0" on the start
        // frame and is null otherwise; any other animation uses the base rotation.
        if (ArrayUtil.contains(animationPaths, direction)) {
            if (startFrame) {
                return "rotation/0";
            }
            return null;
        }
        return super.getRotationName(direction, startFrame);
    }

    /**
     * Releases the tree's owner, plays the sound and stops listening to the landscape's timers.
     */
    @Override
    public final void onDispose() {
        getSlotData().treeSeasonController.setSwingsOwner(null);
        ((ArenaActor) getActor()).landscapeHost.sounds.play("tree_shake");
        getLandscape().timers.removeListener(this);
    }

    /**
     * Returns animationPaths[mode] unless a seasonal variant exists: mode 0 becomes the winter
     * kick in winter, while modes 2 and 3 take winter or autumn mega-shake paths. Example: mode 3
     * in autumn gives "tree/shake_autumn_tree_mega2", and mode 3 in summer falls through to
     * "tree/shake_apple_tree_mega".
     */
    public final String getAnimationPath(int mode) {
        if (mode != 0) {
            if (mode != 2) {
                if (mode == 3) {
                    if (AppUtilsKt.equalsNullSafe(getSeason(), "winter")) {
                        return "tree/shake_winter_tree_mega";
                    }
                    if (AppUtilsKt.equalsNullSafe(getSeason(), "autumn")) {
                        return "tree/shake_autumn_tree_mega2";
                    }
                }
            } else {
                if (AppUtilsKt.equalsNullSafe(getSeason(), "winter")) {
                    return "tree/shake_winter_tree_mega";
                }
                if (AppUtilsKt.equalsNullSafe(getSeason(), "autumn")) {
                    return "tree/shake_autumn_tree_mega";
                }
            }
        } else if (AppUtilsKt.equalsNullSafe(getSeason(), "winter")) {
            return "tree/kick_winter_tree";
        }
        return animationPaths[mode];
    }

    /**
     * A new TreeController is built around the tree's spine object on every call, so each caller
     * gets its own wrapper.
     */
    public final TreeController getTreeController() {
        return new TreeController(getArenaActor().spineObject);
    }

    /**
     * Puts both apples back on the tree as the script claims it; the seasons without apples hide
     * them again below.
     */
    public final void initGlobals() {
        getTreeController().model.setSlotAlpha("apple_1", 1.0F);
        getTreeController().model.setSlotAlpha("apple_2", 1.0F);
    }

    /**
     * The result is animationNames[shakeMode]: mode 3 gives "shake_apple_tree_mega2" and mode 4
     * gives "idle".
     */
    public final String getAnimationName(int shakeMode) {
        String season = "autumn";
        if (shakeMode != 0) {
            if (shakeMode != 2) {
                if (shakeMode == 3) {
                    String currentSeason = getSeason();
                    int hashCode = currentSeason.hashCode();
                    if (hashCode != -1406316010) {
                        if (hashCode != -891207761) {
                            if (hashCode == -787736891) {
                                currentSeason.equals("winter");
                            }
                        } else {
                            season = "summer";
                            currentSeason.equals(season);
                        }
                    } else {
                        currentSeason.equals(season);
                    }
                }
            } else {
                String currentSeason = getSeason();
                if (!AppUtilsKt.equalsNullSafe(currentSeason, "autumn")) {
                    AppUtilsKt.equalsNullSafe(currentSeason, "winter");
                }
            }
        } else {
            String currentSeason = getSeason();
            if (!AppUtilsKt.equalsNullSafe(currentSeason, "autumn")) {
                AppUtilsKt.equalsNullSafe(currentSeason, "winter");
            }
        }
        return animationNames[shakeMode];
    }

    /**
     * The seasonal overlay of the tree (snow or autumn leaves) that plays the shake animation named
     * by getShakeAnimationName beside the tree's own; ActorAction shows it, scales it and keeps it
     * at the actor's position, as ActionTask does for mode 8.
     */
    public final ArenaActor getIdleSpine() {
        return getSlotData().treeSeasonController.getTreeObjects();
    }

    public final ArenaActor getArenaActor() {
        return getSlotData().treeSeasonController.getTree();
    }

    @Override
    public final void onStartRequest() {
        ArenaActor arena = getSlotData().treeSeasonController.getSwingsOwner();
        String ownerName = null;
        // Only one actor may hold the tree; when another owner is already set, the request only
        // logs that owner's name and queues nothing.
        if (arena == null) {
            // Claiming happens before any action is queued, so a later request sees an owner until
            // onDispose clears it.
            getSlotData().treeSeasonController.setSwingsOwner((ArenaActor) getActor());
            initGlobals();
            ((ArenaActor) getActor()).setDirection(1);
            // The loop body runs total + 1 times because it breaks only after the pass where i
            // equals total: with total 2 it queues ActorAction 0 three times, each followed by
            // ActorAction 5 on a coin flip.
            int total = getRandom().randomInt(1, 3);
            if (total >= 0) {
                int i = 0;
                while (true) {
                    doAction(new ActorAction(this, 0), null);
                    if (getRandom().nextBoolean()) {
                        doAction(new ActorAction(this, 5), null);
                    }
                    if (i == total) {
                        break;
                    }
                    i++;
                }
            }
            // The winter test reads the landscape id, while the later branches test getSeason();
            // in winter both apples are hidden, ActorAction 1 is queued appleCount + 1 times and
            // ActorAction 2 ends the run.
            if (Checks.equalsNullSafe(((ArenaActor) getActor()).landscapeView.getLandscapeId(),
                    "winter")) {
                getTreeController().model.setSlotAlpha("apple_1", 0.0F);
                getTreeController().model.setSlotAlpha("apple_2", 0.0F);
                int appleCount = getRandom().randomInt(1, 3);
                if (appleCount >= 0) {
                    int i = 0;
                    while (true) {
                        doAction(new ActorAction(this, 1), null);
                        if (i == appleCount) {
                            break;
                        }
                        i++;
                    }
                }
                doAction(new ActorAction(this, 2), null);
            } else if (CollectionUtils2.asList(new String[]{"spring", "naked"}).contains(getSeason())) {
                getTreeController().model.setSlotAlpha("apple_1", 0.0F);
                getTreeController().model.setSlotAlpha("apple_2", 0.0F);
            } else {
                // Any other season queues shakeCount + 1 random picks among ActorAction 0,
                // ActorAction 1 and ActionTask; with shakeCount 3 that is four picks.
                int shakeCount = getRandom().randomInt(3, 6);
                List summerSeasons = this.summerSeasons;
                if (shakeCount >= 0) {
                    int i = 0;
                    while (true) {
                        int choice = getRandom().randomChoice(3);
                        // Kicking the tree is only chosen in summer
                        if (choice == 0 && !summerSeasons.contains(getSeason())) {
                            choice = 1;
                        }
                        if (choice != 0) {
                            if (choice != 1) {
                                if (choice == 2) {
                                    doAction(new ActionTask(this), null);
                                }
                            } else {
                                doAction(new ActorAction(this, 1), null);
                            }
                        } else {
                            doAction(new ActorAction(this, 0), null);
                        }
                        if (i == shakeCount) {
                            break;
                        }
                        i++;
                    }
                }
                // Summer closes with ActorAction 6 followed, on a coin flip, by ActorAction 4 or
                // ActorAction 7.
                if (summerSeasons.contains(getSeason())) {
                    doAction(new ActorAction(this, 6), null);
                    if (getRandom().nextBoolean()) {
                        doAction(new ActorAction(this, 4), null);
                    } else {
                        doAction(new ActorAction(this, 7), null);
                    }
                }
            }
            // Reached only by the actor that claimed the tree; onDispose later removes this script
            // from the same timers.
            getLandscape().timers.schedule(new LabelSpec("tree_shake", this, 0, 20), 0);
            return;
        }
        ArenaActor owner = getSlotData().treeSeasonController.getSwingsOwner();
        DebugLog.log(StringUtils.concat("owner=", owner != null ? owner.getName() : ownerName));
    }

    /**
     * Names the seasonal overlay animation for a mode, or null when the season has none: modes 0
     * and 1 give "kick_winter_tree" only in winter, mode 2 gives the winter mega shake or
     * "shake_autumn_tree_mega", mode 3 the winter mega shake or "shake_autumn_tree_mega2", and any
     * other mode gives null. Example: mode 1 in winter yields "kick_winter_tree", mode 2 in summer
     * yields null.
     */
    public final String getShakeAnimationName(int shakeMode) {
        if (shakeMode != 0) {
            if (shakeMode != 1) {
                if (shakeMode != 2) {
                    if (shakeMode != 3) {
                        return null;
                    }
                    String season = getSeason();
                    if (AppUtilsKt.equalsNullSafe(season, "autumn")) {
                        return "shake_autumn_tree_mega2";
                    }
                    if (!AppUtilsKt.equalsNullSafe(season, "winter")) {
                        return null;
                    }
                } else {
                    String season = getSeason();
                    if (AppUtilsKt.equalsNullSafe(season, "autumn")) {
                        return "shake_autumn_tree_mega";
                    }
                    if (!AppUtilsKt.equalsNullSafe(season, "winter")) {
                        return null;
                    }
                }
                return "shake_winter_tree_mega";
            }
            if (!AppUtilsKt.equalsNullSafe(getSeason(), "winter")) {
                return null;
            }
        } else if (!AppUtilsKt.equalsNullSafe(getSeason(), "winter")) {
            return null;
        }
        return "kick_winter_tree";
    }

    @Override
    public final void onThink() {
        // Every think callback calls finish(), so the script does no per-tick work of its own.
        finish();
    }

    @Override
    public final float getTransitionCost(String rotation, String animation) {
        // Transitions into "tree/shake_apple_tree_mega" or "apple/eat" cost 0 whatever the
        // rotation; all other animations keep the base cost.
        if (!animation.equals("tree/shake_apple_tree_mega") && !animation.equals("apple/eat")) {
            return super.getTransitionCost(rotation, animation);
        }
        return 0.0F;
    }
}
