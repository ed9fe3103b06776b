/*
 * Adapts a two-argument function call into one of two Compose content functions, picked by a fixed
 * slot id. It passes on the stored action and flags, plus the composer and the changed bits
 * unboxed from the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.compose.close.CloseIconKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentBoxKt;

public final class ComposeSlotLambda implements BinaryFunction {
   public final NoArgAction content;
   public final int changedFlags;
   public final int slotId;

   public ComposeSlotLambda(NoArgAction content, int changedFlags, int slotId) {
      this.slotId = slotId;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int slot = this.slotId;
      int flags = this.changedFlags;
      NoArgAction content = this.content;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Slot 0 goes to the close icon; any other id, such as 1 or -3, goes to the sheet content
      // box.
      switch (slot) {
         case 0:
            return CloseIconKt.a(content, flags, composer, changed);
         default:
            return SheetContentBoxKt.a(content, flags, composer, changed);
      }
   }
}
