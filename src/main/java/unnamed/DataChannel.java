package unnamed;

/**
 * Listens for the selection of a header of a browse fragment's headers panel (leanback
 * OnHeaderViewSelectedListener); the panel's selection handling runs the browse fragment's own
 * code.
 */
public interface DataChannel {
}
