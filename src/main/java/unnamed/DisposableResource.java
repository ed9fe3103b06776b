package unnamed;

public abstract class DisposableResource extends CompositeTask {
    public SpriteTree spriteTree;
    public Renderer2 dataSource;
    public boolean disposed;
    /**
     * A flag that a sprite tree download hands on to the disk load it starts (LazyImpl.build).
     */
    public boolean sharedFlag;

    /**
     * The source is disposed and cleared before the parent teardown runs, and a second call finds
     * null and skips it.
     */
    @Override
    public final void doDispose() {
        Renderer2 source = dataSource;
        if (source != null) {
            source.dispose();
        }
        dataSource = null;
        super.doDispose();
    }
}
