package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import yo.app.R;

/**
 * One colour cell of ColorGridAdapter (the colour-picker library copy's palette view holder): the
 * inflated swatch layout, its colour panel and check mark image, and the panel's own border
 * colour, kept so it can be restored. The holder is the view's tag.
 */
public final class ColorViewHolder {
    public final ColorGridAdapter adapter;
    public final View view;
    public final ColorPanelView panel;
    public final ImageView check;
    public final int borderColor;

    public ColorViewHolder(ColorGridAdapter adapter, Context context) {
        this.adapter = adapter;
        // The adapter's last constructor argument is the library's colour shape: 0 square, else
        // circle.
        this.view = View.inflate(context, adapter.borderColor == 0 ? R.layout.cpv_color_item_square : R.layout.cpv_color_item_circle, null);
        this.panel = (ColorPanelView) this.view.findViewById(R.id.cpv_color_panel_view);
        this.check = (ImageView) this.view.findViewById(R.id.cpv_color_image_view);
        this.borderColor = this.panel.getBorderColor();
        this.view.setTag(this);
    }
}
