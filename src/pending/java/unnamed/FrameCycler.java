package unnamed;

/**
 * Shows one frame of a fixed frame set on request; frames must be non-empty, because the
 * constructor reads frames[0].
 */
public final class FrameCycler extends ScalableDisplayObject {
    public final Cell[] frames;
    public int frameIndex;
    
    public FrameCycler(Cell[] frames) {
        super(frames[0], false);
        this.frames = frames;
        this.isFrameUpdateEnabled = true;
        this.frameIndex = 0;
    }
    
    @Override
    public final void doFrameUpdate() {
    }
    
    /**
     * The index wraps by modulo, so 7 with 3 frames shows frame 1; a negative index throws.
     */
    public final void showFrame(int index) {
        this.frameIndex = index;
        this.setSubTextureOrNull(this.frames[index % this.frames.length]);
    }
}
