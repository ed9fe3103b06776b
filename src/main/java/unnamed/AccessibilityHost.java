package unnamed;

/**
 * The accessibility delegate of a composition's owner view, as its posted semantics check
 * (TaskRunner kind 3) runs it: the owner is laid out, the semantics are checked for changes and
 * semanticsPending is cleared. The delegate's own checking is not in the tree.
 */
public abstract class AccessibilityHost {
    public OwnerView owner;
    public boolean semanticsPending;

    public abstract void checkSemantics();
}
