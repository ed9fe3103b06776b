/*
 * A singleton gives instance accessors for the primary advertising and static accessors for the
 * general one, so callers get the same null whichever style they use.
 */
package yo.lib.mp.model.ad;

import unnamed.Identifiable;

// Advertising access is disabled: getters always return null and setters ignore their value.
public final class YoAdvertisingAccess {
    public static final YoAdvertisingAccess INSTANCE = new YoAdvertisingAccess();
    private static Identifiable primaryAdvertising;
    private static Identifiable advertising;

    private YoAdvertisingAccess() {
    }

    public static void getAdvertising$annotations() {
    }

    public final Identifiable getPrimaryAdvertising() {
        return null;
    }

    public final void setPrimaryAdvertising(Identifiable identifiable) {
    }

    public static final Identifiable getAdvertising() {
        return null;
    }

    public static final void setAdvertising(Identifiable identifiable) {
    }
}
