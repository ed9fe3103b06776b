package unnamed;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Measures a row of a forecast widget cell before it is laid out: texts (each at its own size in
 * px) and spaces (in dp) are added in order, and width is the row's width in px so far.
 */
public final class TextRowBuilder {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public int width;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextRowBuilder(Context context) {
        this.context = context;
    }

    public final void reset() {
        items.clear();
        width = 0;
    }

    public final void addSpace(int dp) {
        int px = Math.round(dp * context.getResources().getDisplayMetrics().density);
        items.add(new SpacerItem(px, 0));
        width += px;
    }

    public final void addText(int textSizePx, String text) {
        paint.setTextSize(textSizePx);
        int textWidth = (int) Math.ceil(paint.measureText(text));
        items.add(text);
        width += textWidth;
    }
}
