/*
 * When called with a null first argument, builds a drag shadow from the packed size in the second
 * argument, the callback in the third, and the receiver view's display density and font scale,
 * then starts a drag on that view; a non-null first argument goes to Checks.unreachable instead.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import kotlin.jvm.functions.Function3;

public final class ComposeViewBinder extends ClassFunctionReference implements Function3 {
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      if (p1 == null) {
         long packed = ((PackedSize)p2).packedValue;
         Callback2 callback = (Callback2)p3;
         View receiver = (ComposeHostView)this.receiver;
         Resources resources = receiver.getContext().getResources();
         float density = resources.getDisplayMetrics().density;
         float fontScale = resources.getConfiguration().fontScale;
         DensityImpl densityInfo = new DensityImpl(density, fontScale);
         DragShadow shadowSpec = new DragShadow(densityInfo, packed, callback);
         // Below API 24 the throw of null raises a NullPointerException, so no drag is started
         // there.
         if (Build.VERSION.SDK_INT < 24) {
            throw null;
         }
         return DragApi24.INSTANCE.startDrag(receiver, null, shadowSpec);
      }
      Checks.unreachable();
      return null;
   }

   protected ComposeViewBinder() {
      super(0, null, null, null, 0);
   }
}
