package unnamed;

/** The host that owns BitmapBackupManager's resource providers (kind 6); no caller reads a member. */
public final class ProviderHost {
}
