package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a picker column's list (leanback's PickerScrollArrayAdapter): one row for each
 * value of the column, from its minimum.
 */
public final class ColumnAdapter extends RecyclerView.Adapter {
    public final ColumnSpec column;
    public final int count;

    public ColumnAdapter(ColumnSpec column, int count) {
        this.column = column;
        this.count = count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(this.column.minValue + position));
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }
}
