/*
 * A single-method contract: callers ask the implementer to refresh, with no arguments.
 */
package unnamed;

public interface LandscapeListController {
    void refresh();
}
