package unnamed;

import rs.core.RsError;

/**
 * A pending read of one location's info (the "jsonMap transaction" of DeferredAction5 kind 27): id
 * is the location it reads, error is set when that location's info could not be loaded.
 */
public final class LocationTransaction {
    public String id;
    public RsError error;

    public LocationTransaction(String id) {
        this.id = id;
    }
}
