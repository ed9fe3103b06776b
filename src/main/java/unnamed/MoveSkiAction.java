/*
 * Scene task that moves its owner's actor along the direction it faces, shifted sideways, until
 * the actor passes the arena edge. onResume shows the actor and update2 moves it each step. finish
 * hides it and zeroes the lazy animator's velocity before the base task finishes. The owner must
 * be a ScriptArenaActor.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class MoveSkiAction
        extends ScopedSceneTask {

    public final float targetX;

    public MoveSkiAction(
            final float targetX
    ) {
        this.targetX = targetX;
    }

    @Override
    public final void finish() {
        ((ScriptArenaActor)
                this.getOwner()).getActor().setVisible(false);
        final float[] velocity = ((ScriptArenaActor)
                this.getOwner()).getLazyAnimator().velocity.components;
        // All three velocity components are zeroed, so no motion carries over after the task ends.
        velocity[0] = 0.0f;
        velocity[1] = 0.0f;
        velocity[2] = 0.0f;
        super.finish();
    }

    @Override
    public final String describe() {
        return "moveSki(targetX=" + this.targetX + ")";
    }

    @Override
    public final void onResume() {
        ((ScriptArenaActor)
                this.getOwner()).getActor().setVisible(true);
    }

    @Override
    public final void update2(final float n) {
        final Vector2 direction = new Vector2(
                Directions.sign(((ScriptArenaActor) this.getOwner()).getActor().getDirection()) * 1.0f,
                0.0f
        );
        final Vector2 times = direction
                .times(
                        ((ArenaActor) ((ScriptArenaActor)
                                this.getOwner()).getActor()).getAnimationProgress()
                );
        final float[] components = direction.components;
        // The perpendicular (-y, x) of (s, 0) is (0, s), scaled by defaultOffset times the sign of
        // the second direction. For example, s = -1, progress 2, offset 3 and sign 1 give (-2, 0)
        // + (0, -3) = (-2, -3).
        final Vector2 vector2 = new Vector2(
                -components[1],
                components[0]
        );
        final float defaultOffset = ((ScriptArenaActor)
                this.getOwner()).getDefaultOffset();
        final float r2 = Directions.sign(((ScriptArenaActor)
                this.getOwner()).getDirection2());
        final Vector2 times2 = vector2
                .times(
                        defaultOffset * r2
                );
        final Vector2 plus = times.plus(times2);
        ((ScriptArenaActor) this.getOwner()).getLazyAnimator().moveByVector(
                plus,
                ((ScriptArenaActor) this.getOwner()).getLazyAnimator().speedFactor,
                n
        );
        // The task ends itself through finish once the actor is beyond the edge.
        if (((ArenaActor)
                ((ScriptArenaActor)
                        this.getOwner()).getActor()).isBeyondEdge()) {
            finish();
        }
    }
}
