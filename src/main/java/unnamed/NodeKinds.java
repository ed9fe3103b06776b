package unnamed;

/**
 * Modifier-node kinds (Compose's Nodes): of gives the kind-set bit of a kind, such as 16 for
 * pointer input; the copy already names kinds by their bit.
 */
public abstract class NodeKinds {
    public static int of(int kind) {
        return kind;
    }
}
