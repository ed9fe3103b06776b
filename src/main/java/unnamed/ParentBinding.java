package unnamed;

/** Binds a BitmapBackupManager (kind 25) to its parent container; kind tells the binding. */
public final class ParentBinding {
   public final int kind;
   public final BitmapBackupManager owner;
   public final ParentContainer parent;

   public ParentBinding(int kind, BitmapBackupManager owner, ParentContainer parent) {
      this.kind = kind;
      this.owner = owner;
      this.parent = parent;
   }
}
