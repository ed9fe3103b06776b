package unnamed;

import java.util.ArrayList;

/**
 * Base of a DragonBones timeline (an animation, a bone's or a slot's): its key frames, laid end
 * to end over its duration in milliseconds.
 */
public abstract class TimelineHolder {
    public int duration;
    public ArrayList frames = new ArrayList();

    /** Adds a key frame once; the same frame added again is kept at its first place. */
    public final void addFrame(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("frame is null");
        }
        if (this.frames.indexOf(frame) == -1) {
            this.frames.add(frame);
        }
    }

    /** Drops the key frames. */
    public void clearAll() {
        this.frames.clear();
    }
}
