package unnamed;

/**
 * The app-wide event signal that the host collects from start-up on.
 */
public final class AppEvents {
    public static final Signal onEvent = new Signal(false);
}
