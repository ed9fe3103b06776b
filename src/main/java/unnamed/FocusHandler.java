package unnamed;

import android.view.View;

/**
 * Highlights a list item view as it gains or loses focus (leanback's focus highlight handler).
 */
public interface FocusHandler {
    void onFocusChange(View view, boolean hasFocus);

    void initView(View view);
}
