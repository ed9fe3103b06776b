package unnamed;

import android.view.View;

/**
 * Holds a view together with mutable left, right, top and bottom offsets and relative left and top
 * positions.
 */
public final class ViewOffsets {
      public final View view;
      public int offsetLeft;
      public int offsetRight;
      public int offsetTop;
      public int offsetBottom;
      public int relativeLeft;
      public int relativeTop;

      public ViewOffsets(View view) {
          this.view = view;
      }
   }
