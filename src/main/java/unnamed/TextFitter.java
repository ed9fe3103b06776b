/*
 * Finds the largest text size at which the text fits maxHeight minus padding on both sides, and
 * maxWidth if that is positive. It returns that size with top and bottom offsets in a DirtyRect. A
 * Paint measures the glyph bounds, and a TextView the fields own is measured to find the space it
 * adds above and below those bounds. Each call overwrites the stored arguments, so the fitter
 * holds only the latest request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextFitter {
    public int maxWidth;
    public int maxHeight;
    public int padding;
    public final TextView textView;
    public String text;

    public TextFitter(Context context) {
        this.textView = new TextView(context);
        this.textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.text = "";
    }

    public final DirtyRect fitText(int maxWidth, int maxHeight, int padding, String text) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.text = text;
        this.padding = padding;
        int height = this.maxHeight;
        int pad = this.padding;
        // Height must exceed the padding and be positive; otherwise an IllegalStateException is
        // thrown.
        if (height <= pad) {
            Checks.throwIllegalState(StringConcat.withTwoInts("Padding ", pad, height, " is greater than height "));
            return null;
        }
        if (height <= 0) {
            Checks.throwIllegalState(StringConcat.withInt(height, "Height holds incorrect value "));
            return null;
        }
        // The search starts at half the height. For example, with height 40 and padding 5 it
        // starts at 20 against an available 30.
        int textSize = height / 2;
        int doublePadding = pad * 2;
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        Rect fittedBounds = new Rect();
        int fittedSize = textSize;
        // step the size until the text bounds reach the available height
        if (rect.height() <= (this.maxHeight - doublePadding < 0 ? 0 : this.maxHeight - doublePadding)) {
            // Grows by 1 while the bounds are shorter than the space. It ends with fittedSize one
            // below the size that reached the limit and fittedBounds holding its bounds. Blank
            // text skips the loop, leaving fittedBounds empty, and growing past 100000 fails.
            while (!this.text.trim().isEmpty() && rect.height() < (this.maxHeight - doublePadding < 0 ? 0 : this.maxHeight - doublePadding)) {
                fittedBounds.set(rect);
                int nextSize = textSize + 1;
                paint.setTextSize(nextSize);
                paint.getTextBounds(this.text, 0, this.text.length(), rect);
                if (textSize >= 100000) {
                    Checks.fail("Check failed.");
                    return null;
                }
                fittedSize = textSize;
                textSize = nextSize;
            }
        } else {
            // Shrinks by 1 until the newest size fits. fittedSize ends one step above that size:
            // if 17 is the first size to fit, it holds 18. A size that reaches 0 fails.
            while (rect.height() > (this.maxHeight - doublePadding < 0 ? 0 : this.maxHeight - doublePadding)) {
                fittedBounds.set(rect);
                int nextSize = textSize - 1;
                paint.setTextSize(nextSize);
                paint.getTextBounds(this.text, 0, this.text.length(), rect);
                if (textSize <= 0) {
                    DebugLog.reportError("error");
                }
                if (textSize <= 0) {
                    Checks.fail("Check failed.");
                    return null;
                }
                fittedSize = textSize;
                textSize = nextSize;
            }
        }
        float size = fittedSize;
        this.textView.setTextSize(0, size);
        this.textView.setText(this.text);
        this.textView.measure(0, 0);
        int offset = this.padding;
        // fittedBounds.top is negative above the baseline, so topInset is the view's space above
        // the ink and bottomInset the space below it. Their removal leaves the ink height.
        int topInset = this.textView.getBaseline() - (-fittedBounds.top);
        int bottomInset = this.textView.getMeasuredHeight() - (this.textView.getBaseline() + fittedBounds.bottom);
        int textHeight = (this.textView.getMeasuredHeight() - topInset) - bottomInset;
        if (textHeight > this.maxHeight - doublePadding) {
            // Shrinks by 1 while the measured ink height still exceeds the space, re-measuring
            // each time; reaching 0 fails.
            while (textHeight > this.maxHeight - doublePadding) {
                fittedSize--;
                float smallerSize = fittedSize;
                paint.setTextSize(smallerSize);
                paint.getTextBounds(this.text, 0, this.text.length(), fittedBounds);
                this.textView.setTextSize(0, smallerSize);
                this.textView.measure(0, 0);
                topInset = this.textView.getBaseline() - (-fittedBounds.top);
                bottomInset = this.textView.getMeasuredHeight() - (this.textView.getBaseline() + fittedBounds.bottom);
                textHeight = ((this.textView.getMeasuredHeight() - topInset) - bottomInset) - doublePadding;
                if (fittedSize <= 0) {
                    Checks.fail("Check failed.");
                    return null;
                }
            }
        }
        int measuredWidth = this.textView.getMeasuredWidth();
        int widthLimit = this.maxWidth;
        // A width limit of 0 or less disables the width check; otherwise the size shrinks until
        // the view's measured width fits.
        if (widthLimit > 0 && measuredWidth > widthLimit) {
            while (measuredWidth > this.maxWidth) {
                fittedSize--;
                float smallerSize = fittedSize;
                paint.setTextSize(smallerSize);
                paint.getTextBounds(this.text, 0, this.text.length(), fittedBounds);
                this.textView.setTextSize(0, smallerSize);
                this.textView.measure(0, 0);
                topInset = this.textView.getBaseline() - (-fittedBounds.top);
                bottomInset = this.textView.getMeasuredHeight() - (this.textView.getBaseline() + fittedBounds.bottom);
                measuredWidth = this.textView.getMeasuredWidth();
                this.textView.getMeasuredHeight();
                if (fittedSize <= 0) {
                    Checks.fail("Check failed.");
                    return null;
                }
            }
        }
        DirtyRect dirtyRect = new DirtyRect(2);
        // The offsets subtract the view's inner space and add the padding, so the top and bottom
        // of the ink land at the padding.
        dirtyRect.top = -topInset + offset;
        dirtyRect.textSize = fittedSize;
        dirtyRect.bottom = -bottomInset + offset;
        return dirtyRect;
    }
}
