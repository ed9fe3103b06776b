/*
 * Wraps an optional TransformationMethod and runs EmojiCompat over whatever it yields.
 * getTransformation first lets the delegate transform the text, or keeps the source when there is
 * no delegate, and then processes any non-null result with EmojiCompat. Focus changes are only
 * forwarded to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class DelegatingTransformationMethod implements TransformationMethod {
   public final TransformationMethod delegate;

   public DelegatingTransformationMethod(TransformationMethod delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // In the layout editor preview, the source comes back untouched and neither the delegate nor
      // EmojiCompat runs.
      if (view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod delegate = this.delegate;
         CharSequence transformed = source;
         if (delegate != null) {
            transformed = delegate.getTransformation(source, view);
         }

         CharSequence result = transformed;
         if (transformed != null) {
            // EmojiCompat.get() throws IllegalStateException if EmojiCompat was never initialized.
            androidx.emoji2.text.EmojiCompat helper = androidx.emoji2.text.EmojiCompat.get();
            result = transformed;
            // Load state 1 is LOAD_STATE_SUCCEEDED, so text stays unprocessed while emoji data is
            // loading or has failed to load.
            if (helper.getLoadState() == 1) {
               result = androidx.emoji2.text.EmojiCompat.get().process(transformed, 0, transformed.length());
            }
         }

         return result;
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod delegate = this.delegate;
      if (delegate != null) {
         delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }

   }
}
