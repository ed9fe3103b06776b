/*
 * RecyclerView adapter that lists WidgetOption previews. Each row inflates
 * widget_preview_list_item. Binding a row inflates the option's own layout into the preview
 * container, sets the title and installs a click handler built from the holder and the option.
 * holderSource is handed to every holder when it is created.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import yo.app.R;

public final class WidgetPreviewAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public MultiActionFunction holderSource;

    public WidgetPreviewAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a recycled holder only returns to the same
        // position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PreviewViewHolder widgetOptionHolder = (PreviewViewHolder) viewHolder;
        WidgetOption widgetOption = (WidgetOption) this.items.get(i);
        // Clears the previous preview first, since a holder can be bound again.
        widgetOptionHolder.getPreviewContainer().removeAllViews();
        ViewGroup viewGroup = widgetOptionHolder.getPreviewContainer();
        View view = widgetOptionHolder.itemView;
        // The preview is inflated without attaching it, then added to the container explicitly.
        viewGroup.addView(EasingBase.from(view).inflate(widgetOption.layoutId, widgetOptionHolder.getPreviewContainer(), false));
        View findViewById = widgetOptionHolder.itemView.findViewById(R.id.title);
        ((TextView) findViewById).setText(widgetOption.title);
        widgetOptionHolder.getPreviewContainer().setClickable(true);
        widgetOptionHolder.getPreviewContainer().setOnClickListener(new ClickHandler3(19, widgetOptionHolder, widgetOption));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = EasingBase.from(viewGroup).inflate(R.layout.widget_preview_list_item, viewGroup, false);
        PreviewViewHolder widgetOptionHolder = new PreviewViewHolder(inflate);
        // holderSource must be set before rows are created, because holders made earlier keep the
        // old value.
        widgetOptionHolder.binding = this.holderSource;
        return widgetOptionHolder;
    }
}
