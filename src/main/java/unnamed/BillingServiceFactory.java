package unnamed;

import rs.core.MpLoggerKt;

/**
 * Billing stand-in: no store billing service runs here. The factory makes no service, so the
 * billing controller finds none and nothing is ever purchased (the app stays unpaid).
 */
public final class BillingServiceFactory extends yo.lib.mp.model.billing.BillingServiceFactory {
    @Override
    public final SaveTaskHost createBillingService(String preferredServiceId) {
        MpLoggerKt.p("BillingServiceFactory", "no billing service for " + preferredServiceId);
        return null;
    }
}
