package unnamed;

/**
 * The host's background model (HostModel.getBackground()): the wallpaper asks it to update when its
 * moment model changes (DispatchListener kind 27, "BackgroundUpdate"), and update tells onChange's
 * listeners.
 */
public final class ModelBackground {
    public final Signal onChange = new Signal(false);

    public final void update() {
        this.onChange.fire();
    }
}
