/*
 * Draws a path with an optional fill and an optional stroke, limited to the part between trimStart
 * and trimEnd and shifted by trimOffset. handle rebuilds sourcePath from pathData when
 * resetPending is set, or only re-trims when pathDirty is set, then clears both flags. It then
 * draws the fill, and after it the stroke, from renderPath. updateRenderPath either makes
 * renderPath the same object as sourcePath or fills a separate path with segments cut through a
 * lazily made path measure. The stroke style is cached in dashEffect and rebuilt only when
 * dashDirty is set.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimmedPathPainter extends Dispatcher {
    public InputStreamSource fillPaint;
    public float strokeWidth;
    public InputStreamSource strokePaint;
    /**
     * Start of the kept range, as a fraction of the whole path length; 0 means the path's start.
     */
    public float trimStart;
    /**
     * Added to both ends before wrapping modulo 1, so it rotates the kept range around a closed
     * path.
     */
    public float trimOffset;
    public boolean pathDirty;
    public StrokeStyle dashEffect;
    /**
     * Scratch path used only when the kept range wraps past the end; it is created on first need
     * and reused.
     */
    public PathWrapper trimmedPath;
    public float alpha = 1.0f;
    public List pathData;
    public float strokeAlpha;
    public int strokeCap;
    public int strokeJoin;
    public float miterLimit;
    public float trimEnd;
    public boolean resetPending;
    public boolean dashDirty;
    /**
     * Untrimmed geometry, rebuilt from pathData; renderPath points at this same object when no
     * trimming is needed.
     */
    public final PathWrapper sourcePath;
    public PathWrapper renderPath;
    public final Lazy2 pathMeasure;

    public TrimmedPathPainter() {
        int i = Settings2.ZERO;
        this.pathData = EmptyListHolder.INSTANCE;
        this.strokeAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.miterLimit = 4.0f;
        this.trimEnd = 1.0f;
        // Starting true makes the first handle call convert pathData (empty at first) into
        // sourcePath.
        this.resetPending = true;
        this.dashDirty = true;
        PathWrapper pathWrapperA = Paths.create();
        this.sourcePath = pathWrapperA;
        this.renderPath = pathWrapperA;
        // The measure is created on first use with mode NONE, meaning no locking, so it is meant
        // for one thread.
        this.pathMeasure = AnalyticsHolder.lazy(ThreadSafetyMode.NONE, CompositionLocalFactory.pathMeasure);
    }

    @Override // unnamed.Dispatcher
    public final void handle(PaintScope paintScope) {
        // A full reset re-trims as well, so a path change alone never leaves renderPath holding
        // the old geometry.
        if (this.resetPending) {
            DebugFlags3.toPath(this.pathData, this.sourcePath);
            updateRenderPath();
        } else if (this.pathDirty) {
            updateRenderPath();
        }
        this.resetPending = false;
        this.pathDirty = false;
        InputStreamSource inputStreamSource = this.fillPaint;
        if (inputStreamSource != null) {
            CommonHelpers.drawPath(paintScope, this.renderPath, inputStreamSource, this.alpha, null, 56);
        }
        InputStreamSource inputStreamSource2 = this.strokePaint;
        if (inputStreamSource2 != null) {
            StrokeStyle strokeStyle = this.dashEffect;
            // The cached StrokeStyle is reused across draws until a width, cap, join or miter
            // change sets dashDirty.
            if (this.dashDirty || strokeStyle == null) {
                strokeStyle = new StrokeStyle(this.strokeWidth, this.strokeCap, this.miterLimit, this.strokeJoin, 16);
                this.dashEffect = strokeStyle;
                this.dashDirty = false;
            }
            CommonHelpers.drawPath(paintScope, this.renderPath, inputStreamSource2, this.strokeAlpha, strokeStyle, 48);
        }
    }

    public final void updateRenderPath() {
        float f = this.trimStart;
        PathWrapper pathWrapper = this.sourcePath;
        // A range of exactly 0 to 1 needs no trimming, so renderPath aliases sourcePath, and
        // trimOffset is ignored in this case.
        if (f == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = pathWrapper;
            return;
        }
        PathWrapper pathWrapper2 = this.renderPath;
        // A separate renderPath is rewound and reused, and it keeps even-odd filling if it had it
        // (anything else becomes winding). If it is still the source, a new path is made so the
        // trim never writes into sourcePath.
        if (pathWrapper2 != pathWrapper) {
            Path.FillType fillType = pathWrapper2.path.getFillType();
            Path.FillType fillType2 = Path.FillType.EVEN_ODD;
            boolean z = fillType == fillType2;
            this.renderPath.path.rewind();
            PathWrapper pathWrapper3 = this.renderPath;
            if (!z) {
                fillType2 = Path.FillType.WINDING;
            }
            pathWrapper3.path.setFillType(fillType2);
        } else {
            this.renderPath = Paths.create();
        }
        Lazy2 lazy2 = this.pathMeasure;
        ((PathMeasureWrapper) lazy2.getValue()).measure.setPath(pathWrapper.path, false);
        float length = ((PathMeasureWrapper) lazy2.getValue()).measure.getLength();
        float f2 = this.trimStart;
        float offset = this.trimOffset;
        // Example with length 100, trimStart 0.25, trimEnd 0.75 and trimOffset 0.5: f3 is 75 and
        // f4 is (1.25 % 1) × 100 = 25. Because f3 > f4, the range wraps into 75..100 plus 0..25. A
        // trimEnd of exactly 1 with no offset gives f4 = 0, which also takes the wrap branch, with
        // an empty second part.
        float f3 = ((f2 + offset) % 1.0f) * length;
        float f4 = ((this.trimEnd + offset) % 1.0f) * length;
        // the trimmed range wraps past the end, so it is built from two segments
        if (f3 > f4) {
            PathWrapper pathWrapper4 = this.trimmedPath;
            if (pathWrapper4 == null) {
                pathWrapper4 = Paths.create();
                this.trimmedPath = pathWrapper4;
            }
            // The scratch path is cleared before each segment, so each addPath appends only that
            // one segment.
            pathWrapper4.reset();
            ((PathMeasureWrapper) lazy2.getValue()).getSegment(f3, length, pathWrapper4);
            CommonUtils.addPath(this.renderPath, pathWrapper4);
            pathWrapper4.reset();
            ((PathMeasureWrapper) lazy2.getValue()).getSegment(0.0f, f4, pathWrapper4);
            CommonUtils.addPath(this.renderPath, pathWrapper4);
            return;
        }
        ((PathMeasureWrapper) lazy2.getValue()).getSegment(f3, f4, this.renderPath);
    }

    @Override
    public final String toString() {
        // Describes the untrimmed sourcePath, not the trimmed renderPath.
        return this.sourcePath.toString();
    }
}
