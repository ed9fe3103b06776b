/*
 * No-argument action tied to a LandscapeButton, with classId picking its job. It subscribes or
 * unsubscribes the button's options listener, posts tap handling to the main engine, handles the
 * tap itself, or recolors the button white.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class OptionsTask implements NoArgAction {
    // Selects which of the merged callbacks this instance runs.
    public final int classId;
    public final LandscapeButton button;

    public OptionsTask(LandscapeButton button, int i) {
        this.classId = i;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        int zero;
        switch (this.classId) {
            case 0:
                // A disposed button is not re-subscribed, whereas removal in case 1 runs
                // regardless.
                if (!this.button.isDisposed()) {
                    YoModel.INSTANCE.getOptions().onChange.add(this.button.optionsListener);
                }
                return UnitValue.INSTANCE;
            case 1:
                YoModel.INSTANCE.getOptions().onChange.remove(this.button.optionsListener);
                return UnitValue.INSTANCE;
            case 2:
                zero = NumberFormats.ZERO;
                // Defers the tap work by posting a case-3 task for the same button to the main
                // engine loop.
                EngineLocator.main().post(new OptionsTask(this.button, 3));
                return UnitValue.INSTANCE;
            case 3:
                YoWindowApp host = this.button.context.app;
                boolean z = AnalyticsAsserts.debugLogged;
                JsonTreeNode jsonTreeNode = AppSettings.generalGroup;
                jsonTreeNode.getClass();
                long currentTime = Clock2.getCurrentTime();
                // The stored timestamp is read before it is overwritten, so the call gets both the
                // old and the new time.
                jsonTreeNode.invalidateOnChange(Long.valueOf(AppSettings.landscapeButtonTapTimestamp), Long.valueOf(currentTime));
                AppSettings.landscapeButtonTapTimestamp = currentTime;
                boolean z2 = AppSettings.landscapeButtonTapped;
                // The tapped flag moves from false to true only once; later taps leave it alone
                // and skip this notification.
                if (!z2) {
                    jsonTreeNode.invalidateOnChange(Boolean.valueOf(z2), Boolean.TRUE);
                    AppSettings.landscapeButtonTapped = true;
                }
                YoModel.INSTANCE.getOptions().apply();
                YoWindowApp.openLandscapeOrganizerWithDefaults(host, null, null, null, 7);
                return UnitValue.INSTANCE;
            default:
                if (!this.button.isDisposed()) {
                    int i = LandscapeButton.DEFAULT_FLAG;
                    this.button.applyWhiteColor();
                }
                return UnitValue.INSTANCE;
        }
    }
}
