/*
 * Margin layout params that add a row index and a weight to the standard margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    public int rowIndex;
    public int weight;

    public WeightedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.weight = 0;
    }

    /**
     * Copying from another instance keeps its margins and weight, but the row index is not copied
     * and starts at zero.
     */
    public WeightedLayoutParams(WeightedLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
        this.weight = 0;
        this.weight = source.weight;
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }
}
