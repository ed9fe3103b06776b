package unnamed;

/**
 * A child of an action menu bar that says whether a divider goes before or after it (appcompat's
 * ActionMenuView.ActionMenuChildView, under the names the tree's menu views use).
 */
public interface Clickable {
    boolean hasLeadingDivider();

    boolean hasTrailingDivider();
}
