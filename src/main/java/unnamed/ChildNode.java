package unnamed;

/** An element of ChildList's array (BitmapBackupManager kind 25 starts with none); no caller reads a member. */
public final class ChildNode {
}
