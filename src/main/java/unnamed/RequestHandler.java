package unnamed;

/** The handler that BitmapBackupManager kind 16 (a POST to a manifest url) keeps; no caller calls a member. */
public interface RequestHandler {
}
