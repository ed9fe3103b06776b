package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a grid child that carry the insets around its item (decorations, optical
 * bounds); AnchorOffsetCalculator removes them from the child's size when it aligns to the child.
 */
public class AnchorLayoutParams extends RecyclerView.LayoutParams {
    public int leftInset;
    public int topInset;
    public int rightInset;
    public int bottomInset;

    public AnchorLayoutParams(int width, int height) {
        super(width, height);
    }
}
