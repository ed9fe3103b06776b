package unnamed;

/** The value that BitmapBackupManager.setPrimaryValue stores in its settings' state. */
public final class PrimarySetting {
}
