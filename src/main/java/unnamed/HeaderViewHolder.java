package unnamed;

import android.view.View;
import android.widget.TextView;

import yo.app.R;

/**
 * Header row of the weather settings list (list_header_item): its title, and a button text shown
 * when the row offers one (a clickable ClickableHeaderItem's actionText, else the item's label).
 * A tap on the row or its button reports the row position to clickListener.
 */
public final class HeaderViewHolder extends ItemViewHolderBase {
    public ItemClickHandler3 clickListener;

    public HeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, SelectableItem item) {
        TextView title = (TextView) this.itemView.findViewById(R.id.title);
        title.setText(item.title == null ? "" : item.title);
        String buttonText = item.label;
        if (item instanceof ClickableHeaderItem) {
            ClickableHeaderItem header = (ClickableHeaderItem) item;
            buttonText = header.clickable ? header.actionText : null;
        }
        TextView button = (TextView) this.itemView.findViewById(R.id.button);
        boolean hasButton = buttonText != null && !buttonText.isEmpty();
        button.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        button.setText(hasButton ? buttonText : "");
        this.itemView.setSelected(item.selected);
        View.OnClickListener click = v -> {
            ItemClickHandler3 listener = this.clickListener;
            if (listener != null) {
                listener.invoke(getLayoutPosition());
            }
        };
        // Both the row and its button report the row.
        this.itemView.setOnClickListener(click);
        button.setOnClickListener(hasButton ? click : null);
    }
}
