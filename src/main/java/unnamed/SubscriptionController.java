package unnamed;

/**
 * Subscription offer of the main window for a free license; requestCode is the code its purchase
 * screen returns with.
 */
public final class SubscriptionController {
    public final int requestCode;

    public SubscriptionController(int requestCode) {
        this.requestCode = requestCode;
    }
}
