package unnamed;

/** The frame callback of BitmapBackupManager kind 5 (the Choreographer frame source): its provider. */
public final class FrameCallbackImpl {
   public final BitmapBackupManager provider;

   public FrameCallbackImpl(BitmapBackupManager provider) {
      this.provider = provider;
   }
}
