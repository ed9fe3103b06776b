package unnamed;

/**
 * The root listener marker: SceneListener extends it and NoOpListener implements it; neither adds
 * a member, so it declares none.
 */
public interface BaseListener {
}
