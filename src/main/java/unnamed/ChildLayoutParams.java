/*
 * Recycler layout params that add a slot index and slot size for a child. The width/height
 * constructor sets the slot to -1 and the size to 0. The other constructors only delegate, which
 * leaves both fields at Java's default of 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

final public class ChildLayoutParams extends RecyclerLayoutParams {
    public int slotIndex;
    public int slotSize;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
        this.slotIndex = -1;
        this.slotSize = 0;
    }

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
