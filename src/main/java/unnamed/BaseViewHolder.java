package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holder that fills its view in bind(); rows with nothing to fill (a progress row)
 * keep the default, which leaves the view as inflated.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public void bind() {
        // The inflated layout is complete; subclasses with content override this.
    }
}
