package unnamed;

/** The value that BitmapBackupManager.setSecondaryValue stores in its settings' state. */
public final class SecondarySetting {
}
