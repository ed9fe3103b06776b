package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gesture listener of SuggestionDecoration: a long press on a list item whose callback allows
 * dragging starts dragging it. Turned off (enabled false) when the decoration leaves its list.
 */
public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final SuggestionDecoration decoration;
    public boolean enabled = true;

    public LongPressDragListener(SuggestionDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        RecyclerView recyclerView = this.decoration.recyclerView;
        if (!this.enabled || recyclerView == null) {
            return;
        }
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int flags = this.decoration.callback.computeDragFlags(recyclerView, holder);
        // drag flags live in the third byte of the movement flags
        if ((ActivityResultController.shiftDirectionFlagsDown(flags, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
            this.decoration.dragX = 0.0f;
            this.decoration.dragY = 0.0f;
            this.decoration.beginDrag(holder, 2);
        }
    }
}
