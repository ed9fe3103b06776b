package yo.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label of the widget settings with a small box of the chosen colour at its end (background and
 * text colour rows); setBoxColor repaints the box.
 */
public class ColorBoxTextView extends AppCompatTextView {
    private final GradientDrawable box = new GradientDrawable();

    public ColorBoxTextView(Context context) {
        this(context, null);
    }

    public ColorBoxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(24 * density);
        box.setShape(GradientDrawable.RECTANGLE);
        box.setSize(size, size);
        // A thin grey frame keeps a white or transparent box visible.
        box.setStroke(Math.max(1, Math.round(density)), 0xff888888);
        box.setColor(0);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(Math.round(8 * density));
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, box, null);
    }

    public final void setBoxColor(int color) {
        box.setColor(color);
        invalidate();
    }
}
