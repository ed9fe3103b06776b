/*
 * Holds the state of a suspended image routine: its result, listener, callback, target, bitmap and
 * owner survive between suspensions. On resumption it re-enters the owner's run with itself as the
 * continuation.
 */
package unnamed;

import android.graphics.Bitmap;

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
      super(completion);
      // (Set before super() in the compiled class; Java requires super() first.)
      this.ownerRef = suspendBody;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit is added while the low bits stay, e.g. 1 becomes -2147483647, before run is
      // re-entered.
      coroutineState |= Integer.MIN_VALUE;
      return this.ownerRef.run(null, 0, this);
   }
}
