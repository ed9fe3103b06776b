package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import yo.app.R;

/**
 * The colour picker dialog of the colour-picker library copy (jaredrummler's ColorPickerDialog):
 * a grid of preset colours (paletteAdapter), a row of shades of the pending colour (shadesLayout),
 * a transparency slider with its percent text, and a hex edit text. color is the pending colour;
 * picking it a second time confirms it to the activity, which implements the served
 * ColorPickerDialogListener.
 */
public final class ColorPickerDialog extends DialogFragment {
    /** The pending colour, ARGB. */
    public int color;
    public ColorGridAdapter paletteAdapter;
    public LinearLayout shadesLayout;
    public TextView transparencyText;
    public EditText editText;
    /** Whether a newly picked colour shows its shades row (the library's showColorShades). */
    public boolean livePreview;

    /**
     * Hands the colour to the activity's listener under the dialog id the dialog's arguments carry
     * ("id"); an activity that is no ColorPickerDialogListener is an error.
     */
    public final void confirmColor(int color) {
        int dialogId = getArguments().getInt("id");
        if (getActivity() instanceof ColorPickerDialogListener) {
            ((ColorPickerDialogListener) getActivity()).onColorSelected(dialogId, color);
        } else {
            throw new IllegalStateException("The activity must implement ColorPickerDialogListener");
        }
    }

    /**
     * Shows the twelve shades of the colour in the shades row: the first time it inflates one
     * swatch per shade (square or circle after the "colorShape" argument), later it only recolours
     * them and clears their selection.
     */
    public final void applyPreview(int color) {
        int[] colorShades = getColorShades(color);
        if (this.shadesLayout.getChildCount() != 0) {
            for (int i = 0; i < this.shadesLayout.getChildCount(); ++i) {
                FrameLayout layout = (FrameLayout) this.shadesLayout.getChildAt(i);
                ColorPanelView panelView = (ColorPanelView) layout.findViewById(R.id.cpv_color_panel_view);
                ImageView imageView = (ImageView) layout.findViewById(R.id.cpv_color_image_view);
                panelView.setColor(colorShades[i]);
                panelView.setTag(false);
                imageView.setImageDrawable(null);
            }
            return;
        }
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.cpv_item_horizontal_padding);
        int layoutResId = getArguments().getInt("colorShape") == 0 ? R.layout.cpv_color_item_square : R.layout.cpv_color_item_circle;
        for (final int colorShade : colorShades) {
            View view = View.inflate(getActivity(), layoutResId, null);
            final ColorPanelView panelView = (ColorPanelView) view.findViewById(R.id.cpv_color_panel_view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) panelView.getLayoutParams();
            params.leftMargin = params.rightMargin = horizontalPadding;
            panelView.setLayoutParams(params);
            panelView.setColor(colorShade);
            this.shadesLayout.addView(view);
            panelView.post(new Runnable() {
                @Override
                public void run() {
                    panelView.setColor(colorShade);
                }
            });
            // A first tap selects the shade, a second one confirms it (DispatchClickListener kind 0).
            panelView.setOnClickListener(new DispatchClickListener(0, ColorPickerDialog.this, panelView));
            panelView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    panelView.showHint();
                    return true;
                }
            });
        }
    }

    /** Twelve shades, from 90% toward white down to 77.5% toward black. */
    private int[] getColorShades(int color) {
        return new int[]{
                shadeColor(color, 0.9), shadeColor(color, 0.7), shadeColor(color, 0.5),
                shadeColor(color, 0.333), shadeColor(color, 0.166), shadeColor(color, -0.125),
                shadeColor(color, -0.25), shadeColor(color, -0.375), shadeColor(color, -0.5),
                shadeColor(color, -0.675), shadeColor(color, -0.7), shadeColor(color, -0.775)};
    }

    /**
     * Moves each channel the given fraction toward white (percent above 0) or black (below 0),
     * keeping the alpha.
     */
    private int shadeColor(int color, double percent) {
        String hex = String.format("#%06X", 0xFFFFFF & color);
        long f = Long.parseLong(hex.substring(1), 16);
        double t = percent < 0 ? 0 : 255;
        double p = percent < 0 ? percent * -1 : percent;
        long r = f >> 16;
        long g = f >> 8 & 0xFF;
        long b = f & 0xFF;
        return Color.argb(Color.alpha(color), (int) (Math.round((t - r) * p) + r),
                (int) (Math.round((t - g) * p) + g), (int) (Math.round((t - b) * p) + b));
    }
}
