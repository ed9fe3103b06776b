package unnamed;

import java.util.LinkedHashSet;

/**
 * The owner of ActionLambda2's default kind and of DisposableAction2 kind 1, its undo: the lambda
 * adds the captured item to active and returns DisposableAction2(1, holder, item), whose dispose
 * detaches the same item through decoratedNode (an add-on-enter, remove-on-dispose effect pair).
 * No caller in the tree builds either kind; both share one set.
 */
public final class DecoratedNodeHolder {
    public final LinkedHashSet<Object> active = new LinkedHashSet<>();
    public final Node decoratedNode = new Node();

    public final class Node {
        public void detach(Object item) {
            active.remove(item);
        }
    }
}
