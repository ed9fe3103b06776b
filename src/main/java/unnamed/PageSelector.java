/*
 * Selects a page by its id, using the given mode value.
 */
package unnamed;

public interface PageSelector {
    void select(int pageId, int mode);
}
