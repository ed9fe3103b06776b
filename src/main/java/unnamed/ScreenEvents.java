package unnamed;

/**
 * The screen's on/off events as the quirk receiver that ScreenStateHolder registers
 * (ConnectivityReceiver, default kind) reports them: changed fires on each SCREEN_ON or
 * SCREEN_OFF broadcast it gets.
 */
public abstract class ScreenEvents {
    public static final BooleanHolder changed = new BooleanHolder(false);
}
