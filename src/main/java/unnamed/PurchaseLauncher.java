package unnamed;

import android.app.Activity;

/**
 * Opens the full version offer from the main menu's "buy unlimited" item (ItemClickHandler). It
 * only shows the offer: the purchase itself and the licence checks stay with the store and the
 * licence manager.
 */
public final class PurchaseLauncher {
    private PurchaseLauncher() {
    }

    /**
     * The offer while the licence manager is in sale mode; reminder is the offer's "reminder" extra
     * (false from the menu).
     */
    public static void openSaleScreen(Activity activity, boolean reminder) {
        activity.startActivity(WeatherUtils.createFullVersionOfferIntent(activity, 0, 0, reminder));
    }

    /**
     * The offer at pageIndex (or the store page where the app is not sold by subscription, as
     * CrashReporter.buildUpgradeIntent chooses), started for a result under requestCode.
     */
    public static void openPurchaseScreen(Activity activity, int pageIndex, int requestCode) {
        activity.startActivityForResult(CrashReporter.buildUpgradeIntent(activity, pageIndex), requestCode);
    }
}
