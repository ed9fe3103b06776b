/*
 * Click handler bound to one position of a ColorGridAdapter. It moves the adapter's selection to
 * that position and drives the ColorPickerDialog held in the adapter's colorSource payload.
 */
package unnamed;

import android.view.View;

/**
 * Selects the clicked color; clicking the color that is already selected confirms it.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final ColorViewHolder host;
    public final int position;

    public OptionClickListener(ColorViewHolder host, int position) {
        this.host = host;
        this.position = position;
    }

    public final void onClick(View view) {
        ColorGridAdapter adapter = host.adapter;
        int i = adapter.selectedIndex;

        int clickedIndex = position;
        // The grid redraws only when the selection moves; a repeated click leaves the adapter as
        // it is.
        if (i != clickedIndex) {
            adapter.selectedIndex = clickedIndex;
            adapter.notifyDataSetChanged();
        }
        TaggedDispatcher parent = adapter.colorSource;
        int color = adapter.colors[clickedIndex];

        ColorPickerDialog dialog = (ColorPickerDialog) parent.payload;
        int currentColor = dialog.color;
        // The dialog's colour is compared before it is updated. The first click on a cell only
        // stores its colour and previews it if live preview is on; a second click on the same cell
        // confirms and dismisses.
        if (currentColor == color) {
            dialog.confirmColor(currentColor);
            dialog.dismiss();
            return;
        }
        dialog.color = color;
        if (dialog.livePreview) {
            dialog.applyPreview(color);
        }
    }
}
