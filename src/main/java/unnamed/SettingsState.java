package unnamed;

/** The state that BitmapBackupManager kind 9 reads and writes through its SettingsWrapper. */
public final class SettingsState {
    public SourceHolder sourceHolder;
    public long timestamp;
    public PrimarySetting primarySetting;
    public SecondarySetting secondarySetting;
}
