package unnamed;

/**
 * The action that BitmapBackupManager keeps beside its frame source (kind 5) or its settings
 * (kind 9, FrameAction(this, 20)): its owner and kind; nothing in the tree runs one.
 */
public final class FrameAction {
   public final Object owner;
   public final int kind;

   public FrameAction(Object owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }
}
