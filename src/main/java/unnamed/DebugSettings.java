package unnamed;

/**
 * Debug switches of the engine and the app, off unless a debug build turns them on: enabled (the
 * debug aids), suspended (the widgets' models do not update their location and weather).
 */
public final class DebugSettings {
    public static boolean enabled;
    public static boolean suspended;

    private DebugSettings() {
    }
}
