package unnamed;

/**
 * A composer (Compose's ComposerImpl) as its composition context (ForwardingNode) reads it: the
 * parent context it hands most calls to, the count of child compositions composing, the
 * composition it composes, and the identity by which inspection tables track it (its slot table).
 */
public abstract class HostComposer {
    public RenderBackend backend;
    public int activeCount;
    public StateTable stateTable;

    /**
     * The writer of the composer's slot table while it inserts (Compose's writer).
     */
    public ActionSink slotStorage;
    /**
     * Whether source information is collected (Compose's sourceMarkersEnabled); the contexts the
     * composer builds (ForwardingNode) take it.
     */
    public boolean parentContext;

    /**
     * The composer's slot table, the key its inspection tables hold it under.
     */
    public abstract Object getIdentity();

    /** The composition it composes (its stateTable). */
    public final StateTable getComposition() {
        return this.stateTable;
    }

    /** Whether parameter information is collected (Compose's collectParameterInformation). */
    public abstract boolean getApplier();

    public abstract int getCompoundKeyHash();

    public abstract boolean getInserting();

    public abstract void startMovableGroup(int key, Object dataKey);

    public abstract void endReplaceGroup();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap();
}
