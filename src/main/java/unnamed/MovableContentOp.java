/*
 * A processing step that reads four objects from buffer slots 0 to 3 and asks the backend to
 * create a layout for the group in slot 2. It then reports that state for movable content could
 * not be resolved, and it never returns normally.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class MovableContentOp extends IndexedProcessingStep {
    public static final MovableContentOp Instance = new MovableContentOp(0, 4, 1);

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink writer, LayoutParamsHolder state, ActionEvent observer) {
        LayoutRequest currentGroup = (LayoutRequest) buffer.objectAt(2);
        LayoutRequest to = (LayoutRequest) buffer.objectAt(3);
        RenderBackend backend = (RenderBackend) buffer.objectAt(1);
        LayoutResult groupBeingMoved = (LayoutResult) buffer.objectAt(0);
        backend.createLayout(currentGroup);
        Checks.raise("Could not resolve state for movable content");
        throw new KotlinNothingValueException();
    }

    public MovableContentOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
