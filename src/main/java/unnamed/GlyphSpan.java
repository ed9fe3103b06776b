/*
 * A ReplacementSpan that draws one glyph from the rasterizer's repository font, sized to the line
 * height of the surrounding paint. getSize must run first: it derives the scale from the paint's
 * ascent/descent and the glyph's stored height, then stores the scaled advance. draw uses that
 * advance for the background rectangle and draws the glyph's two chars with the repository
 * typeface. Where other character styles cover the range, their draw state is applied to a reused
 * TextPaint before drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
    public final GlyphEntry rasterizer;
    public final Paint.FontMetricsInt fontMetrics;
    public float scale;
    public short scaledAdvance;
    public TextPaint textPaint;

    public GlyphSpan(GlyphEntry rasterizer) {
      this.fontMetrics = new Paint.FontMetricsInt();
      // -1 marks the advance as not yet measured by getSize.
      this.scaledAdvance = (short)-1;
      this.scale = 1.0F;

      Platform.checkNotNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      TextPaint spanPaint = null;
      if (text instanceof Spanned) {
        Spanned spanned = (Spanned)text;
        CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
        // The span's own paint is used when nothing else covers the range, or when this span is
        // the only style. Otherwise a copy of the paint gets every non-metric style applied, for
        // example another span's colour.
        if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
          // A single TextPaint is cached and reused across draws. set(paint) overwrites whatever
          // it held from the previous call.
          TextPaint cachedPaint = this.textPaint;
          if (cachedPaint == null) {
            cachedPaint = new TextPaint();
            this.textPaint = cachedPaint;
          }

          cachedPaint.set(paint);
          int i = 0;

          for(int length = spans.length; i < length; ++i) {
            CharacterStyle style = spans[i];
            if (!(style instanceof MetricAffectingSpan)) {
              style.updateDrawState(cachedPaint);
            }
          }

          spanPaint = cachedPaint;
        } else if (paint instanceof TextPaint) {
          spanPaint = (TextPaint)paint;
        }
      } else if (paint instanceof TextPaint) {
        spanPaint = (TextPaint)paint;
      }

      // A background colour is painted as a filled rectangle scaledAdvance wide, from top to
      // bottom. Colour and style are restored afterwards, so the glyph draws with the original
      // settings.
      if (spanPaint != null && spanPaint.bgColor != 0) {
        float right = (float)this.scaledAdvance + x;
        int color = spanPaint.getColor();
        Paint.Style style = spanPaint.getStyle();
        spanPaint.setColor(spanPaint.bgColor);
        spanPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, (float)top, right, (float)bottom, spanPaint);
        spanPaint.setStyle(style);
        spanPaint.setColor(color);
      }

      // EmojiCompat.get() throws if EmojiCompat has not been initialised. The value it returns is
      // not used.
      androidx.emoji2.text.EmojiCompat.get();
      Paint drawPaint = spanPaint != null ? spanPaint : paint;
      GlyphEntry rasterizer = this.rasterizer;
      MultiPanelController helper = rasterizer.repository;
      Typeface typeface = (Typeface)helper.fourth;
      // The typeface is swapped only for this drawText and then restored, so a paint shared with
      // the caller keeps its own typeface.
      Typeface previousTypeface = drawPaint.getTypeface();
      drawPaint.setTypeface(typeface);
      // Each glyph takes two consecutive chars in the array, so index 5 reads chars 10 and 11.
      canvas.drawText((char[])helper.second, rasterizer.index * 2, 2, x, (float)y, drawPaint);
      drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      paint.getFontMetricsInt(metrics);
      // This is the line height taken from the paint. For example, ascent -30 and descent 8 give
      // 38.
      float height = (float)Math.abs(metrics.descent - metrics.ascent) * 1.0F;
      GlyphEntry rasterizer = this.rasterizer;
      GlyphMetadataTable table = rasterizer.getMetadataItem();
      // Field slot 14 holds the glyph height. If the field is absent (offset 0), the height reads
      // as 0.
      int offset = table.fieldOffset(14);
      short glyphHeight;
      if (offset != 0) {
        glyphHeight = table.getBuffer().getShort(offset + table.getPosition());
      } else {
        glyphHeight = 0;
      }

      // For example, a line height of 38 over a glyph height of 19 gives a scale of 2.0.
      scale = height / (float)glyphHeight;
      table = rasterizer.getMetadataItem();
      offset = table.fieldOffset(14);
      if (offset != 0) {
        table.getBuffer().getShort(offset + table.getPosition());
      }

      GlyphMetadataTable table2 = rasterizer.getMetadataItem();
      // Field slot 12 holds the glyph width, which is read the same way as the height.
      int widthOffset = table2.fieldOffset(12);
      short glyphWidth;
      if (widthOffset != 0) {
        glyphWidth = table2.getBuffer().getShort(widthOffset + table2.getPosition());
      } else {
        glyphWidth = 0;
      }

      // The width is scaled and truncated: a width of 24 at scale 2.0 gives an advance of 48.
      scaledAdvance = (short)(int)((float)glyphWidth * scale);
      // The paint's own metrics are copied into the caller's, so the line keeps the paint's ascent
      // and descent.
      if (fontMetrics != null) {
        fontMetrics.ascent = metrics.ascent;
        fontMetrics.descent = metrics.descent;
        fontMetrics.top = metrics.top;
        fontMetrics.bottom = metrics.bottom;
      }

      return this.scaledAdvance;
    }
}
