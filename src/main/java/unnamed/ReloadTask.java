package unnamed;

/** Loads a texture again into a new GL context (the renderer's reload after the context was lost): runs the texture loader's load task. */
public final class ReloadTask extends CompositeTask {

    public ReloadTask(TextureHolder holder) {
        this.setName("ReloadTask, " + holder.getName());
        this.add(holder, false);
    }
}
