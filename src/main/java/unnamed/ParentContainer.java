package unnamed;

/** The container that BitmapBackupManager kind 25 binds to (ParentBinding); no caller reads a member. */
public final class ParentContainer {
}
