/*
 * Completes a deferred node insert. It reads a target, a subject and a fixup holder from the
 * context's first three object slots, and runs the holder's primary operations against the
 * target's own sink. It then calls moveFrom on the outer sink with the target and the subject's
 * anchor index, inside a beginInsert/endInsert pair.
 */
package unnamed;

public final class NodeInsertOperation extends IndexedProcessingStep {
    /**
     * The shared instance declares 0 int slots and 3 object slots, matching the three objectAt
     * reads below.
     */
    public static final NodeInsertOperation INSTANCE = new NodeInsertOperation(0, 3, 1);

    public NodeInsertOperation(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder kernel, ActionEvent event) {
        ActionTarget actionTarget = (ActionTarget) context.objectAt(1);
        ActionSubject actionSubject = (ActionSubject) context.objectAt(0);
        TrackHolder2 trackHolder2 = (TrackHolder2) context.objectAt(2);
        ActionSink sink2 = actionTarget.getSink();
        try {
            MultiRoleAdapter multiRoleAdapter = event != null ? new MultiRoleAdapter(27, event, sink) : null;
            // Leftover secondaryStore entries are reported as a failure before any primary
            // operation runs.
            if (!trackHolder2.secondaryStore.isEmpty()) {
                Checks.fail("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            trackHolder2.primaryStore.execute(tags, sink2, kernel, multiRoleAdapter);
        } catch (Throwable th) {
            // On failure the target sink is closed with false and the error is rethrown. It is
            // closed with true only after success, so the move below never runs after a failure.
            sink2.close(false);
            throw th;
        }
        sink2.close(true);
        sink.beginInsert();
        actionSubject.getClass();
        sink.moveFrom(actionTarget, actionTarget.anchorIndex(actionSubject));
        sink.endInsert();
    }
}
