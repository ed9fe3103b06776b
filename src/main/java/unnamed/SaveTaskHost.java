package unnamed;

/**
 * Holds a cancellable save task.
 */
public interface SaveTaskHost {
    void cancel();

    Task4 getTask();

    // The billing controller's service (BillingController.serviceMap) goes by this name too:
    // asks the store for the product details; the task of that request.
    void requestSkuDetails();

    Task4 getSkuDetailsTask();
}
