package unnamed;

/**
 * A step with fixed x and y offsets. The default handler is null.
 */
public abstract class IndexedProcessingStep {

    public final int offsetX;
    public final int offsetY;

    public abstract void render(ObjectRingBuffer dest, ActionTags task, ActionSink state, ActionState reference, ActionEvent signal);

    public LocationHolder2 createHandler(ObjectRingBuffer pasture) {
        return null;
    }

    @Override
    public final String toString() {
        String name = ClassRefs.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        // Returns an empty string when the class has no simple name.
        return name == null ? "" : name;
    }

    /**
     * Bit 1 zeroes offsetX and bit 2 zeroes offsetY. For example, flags 3 gives (0, 0).
     */
    public IndexedProcessingStep(int offsetX, int offsetY, int flags) {
        this((flags & 1) != 0 ? 0 : offsetX, (flags & 2) != 0 ? 0 : offsetY);
    }

    public IndexedProcessingStep(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

}
