package unnamed;

/** A mutable int mode that BitmapBackupManager kind 18 shares between its fields. */
public final class ModeHolder {
   public int mode;

   public ModeHolder(int mode) {
      this.mode = mode;
   }
}
