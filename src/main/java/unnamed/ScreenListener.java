package unnamed;

/**
 * A landscape screen's change listener, by kind: 0 the location's moment changed, so the
 * precipitation chance row (WeatherPrecipitationController) is updated.
 */
public final class ScreenListener implements EventHandler5, EventCallback {
    public final Object owner;
    public final int kind;

    public ScreenListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        onEvent();
    }

    @Override
    public final void onEvent() {
        ((WeatherPrecipitationController) this.owner).updatePrecipitationChance();
    }
}
