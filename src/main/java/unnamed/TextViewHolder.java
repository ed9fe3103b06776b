/*
 * Holds a RecyclerView row view along with a direct reference to the TextView inside it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder(TextView label, View itemView) {
        super(itemView);
        this.label = label;
    }
}
