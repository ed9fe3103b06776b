/*
 * Adds nothing to BaseListener; scene listeners simply get their own type.
 */
package unnamed;

public interface SceneListener extends BaseListener {
}
