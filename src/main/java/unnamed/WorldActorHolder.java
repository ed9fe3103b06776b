/*
 * Attaches a RotationAnimator, with a factor of nextFloat2() plus 4 and a decay of 0.9, and a
 * StarField to the same group actor.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class WorldActorHolder {
    public final RotationAnimator rotationAnimator;
    public final StarField starField;

    public WorldActorHolder(GroupActor landscapeActor) {
        this.rotationAnimator = new RotationAnimator(landscapeActor);
        landscapeActor.getName();
        this.rotationAnimator.setFactor(RandomGenerator.PROVIDER.nextFloat2() + 4.0F);
        this.rotationAnimator.decay = 0.9F;
        RotationAnimator rotationAnimator = this.rotationAnimator;
        // Marked dirty before updateRunning.
        rotationAnimator.dirty = true;
        rotationAnimator.updateRunning();
        this.starField = new StarField(landscapeActor);
    }
}
