/*
 * Accumulates a data URI, extras and flags through setters; build() then returns a
 * ToStringWrapper.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    void setData(Uri uri);

    ToStringWrapper build();

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
