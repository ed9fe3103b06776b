/*
 * Pairs a name with an RsError as an immutable holder.
 */
package unnamed;

import rs.core.RsError;

public final class NamedError {
    public final String name;
    public final RsError error;

    public NamedError(String str, RsError rsError) {
        this.name = str;
        this.error = rsError;
    }
}
