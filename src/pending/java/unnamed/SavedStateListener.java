/*
 * Keys saved view state by the holder's adapter position written as a string, so position 7 is
 * stored under "7". In store state 1 the entry is dropped; in states 2 and 3 the item view's
 * hierarchy is saved over any earlier entry; other states leave the store alone.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

/*
 * A ViewHolderListener that saves or clears the item view's hierarchy state in the
 * host adapter's state store, then forwards the holder to the host's listener.
 */
public final class SavedStateListener implements ViewHolderListener {

  public final AdapterHost host;

  public SavedStateListener(AdapterHost host) {
    this.host = host;
  }

  @Override
  public void onViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
    {
      ItemAdapter adapter = host.adapter;
      int pos = holder.getAdapterPosition();
      // A position of -1 means the holder has no adapter position, so the store is skipped, but
      // the listener is still called.
      if (pos != -1) {
        SecurityToken state = adapter.stateStore;
        View view = holder.itemView;
        switch (state.state) {
          case 1:
            ViewStateCache cache = state.cache;
            // An empty or missing cache has nothing to remove.
            if (cache != null && cache.size() != 0) {
              String index = Integer.toString(pos);
              state.cache.remove(index);
            }
            break;
          case 2:
          case 3:
            if (state.cache != null) {
              String index = Integer.toString(pos);
              SparseArray<Parcelable> stateCachePart = new SparseArray<>();
              view.saveHierarchyState(stateCachePart);
              state.cache.put(index, stateCachePart);
            }
            break;
          default:
            break;
        }
      }
      // Forwarding happens after the store update, whatever the position or state.
      ViewHolderListener outerAttachListener = host.listener;
      if (outerAttachListener != null) {
        outerAttachListener.onViewHolder(holder);
      }
    }
  }
}
