package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * Popup surface for a list adapter, with offsets, size, background and title that callers may set.
 */
public interface ListPopup {
    void dismiss();

    Drawable getBackground();

    CharSequence getTitle();

    int getSelectedItemPosition();

    int getWidth();

    boolean isShowing();

    void setAdapter(ListAdapter adapter);

    void setVerticalOffset(int offset);

    void setBackgroundDrawable(Drawable d);

    void setHeight(int height);

    void setHorizontalOffset(int offset);

    void setSize(int width, int height);

    void setTitle(CharSequence title);

    /** Shows the popup, or updates its position and size when it is already showing. */
    void show();
}
