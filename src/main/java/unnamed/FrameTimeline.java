package unnamed;

import java.util.ArrayList;

/**
 * A timeline of key frames laid end to end over its duration (milliseconds).
 */
public final class FrameTimeline {
    public ArrayList<SizeHolder> frames = new ArrayList<>();
    public int duration;
}
