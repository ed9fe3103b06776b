package unnamed;

import android.content.Context;
import android.graphics.Paint;

/**
 * Fits the small clock widget's texts into their rows (ClockSmallExtendedWidgetController): a
 * row of the given height keeps the given padding above and below the text, so the text size is
 * what is left between them. With a width above 0 the sample text must also fit that width: a
 * wider sample shrinks the size in proportion, and half of the height it frees goes to each
 * padding, so the text stays vertically centred in the same row. A width of 0 means no limit.
 */
public final class ClockTextMetrics {
    public final Context context;
    public final Paint paint;

    public ClockTextMetrics(Context context) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final ClockTextSize measure(int width, int height, int padding, String sample) {
        int space = Math.max(0, height - padding * 2);
        int textSize = space;
        if (width > 0 && textSize > 0) {
            Paint paint = this.paint;
            paint.setTextSize(textSize);
            float sampleWidth = paint.measureText(sample);
            if (sampleWidth > width) {
                textSize = (int) (textSize * (width / sampleWidth));
            }
        }
        ClockTextSize size = new ClockTextSize();
        size.textSize = textSize;
        int freed = space - textSize;
        size.paddingTop = padding + freed / 2;
        size.paddingBottom = padding + (freed - freed / 2);
        return size;
    }
}
