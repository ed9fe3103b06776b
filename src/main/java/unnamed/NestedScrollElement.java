package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The nested-scroll modifier (Compose's Modifier.nestedScroll): its node (ScrollConnectionNode)
 * takes part in nested scrolling with connection, so the content's scrolls and flings are offered
 * to it, before and after the content consumes them.
 */
public final class NestedScrollElement extends ModifierNodeElement {
    public final ScrollConnection connection;

    public NestedScrollElement(ScrollConnection connection) {
        this.connection = connection;
    }

    public static Modifier nestedScroll(Modifier modifier, ScrollConnection connection) {
        return modifier.then(new NestedScrollElement(connection));
    }

    @Override
    public final ItemKey createNode() {
        return new ScrollConnectionNode(this.connection);
    }

    @Override
    public final void updateNode(ItemKey node) {
        ((ScrollConnectionNode) node).connection = this.connection;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NestedScrollElement && ((NestedScrollElement) other).connection == this.connection;
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }
}
