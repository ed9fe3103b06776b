/*
 * Contract for handling an Android Intent with a boolean result, plus a reset.
 */
package unnamed;

import android.content.Intent;

public abstract class IntentHandler {
    public abstract boolean handleIntent(Intent intent);
    public abstract void reset();
}
