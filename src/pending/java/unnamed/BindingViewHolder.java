package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that carries a PendingDeletion binding, set after construction.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
  public PendingDeletion binding;

  public BindingViewHolder(View view) {
    super(view);
  }
}
