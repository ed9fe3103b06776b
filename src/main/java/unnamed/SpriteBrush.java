package unnamed;

/**
 * The sprite brush that the host installs at start-up (DebugFlags3.brush). Nothing in the tree
 * reads it back, so it has no members.
 */
public final class SpriteBrush {
}
