package unnamed;

/**
 * A texture's loader: it makes the task that loads the texture's image, both for the first load
 * and, after the GL context was lost, for the reload.
 */
public abstract class FrameSource {

    /**
     * A new task that loads the image into the texture.
     */
    public abstract TextureHolder createHolder();

    public final TextureHolder createTask() {
        return createHolder();
    }

    public final ReloadTask createReloadTask() {
        return new ReloadTask(createHolder());
    }
}
