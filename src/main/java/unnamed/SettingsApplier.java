/*
 * Task that copies three captured values into the owner view's LandscapeContext: enabled to valid,
 * visible to ready and alpha to lastTime.
 */
package unnamed;

public final class SettingsApplier implements Task2 {
    public final boolean enabled;
    public final LandscapeController owner;
    public final float alpha;
    public final boolean visible;

    public SettingsApplier(LandscapeController owner, boolean enabled, boolean visible, float alpha) {
        this.owner = owner;
        this.enabled = enabled;
        this.visible = visible;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        LandscapeContext landscapeContext = this.owner.view.landscapeContext;

        // Each flag is written, and the render state marked fully changed, only when it differs; a
        // change of valid also reruns updateNightMode, while lastTime is set on every run.
        if (landscapeContext.valid != this.enabled) {
            landscapeContext.valid = this.enabled;

            landscapeContext.getRenderState().allChanged = true;
            landscapeContext.updateNightMode();
        }
        if (landscapeContext.ready != this.visible) {
            landscapeContext.ready = this.visible;
            landscapeContext.getRenderState().allChanged = true;
        }
        landscapeContext.lastTime = this.alpha;
    }
}
