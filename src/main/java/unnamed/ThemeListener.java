package unnamed;

/**
 * The temperature layer's listener on LocaleManager.sync (added in doStageAdded, removed in
 * doStageRemoved): when the language or its formats change the labels are laid out again. Like
 * the layer's data listener (DeferredCall2 kind 0) it posts the refresh to the layer's own thread,
 * since the locale signal may fire on another one. Kind 0 is the only one used.
 */
public final class ThemeListener implements NoArgAction {
    public final TemperatureLayer target;
    public final int kind;

    public ThemeListener(TemperatureLayer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        TemperatureLayer layer = this.target;
        layer.getThreadController().post(new DeferredCall2(layer, 1));
        return UnitValue.INSTANCE;
    }
}
