package unnamed;

/**
 * Listens for clicks on a header of a browse fragment's headers panel (leanback
 * OnHeaderClickedListener); the panel's click handling runs the browse fragment's own code.
 */
public interface DataSource {
}
