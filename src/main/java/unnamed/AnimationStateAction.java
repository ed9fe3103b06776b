/*
 * Gathers the sunbathe behavior's callbacks into one action class, where kind picks a branch that
 * either builds a DefaultAnimation for the owner or starts a task or scripted action on it.
 * Pose-relative branches read currentPose when invoke runs, not when the action is built, so one
 * instance follows later pose changes.
 */
package unnamed;

public final class AnimationStateAction implements NoArgAction {
    public final int kind;
    public final GrandmaSunbatheBehavior owner;

    public AnimationStateAction(GrandmaSunbatheBehavior grandmaSunbatheBehavior, int i) {
        this.kind = i;
        this.owner = grandmaSunbatheBehavior;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        GrandmaSunbatheBehavior grandmaSunbatheBehavior = this.owner;
        switch (i) {
            case 0:
                // Kind 0 is the only branch that returns something other than the unit value.
                return new DefaultAnimation(grandmaSunbatheBehavior);
            case 1:
                // Kinds 1 and 3 run identical code, both starting a SantaGiftDropTask with "back".
                grandmaSunbatheBehavior.runTask(new SantaGiftDropTask(grandmaSunbatheBehavior, "back"), null);
                return unit;
            case 2:
                // Kind 2 uses a fixed path that does not depend on the current pose.
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, "sunbathe/sit/creme");
                return unit;
            case 3:
                grandmaSunbatheBehavior.runTask(new SantaGiftDropTask(grandmaSunbatheBehavior, "back"), null);
                return unit;
            case 4:
                // Kinds 4 and 9 are identical, as are kind 5 and the default; any kind above 9
                // falls through to foot swinging.
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, GrandmaSunbatheBehavior.buildPath(grandmaSunbatheBehavior.currentPose, "idle"));
                return unit;
            case 5:
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, GrandmaSunbatheBehavior.buildPath(grandmaSunbatheBehavior.currentPose, "foot_swinging"));
                return unit;
            case 6:
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, GrandmaSunbatheBehavior.buildPath(grandmaSunbatheBehavior.currentPose, "sight"));
                return unit;
            case 7:
                grandmaSunbatheBehavior.runTask(new SantaGiftDropTask(grandmaSunbatheBehavior, "sit"), null);
                return unit;
            case 8:
                grandmaSunbatheBehavior.runTask(new SantaGiftDropTask(grandmaSunbatheBehavior, "belly"), null);
                return unit;
            case 9:
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, GrandmaSunbatheBehavior.buildPath(grandmaSunbatheBehavior.currentPose, "idle"));
                return unit;
            default:
                ScriptArenaActor.runAction(grandmaSunbatheBehavior, GrandmaSunbatheBehavior.buildPath(grandmaSunbatheBehavior.currentPose, "foot_swinging"));
                return unit;
        }
    }
}
