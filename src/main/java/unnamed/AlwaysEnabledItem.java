/*
 * An ObservableNode whose isActive always returns true; the constructor just passes the owner and
 * observer to the parent.
 */
package unnamed;

public final class AlwaysEnabledItem extends ObservableNode {
    @Override
    public final boolean isActive() {
        return true;
    }

    public AlwaysEnabledItem(ObservableData owner, androidx.lifecycle.Observer observer) {
        super(owner, observer);
    }
}
