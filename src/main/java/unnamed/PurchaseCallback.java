package unnamed;

import java.util.List;

/**
 * Told the purchases the store reported when BillingController.requestPurchases finishes (none,
 * while no billing service is attached).
 */
public interface PurchaseCallback {
    void onPurchasesLoaded(List<Purchase> purchases);
}
