package unnamed;

/**
 * The beacon light scene's listener of the stage model's changes: a change of the stage light
 * tints the beacon light again (updateBeaconLight), as attaching does.
 */
public final class SceneActionHandler implements EventHandler5 {
    public final BeaconLightView owner;
    public final int kind;

    public SceneActionHandler(BeaconLightView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.owner.updateBeaconLight();
    }
}
