package unnamed;

/**
 * The type of LandscapeShotController.settings, the store-shot controller's settings slot; no code
 * in the tree reads or assigns it, so it holds no members yet.
 */
public final class ShotSettings {
}
