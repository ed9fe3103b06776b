package unnamed;

/**
 * The focus owner of a Compose view as a focus search sees it (ActionFunction kind 3): its root
 * focus node, where a search must not land.
 */
public final class FocusOwner2 {
    public StateValue rootNode;

    public FocusOwner2(StateValue rootNode) {
        this.rootNode = rootNode;
    }
}
