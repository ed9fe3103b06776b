package unnamed;

/**
 * Finish callback of one frame of the water wave animation (WaterAnimationLoadTask): the
 * animation's version counts the frames still loading (64 when requested), and the water layer
 * leaves the geo waves off while it is not 0. A frame that loaded counts down by one.
 */
public final class FrameLoadCallback implements ScopeInitializer {
    public final int kind;
    public final TextureHolder task;
    public final SceneSnapshot animation;

    public FrameLoadCallback(int kind, TextureHolder task, SceneSnapshot animation) {
        this.kind = kind;
        this.task = task;
        this.animation = animation;
    }

    @Override
    public Object invoke(Object event) {
        if (this.task.isSuccess() && this.animation.version > 0) {
            this.animation.version--;
        }
        return UnitValue.INSTANCE;
    }
}
