package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * The span StreamingEditText puts on each newly appended word (leanback's StreamingTextView
 * DottySpan): the word is drawn as a row of the edit text's dot bitmaps, one slice of two dot
 * widths per step, and only as far as the stream position has reached. The word's first character
 * seeds the dots' alpha and shape, so a word keeps the same look on every redraw.
 */
public final class CharacterSpan extends ReplacementSpan {
    public final StreamingEditText owner;
    public final int character;
    public final int position;

    public CharacterSpan(StreamingEditText owner, char character, int position) {
        this.owner = owner;
        this.character = character;
        this.position = position;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        StreamingEditText owner = this.owner;
        int width = (int) paint.measureText(text, start, end);
        Bitmap oneDot = owner.startBitmap;
        Bitmap twoDot = owner.endBitmap;
        int dotWidth = oneDot.getWidth();
        int sliceWidth = dotWidth * 2;
        int sliceCount = width / sliceWidth;
        int offset = (width % sliceWidth) / 2;
        boolean rtl = owner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        owner.random.setSeed(this.character);
        int oldAlpha = paint.getAlpha();
        for (int i = 0; i < sliceCount && this.position + i < owner.streamPosition; i++) {
            int left = i * sliceWidth + offset + dotWidth / 2;
            int dotLeft = rtl ? (int) x + width - left - dotWidth : (int) x + left;
            paint.setAlpha((owner.random.nextInt(4) + 1) * 63);
            if (owner.random.nextBoolean()) {
                canvas.drawBitmap(twoDot, dotLeft, y - twoDot.getHeight(), paint);
            } else {
                canvas.drawBitmap(oneDot, dotLeft, y - oneDot.getHeight(), paint);
            }
        }
        paint.setAlpha(oldAlpha);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }
}
