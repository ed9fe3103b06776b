/*
 * Runs one of two clean-up steps on a UfoReleaseCowState when called with a Script. Kind 0
 * disposes the state's actor, and any other kind makes its cow release control. It returns the
 * unit value either way.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaCallback implements Callback2 {
    public final int kind;
    public final UfoReleaseCowState arena;

    public ArenaCallback(UfoReleaseCowState arena, int kind) {
        this.kind = kind;
        this.arena = arena;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        UfoReleaseCowState state = this.arena;
        Script script = (Script) obj;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException on a null argument before anything is
                // changed.
                script.getClass();
                ((ArenaActor) state.getActor()).dispose();
                return unit;
            default:
                script.getClass();
                state.getCow().releaseControl();
                return unit;
        }
    }
}
