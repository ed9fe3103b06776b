package unnamed;

/** The parent of BitmapBackupManager kind 9: holds the settings' state. */
public final class SettingsWrapper {
    public final SettingsState state = new SettingsState();
}
