/*
 * Base view holder whose subclasses fill their item view in bind.
 */
package unnamed;

import android.view.View;

public abstract class BenchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public abstract void bind();

    public BenchViewHolder(View itemView) {
        super(itemView);
    }
}
