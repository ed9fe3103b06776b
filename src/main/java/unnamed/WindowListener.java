package unnamed;

/**
 * A listener of the window on its models, chosen by kind: 0 the location model, 1 the current
 * weather, 2 the options. A weather change refreshes the window's cloudiness; an options change
 * applies the volume and the parallax setting.
 */
public final class WindowListener implements ScopeInitializer {
    public final int kind;
    public final AndroidWindow window;

    public WindowListener(AndroidWindow window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object invoke(Object event) {
        AndroidWindow window = this.window;
        switch (this.kind) {
            case 0:
            case 1:
                if (window.preloaded && !window.disposed) {
                    window.updateCloudiness();
                }
                return UnitValue.INSTANCE;
            default:
                if (window.disposed || !window.hasLandscapeEditor) {
                    return UnitValue.INSTANCE;
                }
                window.updateVolume();
                window.getAccelerometerController().setActive(ParallaxSetting.enabled);
                return UnitValue.INSTANCE;
        }
    }
}
