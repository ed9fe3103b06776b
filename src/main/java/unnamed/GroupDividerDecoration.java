/*
 * Draws a divider strip below preference rows in a RecyclerView and reserves room for it. A row
 * gets one only when its holder allows a divider below. Unless it is the last attached child, the
 * next child's holder must also allow one above; the last child follows drawLastItem.
 * getItemOffsets and onDrawOver share this test, so spacing and drawing stay in step.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupDividerDecoration extends ItemOffsetDecoration {
    public final androidx.preference.PreferenceFragmentCompat host;
    public Drawable divider;
    public int dividerHeight;
    /**
     * Decides the last attached child, which has no following row to consult.
     */
    public boolean drawLastItem = true;

    public GroupDividerDecoration(androidx.preference.PreferenceFragmentCompat groupHost) {
        this.host = groupHost;
    }

    public final boolean shouldDrawDivider(RecyclerView parent, View view) {
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        if (!(vh instanceof androidx.preference.PreferenceViewHolder) || !((androidx.preference.PreferenceViewHolder) vh).isDividerAllowedBelow()) {
            return false;
        }
        boolean draw = this.drawLastItem;
        int index = parent.indexOfChild(view);
        // Uses attached-child order rather than adapter position, so the result can change as rows
        // scroll in or out.
        if (index < parent.getChildCount() - 1) {
            View nextChild = parent.getChildAt(index + 1);
            RecyclerView.ViewHolder nextVh = parent.getChildViewHolder(nextChild);
            draw = (nextVh instanceof androidx.preference.PreferenceViewHolder) && ((androidx.preference.PreferenceViewHolder) nextVh).isDividerAllowedAbove();
        }
        return draw;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
        if (shouldDrawDivider(parent, view)) {
            outRect.bottom = this.dividerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
        // Without a drawable nothing is drawn, though getItemOffsets still reserves the space.
        if (this.divider == null) return;
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (shouldDrawDivider(parent, child)) {
                // getY includes translation, so the divider follows moving rows. A row at y 100
                // with height 48 and dividerHeight 2 gets bounds 0, 148, width, 150.
                int top = (int) child.getY();
                int bottom = top + child.getHeight();
                this.divider.setBounds(0, bottom, width, bottom + this.dividerHeight);
                this.divider.draw(canvas);
            }
        }
    }
}
