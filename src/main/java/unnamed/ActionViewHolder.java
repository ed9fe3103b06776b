package unnamed;

import android.view.View;
import android.widget.TextView;

import yo.app.R;

/**
 * Action row of the weather settings list (list_action_item): title, and the item's label at the
 * end. The row shows as selected when its item is; a tap reports the row position to
 * clickListener.
 */
public final class ActionViewHolder extends ItemViewHolderBase {
    public ItemClickHandler3 clickListener;

    public ActionViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, SelectableItem item) {
        TextView title = (TextView) this.itemView.findViewById(R.id.title);
        title.setText(item.title == null ? "" : item.title);
        TextView label = (TextView) this.itemView.findViewById(R.id.timeOffsetText);
        String text = item.label;
        boolean hasLabel = text != null && !text.isEmpty();
        label.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
        label.setText(hasLabel ? text : "");
        this.itemView.setSelected(item.selected);
        this.itemView.setOnClickListener(v -> {
            ItemClickHandler3 listener = this.clickListener;
            if (listener != null) {
                listener.invoke(getLayoutPosition());
            }
        });
    }
}
