/*
 * A physics actor named "boat" whose horizontal velocity is 20 times its speed factor, with the
 * sprite flipped while it moves left.
 */
package unnamed;

public final class Boat extends PhysicsBodyActor {

    public float speed = 1.0f;

    public Boat(DisplayObject displayObject) {
        super(displayObject);
        setName("boat");
    }

    public final void setSpeed(float f) {
        if (this.speed == f) {
            return;
        }
        this.speed = f;
        // Example: speed -0.5 gives vx = -10, so the sprite is flipped.
        this.vx = 20.0f * f;
        setFlipX(this.vx < 0.0f);
    }
}
