package unnamed;

import android.content.IntentFilter;

/**
 * Loading this class registers a SCREEN_ON receiver, but only when the quirk flag is set.
 */
public abstract class ScreenStateHolder {
    public static final BooleanHolder enabledFlag = new BooleanHolder(false);
    public static final BooleanHolder disabledFlag = new BooleanHolder(false);

    static {
        ConnectivityReceiver receiver = new ConnectivityReceiver(2);
        if (DeviceQuirks.screenReceiverEnabled) {
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
            AppContextHolder.getContext().registerReceiver(receiver, filter);
        }
    }
}
