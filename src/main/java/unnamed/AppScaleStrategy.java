package unnamed;

/**
 * The scale strategy the app window puts on its stage's ScaleProvider once the GL surface is up
 * (TaskEventHandler2 kind 11; ActionRunner4 kind 7 asks it for the dpi level and weight that the UI
 * atlas and the controls are sized by). The window's UI follows the device's density level,
 * as the engine's default QualityLevelProvider does; the app is kept for the window's own needs.
 */
public final class AppScaleStrategy extends ViewUtils2 {
    public final YoWindowApp app;
    private final QualityLevelProvider deviceLevel = new QualityLevelProvider();

    public AppScaleStrategy(YoWindowApp app) {
        this.app = app;
    }

    @Override
    public final WeightedIndex provideState() {
        return deviceLevel.provideState();
    }
}
