package unnamed;

/** A sequence counter that BitmapBackupManager kind 25 starts from a given value. */
public final class SequenceState {
   public int value;

   public SequenceState(int value) {
      this.value = value;
   }
}
