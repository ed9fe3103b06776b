package unnamed;

import android.view.View;

/**
 * A list's footer row showing a spinner while more items load; its layout needs no binding.
 */
public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressViewHolder(View view) {
        super(view);
    }
}
