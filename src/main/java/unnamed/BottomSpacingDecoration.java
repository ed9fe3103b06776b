/*
 * Sets RecyclerView item offsets so that spacing appears below chosen items, and the mode picks
 * which ones. Mode 0 pads only the last item and never the item at position 0, so a one-item list
 * gets no spacing. Mode 1 pads the last item and zeroes the bottom of all others. Any other mode
 * pads every item except the last and zeroes their top.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends ItemOffsetDecoration {
    public final int spacingPx;
    public final int mode;

    public BottomSpacingDecoration(int spacingPx, int mode) {
        this.mode = mode;
        this.spacingPx = spacingPx;
    }

    public BottomSpacingDecoration(AppCompatActivity activity) {
        this.mode = 0;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 8dp in pixels, e.g. 16 at a display
        // density of 2.0; this constructor always uses mode 0.
        this.spacingPx = (int) TypedValue.applyDimension(1, 8.0F, activity.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State scrollState) {
        int mode = this.mode;
        int spacingPx = this.spacingPx;
        switch (mode) {
            case 0: {
                rect.getClass();
                view.getClass();
                recyclerView.getClass();
                scrollState.getClass();
                int position = recyclerView.getChildAdapterPosition(view);
                // -1 is RecyclerView.NO_POSITION, which gets no spacing in this mode.
                if (position != -1 && position != 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null && position == adapter.getItemCount() - 1) {
                        rect.bottom = spacingPx;
                    }
                }

                return;
            }
            case 1:
                // Mode 1 writes bottom for every item: the spacing for the last and 0 for the
                // rest.
                if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                    rect.bottom = spacingPx;
                } else {
                    rect.bottom = 0;
                }

                return;
            default: {
                rect.getClass();
                view.getClass();
                recyclerView.getClass();
                scrollState.getClass();

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Position -1 also differs from the last index, so a view without an adapter
                // position gets the spacing here.
                if (adapter != null && recyclerView.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
                    rect.top = 0;
                    rect.bottom = spacingPx;
                }
                return;
            }
        }
    }
}
