package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A composition's error trace (DispatchingThunk case 0): the frames, read as a list, with the
 * parent composition context they were collected under.
 */
public final class ComposedResult extends AbstractList {
    public final List frames;
    public final Object parent;

    public ComposedResult(List frames, Object parent) {
        this.frames = frames;
        this.parent = parent;
    }

    @Override
    public Object get(int index) {
        return this.frames.get(index);
    }

    @Override
    public int size() {
        return this.frames.size();
    }
}
