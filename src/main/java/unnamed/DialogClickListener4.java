/*
 * Handles a dialog button click in a way chosen by type. Type 0 stores a flag that is true only
 * when which is 0 and then dismisses, types 1 and 4 do nothing, type 3 dismisses, and any other
 * type cancels.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
   public final int type;

   public DialogClickListener4(int type) {
      this.type = type;
   }

   private final void ignoreClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.type) {
         case 0:
            SessionPrefs.setFlag("remind_rustore_sub_upgrade", which == 0);
            dialog.dismiss();
            break;
         case 4:
         case 1:
            break;
         case 3:
            dialog.dismiss();
            break;
         case 2:
         case 5:
         default:
            dialog.cancel();
      }

   }
}
