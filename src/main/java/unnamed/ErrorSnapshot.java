/*
 * Holds an error message, active flag, timestamp and RsError. clone copies all four fields into a
 * new instance without calling super.clone, so the RsError object is shared.
 */
package unnamed;

import rs.core.RsError;

public final class ErrorSnapshot {
    public String message;
    public boolean active;
    public long timestamp;
    public RsError error;

    @Override
    public final Object clone() {
        ErrorSnapshot errorSnapshot = new ErrorSnapshot();
        errorSnapshot.message = this.message;
        errorSnapshot.active = this.active;
        errorSnapshot.timestamp = this.timestamp;
        errorSnapshot.error = this.error;
        return errorSnapshot;
    }

}
