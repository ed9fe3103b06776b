/*
 * HUD container wrapping a ClockWidget that sizes itself from display density, the time format and
 * the screen layout. While on stage it registers a format listener when debugLogged is set, and it
 * re-sizes each time it is added to the stage.
 */
package unnamed;

public final class TimeIndicatorWidget extends SkinnedContainer {
    public final String displayName;
    public final HudScreenBase deviceInfo;
    public final TimeFormatListener stageListener;

    public TimeIndicatorWidget(HudScreenBase deviceInfo, TimeState location) {
        super(new ClockWidget(location));
        this.deviceInfo = deviceInfo;
        setName("timeIndicator");
        setInteractive(true);
        stageListener = new TimeFormatListener(this);
        displayName = "TimeIndicator";
    }

    @Override
    public final DisplayObject currentSkin() {
        return baseSkin;
    }

    /**
     * Worked example: density 2 gives 200, or 240 in 12-hour format; on a non-phone layout that
     * becomes 312 (×1.3) or 360 on a large screen (×1.5), then it is rounded up. Height is passed
     * as NaN.
     */
    public final void updateSize() {
        float density = requireStage().getDisplay().getDensity();
        float size = density * 100.0F;
        if (!FormatterProvider.getTimeFormat().is24HourFormat()) {
            size += density * 20.0F;
        }

        if (deviceInfo.getScreenLayout() != DeviceType.PHONE) {
            boolean hasNotch = DeviceQuirks.hasNotch;
            float factor;
            if (DeviceQuirks.isLargeScreen) {
                factor = 1.5F;
            } else {
                factor = 1.3F;
            }

            size *= factor;
        }

        size = (float) Math.ceil(size);
        this.setSize(size, Float.NaN);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        if (AnalyticsAsserts.debugLogged) {
            // Removal in doStageRemoved checks the same flag, so adding and removing stay paired.
            FormatterProvider.formatLock.addListener(stageListener);
        }

        this.updateSize();
    }

    @Override
    public final void doStageRemoved() {
        if (AnalyticsAsserts.debugLogged) {
            FormatterProvider.formatLock.removeListener(stageListener);
        }

        super.doStageRemoved();
    }

    @Override
    public final String getStyleName() {
        return displayName;
    }
}
