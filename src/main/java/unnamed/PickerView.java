package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of values in columns (leanback's Picker): each column (ColumnSpec) is shown in a list
 * view of its own (columnViews, in the same order), and a selection in a list changes its column
 * (SelectionListener).
 */
public abstract class PickerView extends FrameLayout {
    public final List columnViews = new ArrayList();
    public ArrayList columns = new ArrayList();

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws the list of a column after its selection moved.
     */
    public final void refreshColumn(int column) {
        ((RecyclerView) this.columnViews.get(column)).invalidate();
    }
}
