package unnamed;

/** Loads a texture again into a new GL context (the renderer's reload after the context was lost). */
public final class ReloadTask extends Task4 {
    public final Metrics texture;

    public ReloadTask(Metrics texture) {
        this.texture = texture;
        this.setName("ReloadTask, " + texture);
    }

    @Override
    public void doStart() {
        this.texture.reload();
        this.done();
    }
}
