/*
 * LinearLayoutCompat layout params extended with six public fields: an expanded flag, row and
 * column indices, a full-span flag and wrap-before/after flags. All three constructors only
 * forward to the matching super constructor, leaving the extra fields at false and 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends androidx.appcompat.widget.LinearLayoutCompat.LayoutParams {

    public boolean expanded;
    public int rowIndex;
    public int columnIndex;
    public boolean fullSpan;
    public boolean wrapBefore;
    public boolean wrapAfter;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
