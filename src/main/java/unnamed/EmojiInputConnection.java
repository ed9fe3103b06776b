/*
 * Wraps an editor's InputConnection so that deleting text around the cursor is first offered to
 * BitmapBackupManager.deleteCharsAroundCursor with the EditText's editable text. The wrapped
 * connection deletes only when that helper returns false. Construction also lets a configured and
 * loaded EmojiCompat write its data into the EditorInfo.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final EditText editText;

   public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo info) {
      // Passing false makes the wrapper immutable, so setTarget cannot swap in another connection
      // later.
      super(connection, false);
      this.editText = editText;
      if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
         androidx.emoji2.text.EmojiCompat helper = androidx.emoji2.text.EmojiCompat.get();
         // Only load state 1 with a non-null EditorInfo gets updated; any other case leaves the
         // EditorInfo as it is.
         if (helper.getLoadState() == 1 && info != null) {
            // Makes sure a Bundle exists before updateEditorInfo writes into extras.
            if (info.extras == null) {
               info.extras = new Bundle();
            }

            // The served EmojiCompat puts the metadata table's version (0 when absent) and the
            // replace-all flag (false: already present emoji need not all be replaced).
            helper.updateEditorInfo(info);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      // The || short-circuits, so the wrapped connection deletes only when the helper did not
      // handle the request. The last argument is false here and true in the code-point variant
      // below.
      return BitmapBackupManager.deleteCharsAroundCursor(this, this.editText.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      return BitmapBackupManager.deleteCharsAroundCursor(this, this.editText.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
