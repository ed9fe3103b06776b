package unnamed;

import java.util.HashMap;

/**
 * The scope a measure result's rulers block runs in (Compose's RulerScope): the placeable it
 * belongs to, the values it provides for rulers, and (for the window-insets rulers) whether it
 * provided any and the window offset and size it last read, computed once.
 */
public final class RulerScope {
    public final PlaceableNode node;
    public final HashMap<SizedSource, Float> values = new HashMap<>();
    public boolean active;
    /**
     * The node's offset in the window, packed; both halves at their largest until read.
     */
    public long offset = 9223372034707292159L;
    public long size;

    public RulerScope(PlaceableNode node) {
        this.node = node;
    }

    /**
     * Gives ruler the value (in pixels) for this placeable's children.
     */
    public void provide(SizedSource ruler, float value) {
        this.values.put(ruler, value);
    }
}
