/*
 * Holds one in-app purchase as reported by a billing service, with value equality over the fields
 * that identify it.
 */
package unnamed;

/**
 * Represents in-app purchase of single product/SKU and corresponding state change.
 */
public final class Purchase {
    /**
     * SKU product id.
     */
    public String sku;

    public String packageName;
    public String originalJson;
    public long purchaseTime;
    public int purchaseState;
    public long expiryTime;
    public String signature;
    public boolean autoRenewing;
    public String orderId;
    public String developerPayload;
    public String accountIdentifier;
    /** Billing service the purchase came from: "play", "huawei", "rustore", "rustore_new". */
    public String serviceId;
    public String token;
    public String purchaseId;

    /*
     * @return SKU product id.
     */
    public final String getSku() {
        // Reading sku before it is set goes through Checks.throwUninitialized instead of returning
        // null.
        String value = this.sku;
        if (value == null) Checks.throwUninitialized("sku");
        return value;
    }

    @Override
    public String toString() {
        String json = "Purchase. sku=" + this.getSku() + ", purchaseState=" + this.purchaseState;
        // The raw JSON is appended only when present.
        if (this.originalJson != null) {
            json += ", json: " + this.originalJson;
        }

        return json;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity wins at once; otherwise equal means the same sku, orderId, autoRenewing,
        // purchaseState, developerPayload and accountIdentifier, where the last two may both be
        // null. A null sku or orderId on either side goes to Checks.throwUninitialized.
        if (this != obj) {
            if (obj instanceof Purchase) {
                if (this.getSku().equals(((Purchase) obj).getSku())) {
                    String orderId = this.orderId;
                    if (orderId == null) Checks.throwUninitialized("orderId");
                    String other = ((Purchase) obj).orderId;
                    if (other == null) Checks.throwUninitialized("orderId");
                    if (orderId.equals(other) && this.autoRenewing == ((Purchase) obj).autoRenewing && this.purchaseState == ((Purchase) obj).purchaseState && Checks.equalsNullSafe(this.developerPayload, ((Purchase) obj).developerPayload) && Checks.equalsNullSafe(this.accountIdentifier, ((Purchase) obj).accountIdentifier)) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hashes originalJson alone, and gives 0 when it is null; time, token and the other fields
        // don't contribute.
        String json = this.originalJson;
        return json != null ? json.hashCode() : 0;
    }
}
