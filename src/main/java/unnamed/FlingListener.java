/*
 * Abstract callback given fling velocities on both axes, returning a boolean.
 */
package unnamed;

public abstract class FlingListener {
    public abstract boolean onFling(int velocityX, int velocityY);
}
