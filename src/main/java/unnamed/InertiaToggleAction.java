/*
 * Script callback that switches a ScriptArenaActor's lazily obtained animator between inertia
 * modes: actionType 0 turns inertia off, and any other value turns it on. The argument must be an
 * ActorScript and is otherwise unused, and the result is always the unit value.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class InertiaToggleAction implements ScopeInitializer {
    public final int actionType;
    public final ScriptArenaActor target;

    public InertiaToggleAction(ScriptArenaActor target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public Object invoke(Object object) {
        switch(this.actionType) {
            case 0: {
                UnitValue unit = UnitValue.INSTANCE;
                ActorScript script = (ActorScript)object;
                // getClass() serves only as a null check, so a null script or animator throws
                // NullPointerException before the mode is written.
                script.getClass();
                ArenaMotion animator = this.target.getLazyAnimator();
                animator.getClass();
                animator.inertia = MotionMode.NO_INERTIA;
                return unit;
            }
            default: {
                UnitValue unit = UnitValue.INSTANCE;
                ActorScript script = (ActorScript)object;
                script.getClass();
                ArenaMotion animator = this.target.getLazyAnimator();
                animator.getClass();
                animator.inertia = MotionMode.INERTIA;
                return unit;
            }
        }
    }
}
