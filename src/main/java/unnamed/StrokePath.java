package unnamed;

import android.graphics.Paint;

/**
 * A filled and stroked path of a vector drawable's tree (AndroidX VectorDrawableCompat's VFullPath;
 * ConfigCopy is its clip-path sibling): the stroke and fill colours, width and alphas, the trim of
 * the path (start, end, offset as fractions of its length) and the stroke's cap, join and miter
 * limit, with the defaults of a new path. The copy constructor takes the path data and name;
 * VectorGroup's copy sets the other fields from the source.
 */
public final class StrokePath extends VectorPath {
    public androidx.core.content.res.ComplexColorCompat strokeColor;
    public float strokeWidth = 0.0f;
    public androidx.core.content.res.ComplexColorCompat fillColor;
    public float strokeAlpha = 1.0f;
    public float fillAlpha = 1.0f;
    public float trimPathStart = 0.0f;
    public float trimPathEnd = 1.0f;
    public float trimPathOffset = 0.0f;
    public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    public Paint.Join strokeLineJoin = Paint.Join.MITER;
    public float strokeMiterLimit = 4.0f;

    public StrokePath() {
    }

    public StrokePath(StrokePath source) {
        super(source);
    }
}
