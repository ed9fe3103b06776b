/*
 * An animation in mode 6 that installs a DispatchingTask, tied to its owning RoofFallScene, as its
 * end callback when it starts finishing.
 */
package unnamed;

public final class DelayedTaskSprite extends CrouchIdleAnimation {
    public final RoofFallScene owner;

    public DelayedTaskSprite(RoofFallScene roofFallScene, String animationName) {
        super(animationName, 6);
        this.owner = roofFallScene;
    }

    @Override
    public final void onFinishing() {
        // The base finishing logic runs before the end callback is replaced.
        super.onFinishing();
        this.onEndCallback = new DispatchingTask(7, this, this.owner);
    }
}
