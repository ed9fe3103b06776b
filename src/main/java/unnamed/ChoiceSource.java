/*
 * Runs one of several egg-hunt UI actions for an EggHuntWidget, picked by kind when invoke is
 * called. The kinds chain together: the default kind shows a "Play again?" alert whose Yes button
 * runs kind 1, kind 1 logs a restart event and posts kind 2 to the widget's thread controller, and
 * kind 2 restarts the hunt. Kind 3 shows the completion dialog and kind 0 builds a BulbIndicator;
 * every kind except 0 returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.YoModel;

public final class ChoiceSource implements NoArgAction {
    /**
     * Selects the branch in invoke: 0 to 3 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final EggHuntWidget owner;

    public ChoiceSource(EggHuntWidget eggHuntWidget, int i) {
        this.kind = i;
        this.owner = eggHuntWidget;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        EggHuntWidget eggHuntWidget = this.owner;
        switch (i) {
            case 0:
                LandscapePresenter landscapeNest = eggHuntWidget.owner.getScreen().hudScreen.getLandscapeNest();
                return new BulbIndicator(landscapeNest.landscapeContext.stage);
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("action", "restart");
                RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                if (analytics2 != null) {
                    analytics2.logEvent2("eggHunt", hashMap2);
                }
                // Posting instead of restarting inline makes the restart run as a later task on
                // the widget's thread controller, outside this button callback.
                eggHuntWidget.getThreadController().post(new ChoiceSource(eggHuntWidget, 2));
                return unitValue;
            case 2:
                HudScreenBase hudScreenBase = eggHuntWidget.owner;
                // Because kind 2 runs as a posted task, the app may be disposed by the time it
                // runs; the restart is skipped in that case.
                if (!hudScreenBase.app.disposed) {
                    hudScreenBase.getScreen().hudScreen.getLandscapeNest().landscapeContext.eggHunt.restart();
                }
                return unitValue;
            case 3:
                YoModel yoModel = YoModel.INSTANCE;
                yoModel.getLicenseManager().resetTrialStart();
                int defaultState2 = EggHuntWidget.DEFAULT_STATE;
                String message = StringMargins.trimMarginIndent("\n            " + LocaleManager.translate("Good job.") + "\n            \n            ");
                // The reward line is appended only when the license is free and premium is
                // available; otherwise the message is just the trimmed "Good job." text.
                if (yoModel.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable()) {
                    message = message + "\n" + LocaleManager.translate("Your reward") + " - " + LocaleManager.format("No advertising for {0} days", "7");
                }
                NewFeatureDialog featureDialog = eggHuntWidget.owner.host.getNativeUi().getNewFeatureDialog();
                featureDialog.title = LocaleManager.translate("You have found all the eggs!");
                featureDialog.message = message;
                featureDialog.label = "egg_hunt_welcome";
                featureDialog.onTick();
                HashMap hashMap = new HashMap();
                hashMap.put("action", "complete");
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("eggHunt", hashMap);
                }
                return unitValue;
            default:
                int defaultState = EggHuntWidget.DEFAULT_STATE;
                AlertBuilder featureDialogBuilder = eggHuntWidget.owner.host.getNativeUi().createAlert();
                featureDialogBuilder.title = LocaleManager.translate("Easter egg hunt");
                featureDialogBuilder.message = LocaleManager.translate("Play again?");
                featureDialogBuilder.positiveButton = new DialogButton(LocaleManager.translate("Yes"), new ChoiceSource(eggHuntWidget, 1));
                featureDialogBuilder.show();
                return unitValue;
        }
    }
}
