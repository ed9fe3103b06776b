/*
 * Names five shared LayerRenderer slots as the transition event kinds. Each field points to an
 * existing slot constant, so listeners compare against the same objects.
 */
package unnamed;

/**
 * The transition events that Source.notifyListeners sends to its listeners.
 */
public abstract class TransitionEvents {
    public static final LayerRenderer ON_START = LayerRenderer.SLOT_15;
    public static final LayerRenderer ON_END = LayerRenderer.SLOT_16;
    public static final LayerRenderer ON_CANCEL = LayerRenderer.SLOT_17;
    public static final LayerRenderer ON_PAUSE = LayerRenderer.SLOT_18;
    public static final LayerRenderer ON_RESUME = LayerRenderer.SLOT_19;
}
