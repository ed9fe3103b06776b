/*
 * Abstract BroadcastReceiver base that adds only the constant CODE_NONE, set to 0 in a static
 * block.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class NetworkReceiver extends BroadcastReceiver  {

    public static final int CODE_NONE;

    static {
        CODE_NONE = 0;
    }
}
