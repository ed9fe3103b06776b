package unnamed;

/**
 * One operation of a change list (Compose's changelist Operation) in the tree's runtime copy: it
 * declares how many int and object arguments it reads from the queue, and applies itself to the
 * node tree, the slot table and the remember manager. The default anchor is null.
 */
public abstract class IndexedProcessingStep {

    /** The number of int arguments. */
    public final int length;
    /** The number of object arguments. */
    public final int valueCount;

    public abstract void execute(ObjectRingBuffer args, ActionTags applier, ActionSink slots, LayoutParamsHolder rememberManager, ActionEvent errorContext);

    /**
     * The anchor of the group this operation works on, used to place a failure; null when it has
     * none.
     */
    public ActionSubject peekReference(ObjectRingBuffer args) {
        return null;
    }

    @Override
    public final String toString() {
        String name = ClassRefs.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        // Returns an empty string when the class has no simple name.
        return name == null ? "" : name;
    }

    /**
     * Bit 1 zeroes the int count and bit 2 the object count (Kotlin default arguments). For
     * example, flags 3 gives (0, 0).
     */
    public IndexedProcessingStep(int ints, int objects, int flags) {
        this((flags & 1) != 0 ? 0 : ints, (flags & 2) != 0 ? 0 : objects);
    }

    public IndexedProcessingStep(int ints, int objects) {
        this.length = ints;
        this.valueCount = objects;
    }

}
