/*
 * Two modes: regular view and landscape editing.
 */
package unnamed;

public enum ViewMode {
    REGULAR,
    EDIT_LANDSCAPE
}
