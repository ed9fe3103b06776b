/*
 * Adapter for a grid of color swatches: each cell shows one color from the array, a check mark on
 * the selected index, and a border and check tint chosen from the color's alpha. Recycled cells
 * are rebound through the ColorViewHolder stored in the view's tag.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaredrummler.android.colorpicker.ColorPanelView;

public final class ColorGridAdapter extends BaseAdapter {

    public final int borderColor;
    public final int[] colors;
    public final TaggedDispatcher colorSource;
    /**
     * Position whose cell shows the check mark; it is not range-checked, so an index outside the
     * array marks no cell.
     */
    public int selectedIndex;

    public ColorGridAdapter(TaggedDispatcher taggedDispatcher, int[] colors, int selectedIndex, int borderColor) {
        this.colorSource = taggedDispatcher;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
        this.borderColor = borderColor;
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.colors[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        ColorViewHolder colorViewHolder;
        // A new cell's holder builds the view; a recycled view must carry its ColorViewHolder as
        // the tag or the cast fails.
        if (view == null) {
            colorViewHolder = new ColorViewHolder(this, viewGroup.getContext());
            itemView = colorViewHolder.view;
        } else {
            colorViewHolder = (ColorViewHolder)view.getTag();
            itemView = view;
        }
        int[] colors = colorViewHolder.adapter.colors;
        int color = colors[position];
        int alpha = Color.alpha(color);
        ColorPanelView panel = colorViewHolder.panel;
        panel.setColor(color);
        // Only the selected cell gets the image; 0 clears any image left over from recycling.
        colorViewHolder.check.setImageResource(colorViewHolder.adapter.selectedIndex == position ? 2131230922 : 0);
        // Opaque colors keep their panel border; the check is tinted opaque black only on a
        // selected color with luminance at least 0.65, so it stays visible on light colors.
        if (alpha == 255) {
            if (position != colorViewHolder.adapter.selectedIndex || !(ColorUtils.rgbToLuminance(colors[position]) >= 0.65)) {
                colorViewHolder.check.setColorFilter(null);
            } else {
                colorViewHolder.check.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
            }
        } else if (alpha <= 165) {
            panel.setBorderColor(-16777216 | color);
            colorViewHolder.check.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        } else {
            panel.setBorderColor(colorViewHolder.borderColor);
            colorViewHolder.check.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        }
        // Listeners are rebuilt on every bind so a recycled cell reports its current position.
        panel.setOnClickListener(new OptionClickListener(colorViewHolder, position));
        panel.setOnLongClickListener(new ItemLongClickListener(colorViewHolder, 0));
        return itemView;
    }
}
