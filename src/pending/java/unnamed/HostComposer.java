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
     * The composer's slot table, the key its inspection tables hold it under.
     */
    public abstract Object getIdentity();
}
