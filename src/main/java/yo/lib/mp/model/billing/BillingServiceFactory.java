/*
 * Creates a billing service for the given preferred service id.
 */
package yo.lib.mp.model.billing;

import unnamed.SaveTaskHost;

public abstract class BillingServiceFactory {
	public abstract SaveTaskHost createBillingService(String preferredServiceId);
}
