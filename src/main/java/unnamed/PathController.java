/*
 * Keeps the stroke being drawn on a drawing view, plus a list of finished strokes, each with its
 * own path, paint and pen type. draw paints the live path and then every record over it.
 * composeResult redraws the records into a scratch bitmap, keeps only the pixels where the source
 * bitmap has alpha, and draws the result onto the target canvas. popRecord undoes the most recent
 * record, and reset clears both the records and the live path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.ArrayList;
import java.util.Iterator;

import yo.skyeraser.core.DrawingView;

public final class PathController {
    /**
     * Only values 1 and 2 change the pen paint; any other value is stored but leaves the paint as
     * it was.
     */
    public int penType;
    public final Paint basePaint;
    public final Paint maskPaint;
    public final Paint penPaint;
    public final Path path;
    public boolean dirty;
    public Cache pendingResult;
    public final PorterDuffXfermode srcXfermode;
    public final DrawingView view;
    /**
     * Kept in drawing order; popRecord takes from the end, so later strokes are undone first.
     */
    public final ArrayList<PathRecord> records = new ArrayList<>();

    public PathController(DrawingView drawingView) {
        this.view = drawingView;
        this.path = new Path();
        // Configured but never stored.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setAntiAlias(false);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint2.setAntiAlias(false);
        this.penPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.maskPaint = paint3;
        this.basePaint = new Paint();
        this.srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        new Canvas();
    }

    public final void setPenType(int i) {
        DebugLog.log("PathController", "setPenType: type=%d", Integer.valueOf(i));
        this.penType = i;
        Paint paint = this.penPaint;
        // Type 1 paints opaque red over existing pixels, type 2 clears them.
        if (i != 1) {
            if (i != 2) {
                // The type has already been stored, so for an unknown type penType and penPaint
                // can disagree.
                return;
            }
            // Color 0 is fully transparent, and SRC writes it as is, replacing the pixels under
            // the stroke.
            paint.setColor(0);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            return;
        }
        paint.setColor(-2359296);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Records are drawn after the live path, so where they overlap the records cover it.
     */
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.penPaint);
        Iterator it = this.records.iterator();
        while (it.hasNext()) {
            PathRecord pathRecord = (PathRecord) it.next();
            canvas.drawPath(pathRecord.path, pathRecord.paint);
        }
    }

    /**
     * Uses bitmap as a scratch mask and bitmap2 as the source whose alpha limits the strokes. The
     * two bitmaps need matching placement, because both are drawn at the origin.
     */
    public final void composeResult(Canvas canvas, Bitmap bitmap, Bitmap bitmap2) {
        DebugLog.log("PathController", "drawResult");
        // Clears the scratch bitmap so strokes left from an earlier call do not reappear.
        bitmap.eraseColor(0);
        Canvas canvas2 = new Canvas(bitmap);
        Paint paint = new Paint();
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        Iterator it = this.records.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PathRecord pathRecord = (PathRecord) next;
            // Copies the record's paint into a shared Paint before overriding the xfermode, so the
            // stored paint itself stays unchanged.
            paint.set(pathRecord.paint);
            paint.setXfermode(porterDuffXfermode);
            // With SRC, a later stroke overwrites earlier pixels, including transparent ones from
            // a type 2 stroke.
            canvas2.drawPath(pathRecord.path, paint);
            if (pathRecord.penType == 2) {
                // Type 2 strokes are also drawn straight onto the target canvas with their own
                // paint, so they affect it directly as well as the mask.
                canvas.drawPath(pathRecord.path, pathRecord.paint);
            }
        }
        // Keeps the stroke mask only where the original bitmap has alpha.
        canvas2.drawBitmap(bitmap2, 0.0f, 0.0f, this.maskPaint);
        // A null paint draws with default source-over blending at the origin.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    public final void popRecord() {
        DebugLog.log("PathController", "popPathRecord");
        ArrayList<PathRecord> arrayList = this.records;
        // Returning early avoids remove(-1), which would throw IndexOutOfBoundsException.
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }

    public final void reset() {
        DebugLog.log("PathController", "reset");
        // The pen type and paints are kept, so drawing after a reset uses the same pen.
        this.records.clear();
        this.path.reset();
    }
}
