package unnamed;

/** An item that BitmapBackupManager's buckets track (kind 12); owner is set while it is attached. */
public class TrackedItem {
   public Object owner;
}
