package unnamed;

/**
 * The read observer of a derived state's calculation: each state object read while the
 * calculation runs becomes one of its dependencies, stored with its nesting depth relative to
 * the calculation (the smallest depth seen wins). A derived state may not read itself.
 */
public final class ComputeBlock implements ScopeInitializer {
    public final DerivedSnapshotState state;
    public final IntRef calculationLevel;
    public final androidx.collection.MutableObjectIntMap dependencies;
    public final int nestedLevel;

    public ComputeBlock(DerivedSnapshotState state, IntRef calculationLevel, androidx.collection.MutableObjectIntMap dependencies, int nestedLevel) {
        this.state = state;
        this.calculationLevel = calculationLevel;
        this.dependencies = dependencies;
        this.nestedLevel = nestedLevel;
    }

    @Override
    public final Object invoke(Object read) {
        if (read == this.state) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        if (read instanceof FrameInput) {
            int readLevel = this.calculationLevel.element - this.nestedLevel;
            this.dependencies.set(read, Math.min(readLevel, this.dependencies.getOrDefault(read, Integer.MAX_VALUE)));
        }
        return UnitValue.INSTANCE;
    }
}
