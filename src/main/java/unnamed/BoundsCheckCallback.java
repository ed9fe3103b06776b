package unnamed;

import android.view.View;

/**
 * What a view-bounds check reads from its layout: the children, their start and end edges, and
 * the parent's start (after padding) and end along one orientation.
 */
public interface BoundsCheckCallback {
    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);

    int getStartAfterPadding();

    int getEnd();
}
