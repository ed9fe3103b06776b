package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that carries a ListItem2 (comment row) binding, set after construction.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
  public ListItem2 binding;

  public BindingViewHolder(View view) {
    super(view);
  }
}
