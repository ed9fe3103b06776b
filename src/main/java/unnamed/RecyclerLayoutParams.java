/*
 * Margin layout params that also carry a view holder reference, a decor-insets rect and two flags.
 * Each constructor starts with a new empty inset rect marked dirty and the ignore flag cleared,
 * whatever the source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {

	public final Rect decorInsets;
	public boolean insetsDirty;
	public RecyclerView.ViewHolder viewHolder;
	public boolean ignoreChange;

	public RecyclerLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
		decorInsets = new Rect();
		insetsDirty = true;
		ignoreChange = false;
	}

	public RecyclerLayoutParams(int width, int height) {
		super(width, height);
		this.decorInsets = new Rect();
		this.insetsDirty = true;
		this.ignoreChange = false;
	}

	public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
		this.decorInsets = new Rect();
		this.insetsDirty = true;
		this.ignoreChange = false;
	}

	public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
		this.decorInsets = new Rect();
		this.insetsDirty = true;
		this.ignoreChange = false;
	}

	public RecyclerLayoutParams(RecyclerLayoutParams source) {
		// The cast selects the LayoutParams overload, so only width and height are taken from
		// source; its margins, insets and holder are not copied.
		super((ViewGroup.LayoutParams) source);
		this.decorInsets = new Rect();
		this.insetsDirty = true;
		this.ignoreChange = false;
	}
}
