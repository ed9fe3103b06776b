package unnamed;

/**
 * Stand-in for the store's subscription offer (the RuStore offer that the offer dialog shows):
 * no store offer is made here, so an offer is never triggered.
 */
public class OfferTrigger {
    public boolean triggered;

    public final boolean isTriggered() {
        return this.triggered;
    }
}
