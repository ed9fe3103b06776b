/*
 * A rank-selected callback that places the scene's actor at MotherScene.flyOffset; rank 0 also
 * shifts it by 0.8 of StorkActor2.RIGHT_OFFSET.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MotherCallback implements ScopeInitializer {
    public final int rank;
    public final MotherScene view;

    public MotherCallback(MotherScene scene, int rank) {
        this.rank = rank;
        this.view = scene;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.rank) {
            case 0:
                final MotherScene motherScene = this.view;
                motherScene.getActor().setWorldPosition(MotherScene.flyOffset.copy());
                PhysicsBodyActor actor = motherScene.getActor();
                // The x part of the shift takes its sign from the actor's direction while y keeps
                // its own; the cast fails unless the actor is a StorkFatherActor.
                actor.setWorldPositionXY(actor.getWorldPositionXY().plus(StorkActor2.RIGHT_OFFSET.times(0.8f).timesComponents(new Vector2(AngleMath.directionSign(((StorkFatherActor) (ArenaActor) motherScene.getActor()).getDirection()) * 1.0f, 1.0f))));
                return UnitValue.INSTANCE;
            default:
                this.view.getActor().setWorldPosition(MotherScene.flyOffset.copy());
                return UnitValue.INSTANCE;
        }
    }
}
