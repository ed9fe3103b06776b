/*
 * Declares the one callback that receives a RecyclerView.ViewHolder.
 */
package unnamed;

public interface ViewHolderListener {
	void onViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder);
}
