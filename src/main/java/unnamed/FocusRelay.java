package unnamed;

/**
 * The log tag of the relayed focus listener (FocusChangeHandler kind 6).
 */
public final class FocusRelay {
    public static final String TAG = "FocusRelay";
}
