package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Arena actor whose "circle" slot follows the landscape shadow color.
 */
public final class CircleArena extends ArenaActor {
    public boolean visible;
    public float minDistance;
    public float maxDistance;
    public float turnSpeed;
    public float animationSpeed;
    public boolean isRooster;

    public CircleArena(VillageArena arena) {
        super(arena);
    }

    public final void setAnimationSpeed(float value) {
        this.animationSpeed = value;
    }

    @Override
    public final void onSpineReady() {
        Vector4 shadowColor = this.landscapeHost.getShadowColor();
        this.spineObject.setSlotColor4("circle", shadowColor);
    }

}
