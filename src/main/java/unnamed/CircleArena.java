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
    /** Whether the bird stands on the ground, where it pecks (ChickenBehavior); nothing in the tree lifts it yet. */
    public boolean onGround = true;

    /** Names the animation held on track 0; "" means none runs (a restarted chicken). */
    public final void setAnimationName(String name) {
        this.trackNames[0] = name;
    }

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
