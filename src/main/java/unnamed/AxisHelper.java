package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures children of a layout manager along one axis (RecyclerView's OrientationHelper, with its
 * layout manager open to the snap helpers that cache it per manager).
 */
public abstract class AxisHelper {
    public final RecyclerView.LayoutManager layoutManager;

    public AxisHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Where the child starts, its decoration and start margin included. */
    public abstract int getChildStart(View view);

    /** The child's size, its decorations and margins included. */
    public abstract int getChildSize(View view);

    /** The padding at the start of the axis. */
    public abstract int getStartPadding();

    /** The space between the paddings. */
    public abstract int getTotalSpace();
}
