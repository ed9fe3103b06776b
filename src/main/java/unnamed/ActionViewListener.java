/*
 * Listener interface with two no-argument callbacks, one for an action view collapsing and one for
 * it expanding.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
