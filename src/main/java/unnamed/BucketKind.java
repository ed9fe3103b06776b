package unnamed;

/**
 * Where BitmapBackupManager.addToBucket puts an item: FIRST and SECOND go to that bucket and the
 * owned one; FIRST_UNLESS_OWNED and SECOND_UNLESS_OWNED go to the owned bucket when the item has
 * an owner, else to that bucket.
 */
public enum BucketKind {
   FIRST,
   SECOND,
   FIRST_UNLESS_OWNED,
   SECOND_UNLESS_OWNED
}
