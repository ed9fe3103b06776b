package unnamed;

import android.content.IntentFilter;

/**
 * Loading this class registers a SCREEN_ON receiver, but only when the quirk flag is set.
 */
public abstract class ScreenStateHolder {
    public static final BooleanHolder enabledFlag = new BooleanHolder(false);
    public static final BooleanHolder disabledFlag = new BooleanHolder(false);
    /**
     * Whether the screen is on, as ConnectivityReceiver (kind 1) last saw it; enabledFlag fires when
     * it turns on and disabledFlag when it turns off. Starts true (the app starts with the
     * screen on, so the first SCREEN_OFF is not ignored).
     */
    public static boolean screenOn = true;

    static {
        ConnectivityReceiver receiver = new ConnectivityReceiver(2);
        if (DeviceQuirks.screenReceiverEnabled) {
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
            AppContextHolder.getContext().registerReceiver(receiver, filter);
        }
    }
}
