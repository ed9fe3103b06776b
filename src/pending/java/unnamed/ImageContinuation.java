package unnamed;

import android.graphics.Bitmap;

/**
 * Continuation state for the suspending body; the fields hold values that must survive across
 * suspension points.
 */
public final class ImageContinuation extends ContinuationImpl2 {
   public final SuspendBody ownerRef;
   public int coroutineState;
   public Object result;
   public ListenerForwarder listener;
   public ImageCallback callback;
   public ImageTarget target;
   public Bitmap bitmap;
   public SuspendBody owner;

   public ImageContinuation(SuspendBody suspendBody, ContinuationImpl2 completion) {
      // Set before super() so the owner is already in place during construction.
      this.ownerRef = suspendBody;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit is set before resuming run() with this continuation; clearing or reordering
      // it changes how run() resumes.
      coroutineState |= Integer.MIN_VALUE;
      return this.ownerRef.run(null, 0, this);
   }
}
