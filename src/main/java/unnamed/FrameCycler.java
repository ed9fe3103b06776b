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

    /** The clip's playback rate in frames per second, as its maker gave it (0 when not given). */
    public int fps;
    /** The play mode its maker gave with the rate (0 when not given). */
    public int playMode;

    /** A clip of the atlas cells whose names begin with the prefix, played at fps. */
    public FrameCycler(TickerDialogHost atlas, String prefix, int fps) {
        this(atlas, prefix, fps, 0);
    }

    /** A clip of the atlas cells whose names begin with the prefix, played at fps in the given play mode. */
    public FrameCycler(TickerDialogHost atlas, String prefix, int fps, int playMode) {
        this(TickerDialogHost.findByPrefix(atlas, prefix));
        this.fps = fps;
        this.playMode = playMode;
    }
    
    /** A new cycler over the same frames, at the same rate and play mode, for a further user. */
    public final FrameCycler copy() {
        FrameCycler copy = new FrameCycler(this.frames);
        copy.fps = this.fps;
        copy.playMode = this.playMode;
        return copy;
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
