/*
 * Runs one of two header actions chosen by switchId: id 0 switches the screen's mode controller to
 * mode 2 while the editor session is not closed. Any other id decides whether to post a
 * MoreButtonHighlight to the header panel's thread controller. The highlight goes out either for a
 * pending store SDK upgrade reminder, carrying a fixed box value, or for an unseen sale offer
 * shown to a free user, carrying -1. invoke returns UnitValue.INSTANCE on every path.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.billing.BillingModel;

public final class BillingUpgradeAction implements NoArgAction {
    /**
     * switchId selects the branch in invoke; any value other than 0 takes the default branch.
     */
    public BillingUpgradeAction(EditorSession editorSession, int n) {
        this.switchId = n;
        this.controller = editorSession;
    }

    @Override
    public final Object invoke() {
        UnitValue object = UnitValue.INSTANCE;
        switch (this.switchId) {
            case 0: {
                if (!this.controller.closed) {
                    ModeController modeController = ((HeaderPanel) this.controller.counts).holder.screen.seasons.getController();
                    boolean flag = FeatureFlags.enabled;
                    modeController.setMode(2);
                }
                return object;
            }
            default: {
                YoModel model = YoModel.INSTANCE;
                boolean saleMode = model.getLicenseManager().isSaleMode();
                boolean showReminder = true;
                boolean featureSeen;
                if (saleMode) {
                    String discountSaleFeatureId = model.getLicenseManager().getDiscountSaleFeatureId();
                    // Outside sale mode the feature counts as unseen; in sale mode a missing sale
                    // feature id counts as seen, which later blocks the sale highlight.
                    featureSeen = discountSaleFeatureId != null ? AppSettings.seenFeatures.contains(discountSaleFeatureId) : true;
                } else {
                    featureSeen = false;
                }
                IntBox box = new IntBox();
                box.value = -1;
                BillingModel billingModel = YoModel.billingModel;
                if (billingModel.findRuStoreSdkUpgradeInfo() != null) {
                    int version = SessionPrefs.version;
                    StoreFeatures.policy.getClass();
                    // The reminder is suppressed only when the remind setting is off and more than
                    // 30 days remain before SDK shutdown: with the setting off, 45 days left hides
                    // it and 10 days left shows it.
                    if (!GarbageMonitor.getBoolean("remind_rustore_sub_upgrade", true)
                            && billingModel.getDaysLeftToBillingSdkShutdown() > 30) {
                        showReminder = false;
                    }
                } else {
                    showReminder = false;
                }
                if (showReminder) {
                    box.value = 11141120;
                }
                if (!showReminder) {
                    if (!model.getLicenseManager().isFree()) {
                        return object;
                    }
                    AppSettings.INSTANCE.getClass();
                    // The "sale" offer is enabled while its next-show session is not -1 and ready
                    // once the session count reaches it (as GuideController's sale guide reads it).
                    if (AppSettings.getOfferLaunchCount("sale") == -1L || SessionPrefs.getSessionCount() < AppSettings.getOfferLaunchCount("sale") || !model.getLicenseManager().isSaleMode() || featureSeen) {
                        return object;
                    }
                }
                ((HeaderPanel) this.controller.counts).getThreadController().post(new MoreButtonHighlight(this.controller, box));
                return object;
            }
        }
    }

    public final EditorSession controller;
    public final int switchId;
}
