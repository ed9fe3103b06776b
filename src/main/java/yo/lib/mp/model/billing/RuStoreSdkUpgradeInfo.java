package yo.lib.mp.model.billing;

/**
 * The offer to move a RuStore subscription to the new billing SDK: the sku to buy, whether the old
 * one is yearly, the days left on the old subscription, the free months given for them, and the
 * days until the old billing SDK shuts down.
 */
public final class RuStoreSdkUpgradeInfo {
    public final String sku;
    public final boolean isYearly;
    public final int oldSubscriptionDaysLeft;
    public final int freeMonths;
    public final int daysLeftToSdkShutdown;

    public RuStoreSdkUpgradeInfo(String sku, boolean isYearly, int oldSubscriptionDaysLeft, int freeMonths, int daysLeftToSdkShutdown) {
        this.sku = sku;
        this.isYearly = isYearly;
        this.oldSubscriptionDaysLeft = oldSubscriptionDaysLeft;
        this.freeMonths = freeMonths;
        this.daysLeftToSdkShutdown = daysLeftToSdkShutdown;
    }
}
