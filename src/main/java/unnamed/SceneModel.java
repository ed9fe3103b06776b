package unnamed;

/**
 * The scene model that a window's flower profile effect keeps (FlowerProfileController.sceneModel);
 * nothing in the tree sets or reads it.
 */
public final class SceneModel {
}
