/*
 * A processing step that takes slot 0 of the ring buffer as an ActionSubject and starts the
 * bindings sink at the index that subject gives for it.
 */
package unnamed;

public final class MeasureModifier extends IndexedProcessingStep {
    public static final MeasureModifier DEFAULT = new MeasureModifier(0, 1, 1);

    public MeasureModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(ObjectRingBuffer jvmControllerRef, ActionTags args, ActionSink bindings, LayoutParamsHolder outState, ActionEvent onComplete) {
        ActionSubject arenaActor = (ActionSubject) jvmControllerRef.objectAt(0);

        // Throws NullPointerException when slot 0 is null.
        arenaActor.getClass();
        bindings.ensureStarted(arenaActor.toIndexFor(bindings));
    }

}
