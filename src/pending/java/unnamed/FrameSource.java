package unnamed;

/** Where a texture's image comes from: after the GL context is lost it makes the task that loads the texture again. */
public interface FrameSource {
    ReloadTask createReloadTask();
}
