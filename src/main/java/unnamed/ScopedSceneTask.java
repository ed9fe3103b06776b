/*
 * Script-action base for arena scenes. Its target is the running ScriptArenaActor, and its arena
 * is that script's actor. animateAndCheck moves the character by its animation progress along its
 * facing direction, then calls start2 when a supplied check returns true.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class ScopedSceneTask extends ScriptAction {
    /**
     * The default string-event handler only rejects a null string.
     */
    public void onStringEvent(int i, String str) {
        str.getClass();
    }
    /**
     * The arena script that runs this task.
     */
    @Override
    public final ScriptArenaActor getTarget() {
        return (ScriptArenaActor) getScript2();
    }

    public final ArenaActor getArena() {
        return (ArenaActor) ((ScriptArenaActor) getScript2()).getActor();
    }

    public final ScriptArenaActor getCharacter() {
        return getTarget();
    }
    /**
     * A NaN progress skips the move, but the check still runs. The move vector is progress times
     * the direction sign along x, with the lazy animator's speedFactor when progress exceeds 1e-8,
     * otherwise 6. For example, progress 0.5 with sign -1 moves by (-0.5, 0).
     */
    public final void animateAndCheck(float timeMs, NoArgAction nonNull) {
        float progress;
        int direction = DirectionUtils.directionSign(((ScriptArenaActor) getScript2()).getDirection2());
        float curProgress = ((ArenaActor) ((ScriptArenaActor) getScript2()).getActor()).getAnimationProgress();
        if (!Float.isNaN(curProgress)) {
            progress = curProgress > 1.0E-8f ? ((ScriptArenaActor) getScript2()).getLazyAnimator().speedFactor : 6f;
            ((ScriptArenaActor) getScript2()).getLazyAnimator().moveByVector(new Vector2(curProgress * direction, 0.0f), progress, timeMs);
        }
        // The check must return a Boolean; start2 runs only when that value is true.
        if ((Boolean) nonNull.invoke()) {
            start2();
        }
    }
    /**
     * Wraps the follow-up action in a SwitchTask2 of kind 27 bound to this task, and that wrapper
     * becomes the check.
     */
    public final void animateAndThen(float f, NoArgAction nonNull) {
        animateAndCheck(f, new SwitchTask2(27, this, nonNull));
    }
}
