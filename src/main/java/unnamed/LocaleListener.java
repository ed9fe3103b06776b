package unnamed;

/**
 * WeatherInspector's listener on LocaleManager.sync (added in doStageAdded, removed in
 * doStageRemoved): after a locale change the inspector's texts are built again. Kind 0 is the
 * only kind in use; like PhoneInspectorPanel's locale listener (DeferredAction4 kind 0), it posts
 * the refresh to the inspector's thread instead of running it inside the locale dispatch.
 */
public final class LocaleListener implements NoArgAction {
    public final WeatherInspector owner;
    public final int kind;

    public LocaleListener(WeatherInspector owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WeatherInspector inspector = this.owner;
        if (this.kind == 0) {
            inspector.getThreadController().post(new LocaleListener(inspector, 1));
        } else {
            inspector.refresh();
        }
        return UnitValue.INSTANCE;
    }
}
