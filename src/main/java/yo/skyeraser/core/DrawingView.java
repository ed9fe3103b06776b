/*
 * A custom Android View that shows a photo and lets the user paint marker strokes that build an
 * erase mask over it. The strokes live in several photo-sized offscreen bitmaps. resultMask holds
 * committed strokes. editorCache overlays resultMask with the color kill mask placed underneath
 * it. drawCache is the photo with that overlay at 70% alpha, and it is the only bitmap onDraw
 * blits. Each touch first goes to the zoom/pan controller; only events it does not claim reach
 * drawing. In drawing, a tap in SELECT_SKY_PIXEL picks a seed pixel and posts it to the color kill
 * controller; otherwise a PathController path grows until ACTION_UP saves it and
 * onPathDrawingFinished decides whether to keep it. setPhoto must run before any drawing, and
 * recycle releases the bitmaps and stops the color kill worker thread.
 */
package yo.skyeraser.core;

import unnamed.CrashlyticsReporter;

import unnamed.DebugLog;
import unnamed.Checks;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.BitmapUtils;
import unnamed.EditorFragment;
import unnamed.LocaleManager;
import unnamed.CrashReporter;
import unnamed.MathUtils;
import unnamed.Logger2;
import unnamed.ViewBridge;
import unnamed.Registry;
import unnamed.DrawingViewGestureListener;
import unnamed.PathRecord;
import unnamed.DirtyRect;
import unnamed.IntTriple;
import unnamed.PathController;
import unnamed.ColorKillerUiCallback;
import unnamed.ColorKillController;
import unnamed.OnEditEventListener;
import unnamed.ProfileInstallerCallback;
import unnamed.Cache;
import unnamed.CanvasZoomPanController;
import unnamed.MagnifierDrawable;
import unnamed.AppContainer;

import yo.lib.skyeraser.colorkill.ColorKiller;

/**
 * State is kept in public fields, and the helpers built in the constructor receive this view.
 * onTouchEvent reads and writes the controllers' fields directly rather than through methods.
 */
public class DrawingView extends View {
    private static final String TAG = "DrawingView";

    public static final int INITIAL_ROTATION = 0;

    /**
     * Photo bounds in bitmap coordinates, set by setPhoto; getPhotoScale maps it through
     * drawMatrix to find the on-screen photo size.
     */
    public RectF photoRect;
    /**
     * Degrees of rotation. An odd number of quarter turns (rotation / 90 % 2 != 0) swaps width and
     * height in createRotatedResult. That method translates only 90, 180 and 270.
     */
    public int rotation;
    public boolean modified;
    /**
     * Bytes that restoreRedBuffer rebuilds resultMask from; when null, restoreRedBuffer only
     * clears the mask.
     */
    public byte[] resultMaskBytes;
    /**
     * Photo with editorCache drawn over it at 70% alpha; onDraw draws exactly this bitmap under
     * drawMatrix.
     */
    public Bitmap drawCache;
    /**
     * Transparent overlay: resultMask strokes with the color kill mask drawn beneath them, rebuilt
     * by buildDrawCache.
     */
    public Bitmap editorCache;
    public Bitmap photo;
    /**
     * Scratch bitmap for the live stroke in color kill mode, erased at every ACTION_DOWN.
     */
    public Bitmap strokeBitmap;
    public Canvas editorCanvas;
    public Canvas drawCanvas;
    public Canvas strokeCanvas;
    /**
     * Bytes that resetChanges rebuilds resultMask from; when null, resetChanges drops resultMask
     * entirely.
     */
    public byte[] redBufferBytes;
    public Bitmap currentRedBuffer;
    public BrushType brushType;
    public int viewWidth;
    /**
     * Reference size that getPhotoScale divides by the mapped photo width or height.
     */
    public int viewSize;
    public ColorKillerUiCallback colorKillerUiCallback;
    /**
     * Not assigned by the constructor. getPenStrokeWidth reads display density through it, so
     * setContext must be called before the first stroke.
     */
    public Context context;
    public OnEditEventListener onEditEventListener;

    /**
     * Gate for onDraw, onTouchEvent and buildDrawCache. setPhoto sets it; recycle, and
     * setResultMask(null), clear it.
     */
    public boolean photoLoaded = false;

    /**
     * onDraw concatenates drawMatrix, and touches are mapped back through invertedDrawMatrix. The
     * two must stay inverses for strokes to land under the finger.
     */
    public Matrix drawMatrix = new Matrix();
    public Matrix invertedDrawMatrix = new Matrix();

    public State state = State.SIMPLE_EDIT;
    /**
     * Only stored and returned in this class; the default is 2.
     */
    public int colorKillerMode = 2;
    public boolean touchEnabled = true;

    /**
     * Appended by pushUndoRecord and cleared by resetChanges. Records whose extra holds a
     * PathRecord can be replayed by drawUndoRecords.
     */
    public final LinkedList<UndoRecord> undoStack = new LinkedList<>();

    /**
     * Committed stroke mask. Blue strokes are painted into it directly, and commitColorKill merges
     * the color kill mask into it. It is null until setPhoto runs.
     */
    public Bitmap resultMask = null;
    public Canvas resultMaskCanvas = null;

    /**
     * Retargeted to the color kill mask bitmap on each ACTION_DOWN, so accepted strokes drawn
     * through it in onPathDrawingFinished land in that mask.
     */
    public final Canvas pendingCanvas = new Canvas();

    /**
     * True while events go to drawing. The first zoom event cancels the live path and clears it,
     * so the cancel runs once per gesture rather than for every move.
     */
    public boolean pathActive;
    public boolean undoInProgress;
    /**
     * Copied into the recordId of undo records pushed for strokes made while a color kill mask
     * exists.
     */
    public int recordCounter;
    /**
     * Used as a lock: block() waits until open, close() takes it, and open() releases it.
     * buildDrawCache and restoreRedBuffer hold it while they read or replace resultMask, so a
     * half-swapped mask is never drawn.
     */
    public final ConditionVariable bitmapLock;
    public DirtyRect dirtyRect;
    public DirtyRect photoPadding;
    public final PathController pathController;
    /**
     * Chosen once from a boolean resource; onDraw fills the whole view with it before drawing the
     * photo.
     */
    public final int backgroundColor;

    /**
     * DST_OVER draws the color kill mask underneath whatever is already in editorCache, so
     * existing strokes stay on top.
     */
    public final Paint colorKillPaint;
    /**
     * Bitmap filtering smooths the photo when drawCache is rebuilt from it.
     */
    public final Paint photoPaint;
    public final Paint hintPaint;
    public final Paint blendPaint;
    public final Paint editorPaint;
    public final Paint drawPaint;

    public ColorKillController colorKillController;
    /**
     * Holds the magnifier drawable. onDraw shows its redoRecord when non-null, and onTouchEvent
     * sets and clears that field.
     */
    public DrawingViewState viewState;
    public final CanvasZoomPanController zoomPanController;

    /**
     * Builds the paints and the helper objects. It also starts a dedicated HandlerThread for the
     * color kill controller, which runs until recycle quits its looper.
     */
    public DrawingView(Context context, AttributeSet a) {
        super(context, a, 0);
        Paint constDrawPaint = new Paint();
        pathActive = true;
        recordCounter = 0;
        // Created open, so the first block() in buildDrawCache returns at once.
        bitmapLock = new ConditionVariable(true);
        dirtyRect = new DirtyRect(0, 0, 0, 0);

        // Must exist before setBrushType below, because RED_PEN calls
        // pathController.setPenType(1).
        pathController = new PathController(this);

        // boolean resource selecting the dark background
        backgroundColor = context.getResources().getBoolean(2131034121) ? 0xFF202124 : 0xFFFFFFFF;

        //  Color kill Paint
        colorKillPaint = new Paint();
        colorKillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // State is still SIMPLE_EDIT here, so this only selects pen type 1 and stores the brush.
        setBrushType(BrushType.RED_PEN);

        photoPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        photoPaint.setAntiAlias(false);

        hintPaint = new Paint();
        hintPaint.setAlpha(0xb4); // 70%
        hintPaint.setAntiAlias(false);

        blendPaint = new Paint();
        blendPaint.setAlpha(0xb4); // 70%
        blendPaint.setAntiAlias(false);
        blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        constDrawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        editorPaint = new Paint();
        editorPaint.setAlpha(0xb4); // 70%
        editorPaint.setAntiAlias(false);

        drawPaint = new Paint();
        drawPaint.setAntiAlias(false);

        // The Cache's target is this view; onTouchEvent casts pendingResult.target back to
        // DrawingView on DOWN and UP.
        pathController.pendingResult = new Cache(this, 11);

        ColorKillController controller = new ColorKillController();
        controller.lastTime = 0L;
        controller.lastX = 0.0F;
        controller.lastY = 0.0F;
        controller.maskStack = new ArrayList<>();
        controller.drawingView = this;
        // The color killer receives the value from getMaskColor.
        controller.colorKiller = new ColorKiller(getMaskColor());
        HandlerThread thread = new HandlerThread("ColorKillController handler thread");
        thread.start();
        // The worker handler runs on the new thread's looper. The handler on the next line uses
        // the looper of the thread running this constructor, which is normally the UI thread.
        controller.workerHandler = new Handler(thread.getLooper(), controller);
        controller.mainHandler = new Handler(controller);
        (controller.maskLock = new ConditionVariable()).open();
        colorKillController = controller;
        // onTouchEvent reaches colorKillerUiCallback through this wrapper when a seed pixel is
        // picked.
        controller.editorRef = new DrawingViewCallback(this);

        viewState = new DrawingViewState(this);

        zoomPanController = new CanvasZoomPanController(context);
        // The same kind of gesture listener is installed for both views of the zoom/pan
        // controller, each bound to this view.
        zoomPanController.activeView = new DrawingViewGestureListener(this);
        zoomPanController.primaryView = new DrawingViewGestureListener(this);
    }

    /**
     * Private: outside callers change state only through setBrushType and the enter/exit/reset
     * methods.
     */
    private void setState(State state) {
        DebugLog.log(TAG, "setState: state=%s, prev=%s", state, this.state);
        this.state = state;
    }

    /**
     * Always 0 here, so the padding offsets used in touch mapping, the magnifier and the
     * photo-bounds test leave coordinates unchanged.
     */
    public int getPaddingX() {
        return 0;
    }

    public int getPaddingY() {
        return 0;
    }

    /**
     * Recomposes editorCache from resultMask and the color kill mask, then rebuilds drawCache.
     * Call it after any change that the live stroke preview did not draw.
     */
    public final void buildDrawCache() {
        DebugLog.log(TAG, "buildDrawCache");
        // Created lazily on the first call, shaped like photo, so photo must already be set;
        // setPhoto calls this after assigning it.
        if (editorCache == null) {
            editorCache = BitmapUtils.createBlankLike(photo);
            editorCanvas = new Canvas(editorCache);
        }

        // The early return comes after the allocation, so editorCanvas exists even while no photo
        // is loaded.
        if (!photoLoaded) {
            DebugLog.log(TAG, "buildEditorCache: photo recycled or null!!!");
            return;
        }
        // Build cache of current saved strokes.
        // Do this for better performance.
        editorCache.eraseColor(Color.TRANSPARENT);
        // block() waits for the lock and close() takes it; open() at the end releases it. Without
        // this, restoreRedBuffer could recycle resultMask while it is being drawn.
        bitmapLock.block();
        bitmapLock.close();
        editorCanvas.drawBitmap(resultMask, 0, 0, null);
        Bitmap maskBitmap = colorKillController.maskBitmap;
        if (maskBitmap != null) {
            editorCanvas.drawBitmap(maskBitmap, 0, 0, colorKillPaint);
        }
        // drawCache is cleared and redrawn from scratch: the photo first, then the overlay at
        // editorPaint's 70% alpha.
        drawCache.eraseColor(Color.TRANSPARENT);
        drawCanvas.drawBitmap(photo, 0, 0, photoPaint);
        drawCanvas.drawBitmap(editorCache, 0, 0, editorPaint);
        bitmapLock.open();
    }

    public final void resetToSimpleEdit() {
        setState(State.SIMPLE_EDIT);
        setBrushType(BrushType.RED_PEN);
    }

    public Bitmap getDrawCache() {
        return drawCache;
    }

    public Matrix getInvertedDrawMatrix() {
        return invertedDrawMatrix;
    }

    /**
     * Replays only the trailing run of records with a path. For a stack [A(no path), B(path),
     * C(path)], the backward walk stops at A, the start index becomes 1, and B then C are drawn in
     * push order. If the last record has no path, nothing is drawn.
     */
    public final void drawUndoRecords(Canvas canvas) {
        // Start of the trailing run of records that carry a path
        int undoRecordStart = -1;
        if (!undoStack.isEmpty()) {
            int i = undoStack.size() - 1;
            while (i >= 0 && undoStack.get(i).extra != null) {
                undoRecordStart = i;
                i--;
            }
        }
        if (undoRecordStart >= 0) {
            for (int u = undoRecordStart; u < undoStack.size(); u++) {
                PathRecord pathRecord = undoStack.get(u).extra;
                canvas.drawPath(pathRecord.path, pathRecord.paint);
            }
        }
    }

    /**
     * Builds the final image in the rotated orientation. Pixels covered by the masks are cut out
     * of the photo and left transparent, and all other pixels keep the photo.
     */
    public final Bitmap createRotatedResult() {
        Bitmap source = photo;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int actualWidth = sourceWidth;
        int actualHeight = sourceHeight;

        // For example, a 4000x3000 photo at 90 or 270 degrees gives a 3000x4000 result.
        if (rotation / 90 % 2 != 0) {
            actualWidth = sourceHeight;
            actualHeight = sourceWidth;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        resultBitmap.eraseColor(Color.TRANSPARENT);

        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);

        // setRotate alone moves the image off the bitmap. At 90 degrees a point (x, y) goes to
        // (-y, x), so x spans [-h, 0] and shifting by h brings it back to [0, h]. At 270 degrees
        // (x, y) goes to (y, -x), so y is shifted by w. At 180 degrees both axes are shifted.
        if (rotation == 90) {
            matrix.postTranslate(source.getHeight(), 0f);
        } else if (rotation == 270) {
            matrix.postTranslate(0f, source.getWidth());
        } else if (rotation == 180) {
            matrix.postTranslate(source.getWidth(), source.getHeight());
        }

        Canvas rotatedCanvas = new Canvas(resultBitmap);
        rotatedCanvas.concat(matrix);

        Paint rotationPaint = new Paint();
        // SRC_OUT keeps the photo only where the destination is transparent and clears the
        // destination. This is why the masks are drawn first and the photo last.
        rotationPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        rotatedCanvas.drawBitmap(resultMask, 0, 0, null);
        if (colorKillController.maskBitmap != null) {
            // editorCache is cleared and passed to composeResult as scratch space, so its overlay
            // is gone afterwards until buildDrawCache refills it.
            editorCache.eraseColor(Color.TRANSPARENT);
            Bitmap bitmap = editorCache;
            Bitmap mask = colorKillController.maskBitmap;
            pathController.composeResult(rotatedCanvas, bitmap, mask);
        }
        rotatedCanvas.drawBitmap(source, 0, 0, rotationPaint);
        return resultBitmap;
    }

    public final void pushUndoRecord(UndoRecord r) {
        DebugLog.log(TAG, "pushUndoRecord: %s", r);
        undoStack.add(r);
    }

    /**
     * Discards all color kill masks, path records and undo records, then restores resultMask from
     * redBufferBytes or drops it. resultMaskCanvas must already exist, so setPhoto has to have
     * run.
     */
    public final void resetChanges() {
        DebugLog.log(TAG, "resetChanges");
        colorKillController.maskStack.clear();
        pathController.records.clear();
        undoStack.clear();

        if (redBufferBytes != null) {
            BitmapUtils.recycle(resultMask);
            resultMask = BitmapUtils.fromBytes(redBufferBytes);
            resultMaskCanvas.setBitmap(resultMask);
        } else {
            BitmapUtils.recycle(resultMask);
            resultMask = null;
            resultMaskCanvas.setBitmap(null);
        }
    }

    /**
     * resultMask must be non-null. It is cleared first, so with no saved bytes the result is an
     * empty mask; otherwise the bitmap is swapped under bitmapLock.
     */
    public final void restoreRedBuffer() {
        DebugLog.log(TAG, "restoreRedBuffer");
        long t = System.currentTimeMillis();
        resultMask.eraseColor(Color.TRANSPARENT);
        if (resultMaskBytes == null) {
            return;
        }
        bitmapLock.block();
        bitmapLock.close();
        BitmapUtils.recycle(resultMask);
        resultMask = BitmapUtils.fromBytes(resultMaskBytes);
        resultMaskCanvas.setBitmap(resultMask);
        bitmapLock.open();
        DebugLog.log(TAG, "restoreRedBuffer: finished in %d ms", System.currentTimeMillis() - t);
    }

    /**
     * Returns 0 unless a color kill mask exists. Otherwise it sums, for each pen type 1 (red)
     * record, its stroke width plus its measured length. For example, red strokes of width 20 with
     * lengths 100 and 0 give 20 + 100 + 20 = 140.
     */
    public int getColorKillRedPathLength() {
        if (colorKillController.hasMaskBitmap()) {
            ArrayList<PathRecord> records = pathController.records;
            DebugLog.trace("PathController", "getRedPathLength: stack size=%d", records.size());
            if (!records.isEmpty()) {
                int length = 0;
                for (int i = 0; i < records.size(); i++) {
                    PathRecord record = records.get(i);
                    if (record.penType == 1) {
                        Path path = record.path;
                        Paint paint = record.paint;
                        PathMeasure measure = new PathMeasure(path, false);
                        float pathLen = measure.getLength();
                        // The compound assignment truncates to int after each addition, so
                        // fractional widths and lengths are dropped.
                        length += paint.getStrokeWidth();
                        if (pathLen > 0) {
                            length += pathLen;
                        }
                    }
                }
                DebugLog.trace("PathController", "getRedPathLength: result=%d", length);
                return length;
            }
        }
        return 0;
    }

    public int getColorKillerMode() {
        return this.colorKillerMode;
    }

    /**
     * Keeps the on-screen width near 50 dp whatever the zoom. At density 2, zoom 1 gives 100 and
     * zoom 4 gives 25; at zoom 200 the value would be 0.5, so the floor of 1 applies.
     */
    public float getPenStrokeWidth() {
        return Math.max(1, 50.0f * context.getResources().getDisplayMetrics().density / zoomPanController.zoom);
    }

    public Bitmap getPhoto() {
        return photo;
    }

    /**
     * Compares the on-screen size of the photo with viewSize. For even quarter turns it takes the
     * larger of the two ratios, so the result is at least 1. For example, with viewSize 1000 and a
     * mapped width of 500, max(2, 0.5) gives 2.
     */
    public float getPhotoScale() {
        RectF wrapRect = new RectF(photoRect);
        drawMatrix.mapRect(wrapRect);
        int rot = rotation / 90 % 2;
        int size = (rot != 0) ? viewSize : viewSize;
        return (rot != 0) ? size / wrapRect.height() : Math.max(size / wrapRect.width(), wrapRect.width() / size);
    }

    public Bitmap getResultMask() {
        return resultMask;
    }

    public State getState() {
        return state;
    }

    /**
     * Allocates resultMask, drawCache and strokeBitmap to match the photo, then builds the display
     * cache and redraws.
     */
    public final void setPhoto(Bitmap photo, Bitmap mask) {
        DebugLog.log(TAG, "setPhoto");
        this.photo = photo;
        photoRect = new RectF(0, 0, photo.getWidth(), photo.getHeight());
        // resultMask comes from mask when one is given; otherwise it is a blank bitmap shaped like
        // the photo.
        resultMask = mask != null ? BitmapUtils.copy(mask) : BitmapUtils.createBlankLike(photo);
        resultMaskCanvas = new Canvas(resultMask);
        drawCache = BitmapUtils.createBlankLike(photo);
        drawCanvas = new Canvas(drawCache);
        strokeBitmap = BitmapUtils.createBlankLike(photo);
        strokeCanvas = new Canvas(strokeBitmap);
        // Set before buildDrawCache, which would otherwise return right after allocating
        // editorCache.
        photoLoaded = true;
        buildDrawCache();
        invalidate();
    }

    /**
     * Merges the color kill mask into resultMask with editorCache as scratch, then recycles the
     * mask and clears the controller's mask fields and stack. The path controller is reset even
     * when there was no mask.
     */
    public final void commitColorKill() {
        DebugLog.log(TAG, "commitColorKill");
        Bitmap mask = colorKillController.maskBitmap;
        if (mask != null) {
            pathController.composeResult(resultMaskCanvas, editorCache, mask);
            BitmapUtils.recycle(mask);
            colorKillController.maskBitmap = null;
            colorKillController.maskBytes = null;
            colorKillController.maskStack.clear();
        }
        pathController.reset();
    }

    public final void updateResult() {
        buildDrawCache();
        invalidate();
    }

    /**
     * YELLOW_PEN switches state to SELECT_SKY_PIXEL inside setBrushType, so the next tap picks a
     * seed pixel.
     */
    public final void startColorKillPixel() {
        setBrushType(BrushType.YELLOW_PEN);
        buildDrawCache();
    }

    /**
     * photoLoaded is cleared first, so onDraw and onTouchEvent stop touching the bitmaps. Quitting
     * the worker looper ends color kill processing for this view; photo itself is not recycled
     * here.
     */
    public final void recycle() {
        DebugLog.log(TAG, "recycle");
        photoLoaded = false;
        colorKillController.workerHandler.getLooper().quit();
        BitmapUtils.recycle(drawCache);
        drawCache = null;
        BitmapUtils.recycle(editorCache);
        editorCache = null;
        BitmapUtils.recycle(strokeBitmap);
        strokeBitmap = null;
        BitmapUtils.recycle(resultMask);
        resultMask = null;
    }

    public final void enterPaintOverArea() {
        setState(State.PAINT_OVER_AREA);
        setBrushType(BrushType.BLUE_PEN);
        buildDrawCache();
    }

    /**
     * Returns to PAINT_OVER_AREA only when leaving SELECT_SKY_PIXEL; the brush becomes RED_PEN in
     * every case.
     */
    public final void exitSelectSkyPixel() {
        if (state == State.SELECT_SKY_PIXEL) {
            setState(State.PAINT_OVER_AREA);
        }
        setBrushType(BrushType.RED_PEN);
        buildDrawCache();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!photoLoaded) {
            return;
        }

        canvas.drawColor(backgroundColor);

        // save/restore keeps drawMatrix from leaking into later drawing. The magnifier is drawn in
        // bitmap coordinates under the same matrix.
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(drawCache, 0, 0, drawPaint);

        MagnifierDrawable undoRecord = viewState.redoRecord;
        if (undoRecord != null) {
            undoRecord.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        DebugLog.log(TAG, "onSizeChanged: w=%d, h=%d", width, height);
    }

    /**
     * The first switch decides whether the event belongs to zoom/pan. Only unclaimed events are
     * mapped to bitmap coordinates and passed on, in turn, to the magnifier, seed-pixel picking
     * and the path builder.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (!photoLoaded || !touchEnabled) {
            return false;
        }

        CanvasZoomPanController customGLView = zoomPanController;
        ScaleGestureDetector mScaleDetector = customGLView.scaleDetector;

        // true when the event belongs to a zoom/pan gesture instead of drawing
        boolean zoomGesture = true;
        switch (e.getActionMasked()) {
            // A first finger always starts as drawing; it becomes zoom/pan only after a second
            // finger arrives.
            case MotionEvent.ACTION_DOWN: {
                customGLView.activePointerId = e.getPointerId(0);
                customGLView.lastX = e.getX();
                customGLView.lastY = e.getY();
                customGLView.scaling = true;
                zoomGesture = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A single-finger move while mode is 4 stays a drawing event. Otherwise the scale
                // detector gets the move, and handleTouch also gets it unless mode is 1 or 4.
                if (!customGLView.scaling || customGLView.mode == 4) {
                    zoomGesture = false;
                    break;
                }
                mScaleDetector.onTouchEvent(e);
                if (customGLView.mode != 4 && customGLView.mode != 1) {
                    customGLView.handleTouch(e);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A single-finger stroke ends as drawing, a gesture ends as zoom/pan
                zoomGesture = customGLView.mode != 4;
                customGLView.mode = 4;
                customGLView.lastX = 0;
                customGLView.lastY = 0;
                customGLView.activePointerId = -1;
                break;
            }
            // zoomGesture stays true, so a cancelled touch also discards the live path.
            case MotionEvent.ACTION_CANCEL: {
                customGLView.mode = 4;
                customGLView.lastX = 0;
                customGLView.lastY = 0;
                customGLView.activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                mScaleDetector.onTouchEvent(e);
                // A second finger switches mode to 3, which makes the following moves zoom/pan and
                // cancels any stroke already started.
                customGLView.mode = 3;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                mScaleDetector.onTouchEvent(e);
                int pointerIndex2 = e.getActionIndex();
                int pointerId2 = e.getPointerId(pointerIndex2);
                // If the lifted finger was the active one, the other of the first two pointers
                // takes over. For example, when index 0 lifts, index 1 becomes active. lastX/lastY
                // jump to that pointer so panning does not leap.
                if (pointerId2 == customGLView.activePointerId) {
                    customGLView.activePointerId = e.getPointerId(pointerIndex2 == 0 ? 1 : 0);
                    int pointerIndex3 = e.findPointerIndex(customGLView.activePointerId);
                    customGLView.lastX = e.getX(pointerIndex3);
                    customGLView.lastY = e.getY(pointerIndex3);
                } else {
                    int pointerIndex4 = e.findPointerIndex(customGLView.activePointerId);
                    customGLView.lastX = e.getX(pointerIndex4);
                    customGLView.lastY = e.getY(pointerIndex4);
                }
                customGLView.handleTouch(e);
                break;
            }
            // Any other action is treated as zoom/pan and never reaches the path builder.
            default:
                break;
        }

        if (zoomGesture) {
            // Discards the unfinished stroke, hides the magnifier and rebuilds drawCache from
            // committed bitmaps, which removes the preview drawn so far.
            if (this.pathActive) {
                DebugLog.log("PathController", "cancel");
                this.pathController.path.reset();
                this.pathController.dirty = false;
                this.colorKillController.maskReady = false;
                this.viewState.redoRecord = null;
                this.buildDrawCache();
                this.pathActive = false;
            }
            invalidate();
            return true;
        }

        this.pathActive = true;
        float[] point = {e.getX(), e.getY()};
        // Maps the view touch point into photo bitmap coordinates, the space all the offscreen
        // canvases use.
        invertedDrawMatrix.mapPoints(point);
        float touchX = point[0];
        float touchY = point[1];
        float evX = touchX - getPaddingX();
        float evY = touchY - getPaddingY();

        DrawingViewState magnifierState = viewState;
        magnifierState.scale = zoomPanController.zoom;
        DrawingView view = magnifierState.view;
        int action = e.getAction();
        // On DOWN in SIMPLE_EDIT or SELECT_SKY_PIXEL, the magnifier is configured from the current
        // drawCache and shown by storing it in redoRecord. Its zoom is the photo scale plus 3.
        if (action == MotionEvent.ACTION_DOWN) {
            switch (view.getState()) {
                case SIMPLE_EDIT:
                case SELECT_SKY_PIXEL: {
                    MagnifierDrawable b;
                    switch (view.getState()) {
                        case SIMPLE_EDIT:
                        case SELECT_SKY_PIXEL:
                            b = magnifierState.undoRecord;
                            b.showCrosshair = true;
                            b.offsetX = view.getPaddingX();
                            b.offsetY = view.getPaddingY();
                            b.alignRight = ViewBridge.isLayoutRtl(view);
                            b.transform = view.getInvertedDrawMatrix();
                            b.sourceBitmap = view.getDrawCache();
                            float scale = view.getPhotoScale() + 3.0F;
                            DebugLog.log("MagnifyGlassDrawable", "setScale: scale=%f", scale);
                            b.zoom = scale;
                            break;
                        default:
                            b = null;
                            break;
                    }
                    magnifierState.redoRecord = b;
                    // The int cast can round to 0. For example, density 3 at zoom 4 gives 0.75,
                    // which becomes 0; Android draws a zero-width stroke as a hairline.
                    int strokeWidth = (int) (magnifierState.density * 1.0F / magnifierState.scale);
                    b.strokePaint.setStrokeWidth(strokeWidth);
                    MagnifierDrawable f = magnifierState.redoRecord;
                    f.focusX = touchX;
                    f.focusY = touchY;
                    break;
                }
                default:
                    break;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            magnifierState.redoRecord = null;
        } else if (action == MotionEvent.ACTION_MOVE) {
            MagnifierDrawable f = magnifierState.redoRecord;
            if (f != null) {
                f.focusX = touchX;
                f.focusY = touchY;
            }
        }

        State currentState = this.state;
        // In SELECT_SKY_PIXEL the touch only picks a seed pixel and never draws a path. DOWN arms
        // the pick, MOVE resamples the position at most every 250 ms, and UP uses the last sample
        // rather than the lift point.
        if (currentState == State.SELECT_SKY_PIXEL) {
            ColorKillController controller = colorKillController;
            DrawingView controllerView = controller.drawingView;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                controller.maskReady = true;
                controller.lastTime = System.currentTimeMillis();
                controller.lastX = evX;
                controller.lastY = evY;
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                float x = controller.lastX;
                float y = controller.lastY;
                // The pick fires only if it was armed and the sampled point lies in selectionRect.
                // The photo pixel there becomes the seed color, with its coordinates, and message
                // 2 is posted to mainHandler.
                if (controller.maskReady && controller.selectionRect.contains(x, y)) {
                    int pixelX = (int) x;
                    int pixelY = (int) y;
                    DebugLog.log("ColorKillController", "onStartColorKill: x=%d, y=%d", pixelX, pixelY);
                    DrawingViewCallback callback = controller.editorRef;
                    if (callback != null) {
                        ColorKillerUiCallback uiCallback = callback.view.colorKillerUiCallback;
                        if (uiCallback != null) {
                            Cache cache = (Cache) uiCallback;
                            DebugLog.log("EditorFragment", "onColorKillStarted");
                            ((EditorFragment) cache.target).showProgressView();
                        }
                    }
                    (controller.settings = new IntTriple()).first = controllerView.getPhoto().getPixel(pixelX, pixelY);
                    IntTriple seed = controller.settings;
                    seed.second = pixelX;
                    seed.third = pixelY;
                    controller.mainHandler.obtainMessage(2).sendToTarget();
                }
                // Disarmed after every lift, so a later UP without a new DOWN does nothing.
                controller.maskReady = false;
            } else if (System.currentTimeMillis() - controller.lastTime >= 250L) {
                controller.lastTime = System.currentTimeMillis();
                controller.lastX = evX;
                controller.lastY = evY;
            }
            controllerView.invalidate();
            return true;
        }

        // A red pen (pen type 1) in PAINT_OVER_AREA needs a color kill mask first. The touch is
        // refused with a hint, and returning false on DOWN means Android sends no further events
        // of that gesture here.
        if (currentState == State.PAINT_OVER_AREA && colorKillController.maskBitmap == null
                && pathController.penType == 1) {
            ColorKillerUiCallback colorKillerUiCalback = this.colorKillerUiCallback;
            if (colorKillerUiCalback != null) {
                EditorFragment fragment = (EditorFragment) ((Cache) colorKillerUiCalback).target;
                fragment.showHint(fragment.toastSection,
                        LocaleManager.translate("First select this area with Yellow marker, then erase with Red one"));
                return false;
            }
            return false;
        }

        // The first touch that reaches drawing detaches the edit listener, through the fragment's
        // view.
        if (onEditEventListener != null) {
            ((EditorFragment) onEditEventListener).drawingView.setOnEditEventListener(null);
        }
        Paint pathPaint = pathController.penPaint;
        Path path = pathController.path;
        DrawingView pathView = pathController.view;
        float penStrokeWidth = pathView.getPenStrokeWidth();
        int pathAction = e.getAction();
        // On DOWN, pendingCanvas is pointed at the current mask. The tiny rLineTo makes a tap a
        // non-empty path that still paints a dot. The stroke width is fixed here from the current
        // zoom for the whole stroke.
        if (pathAction == MotionEvent.ACTION_DOWN) {
            Cache uiCallback = pathController.pendingResult;
            if (uiCallback != null) {
                DrawingView owner = (DrawingView) uiCallback.target;
                Bitmap mask = owner.colorKillController.maskBitmap;
                if (mask != null) {
                    owner.pendingCanvas.setBitmap(mask);
                }
            }
            path.moveTo(touchX, touchY);
            path.rLineTo(0.1F, 0.1F);
            pathPaint.setStrokeWidth(penStrokeWidth);
            pathController.dirty = true;
        } else if (pathAction == MotionEvent.ACTION_UP) {
            pathController.dirty = false;
            if (!path.isEmpty()) {
                RectF pathBounds = new RectF();
                path.computeBounds(pathBounds, false);
                float left = pathView.getPaddingX();
                float top = pathView.getPaddingY();
                float right = pathView.getPhoto().getWidth() + pathView.getPaddingX();
                float bottom = pathView.getPhoto().getHeight() + pathView.getPaddingY();
                // A path whose bounds miss the photo rectangle entirely, such as one drawn wholly
                // left of x = 0, is discarded without creating a record.
                boolean intersect = new RectF(left, top, right, bottom).intersect(pathBounds);
                if (!intersect) {
                    DebugLog.log("PathController", "onTouchEvent: skipping path cause out of rect.");
                    path.reset();
                } else {
                    DebugLog.trace("PathController", "onSavePath");
                    // The live path and paint are copied into the record before the path is reset,
                    // so later strokes cannot change it.
                    PathRecord record = new PathRecord();
                    record.path = new Path(path);
                    record.paint = new Paint(pathPaint);
                    record.penType = pathController.penType;
                    pathController.records.add(record);
                    path.reset();
                    Cache uiCallback = pathController.pendingResult;
                    if (uiCallback != null && intersect) {
                        onPathDrawingFinished((DrawingView) uiCallback.target);
                    }
                    path.reset();
                }
            }
        } else if (pathAction == MotionEvent.ACTION_MOVE) {
            path.lineTo(touchX, touchY);
        } else {
            return false;
        }

        BrushType brush = this.brushType;
        // Brushes other than blue and red skip the live preview and only trigger a redraw.
        if (brush != BrushType.BLUE_PEN && brush != BrushType.RED_PEN) {
            invalidate();
            return true;
        }
        int strokeAction = e.getAction();
        // After UP the path has been reset and is empty, so that case falls to the else branch,
        // which rebuilds drawCache from committed bitmaps.
        if (!path.isEmpty() && (strokeAction == MotionEvent.ACTION_DOWN || strokeAction == MotionEvent.ACTION_MOVE)) {
            if (strokeAction == MotionEvent.ACTION_DOWN) {
                strokeBitmap.eraseColor(0);
            }
            // A recycled photo cannot be drawn. Diagnostic keys are set and an exception is logged
            // to the crash reporter instead of painting the preview.
            if (photo.isRecycled()) {
                Bitmap mask = colorKillController.maskBitmap;
                boolean loaded = this.photoLoaded;
                CrashlyticsReporter.setCustomKey("photoLoaded", loaded);
                CrashlyticsReporter.setCustomKey("brushType", this.brushType.name());
                CrashlyticsReporter.setCustomKey("penType", pathController.penType);
                CrashlyticsReporter.setCustomKey("state", this.state.name());
                CrashlyticsReporter.setCustomKey("mask", mask == null ? "null" : mask.isRecycled() ? "recycled" : mask.toString());
                String photoDescription = "recycled";
                Bitmap photoBitmap = photo;
                if (photoBitmap == null) {
                    photoDescription = "null";
                } else if (!photoBitmap.isRecycled()) {
                    photoDescription = photo.toString();
                }
                CrashlyticsReporter.setCustomKey("photo", photoDescription);
                CrashlyticsReporter.setCustomKey("undoStackSize", undoStack.size());
                CrashlyticsReporter.logException(new IllegalStateException("Photo is NOT available"));
            } else {
                // A blue stroke (pen type 2) is painted straight into editorCache and resultMask
                // on every DOWN and MOVE, so its pixels are committed as it is drawn, and
                // drawCache is recomposed.
                if (pathController.penType == 2) {
                    editorCanvas.drawPath(path, pathPaint);
                    resultMaskCanvas.drawPath(path, pathPaint);
                    drawCanvas.drawBitmap(photo, 0.0F, 0.0F, null);
                    drawCanvas.drawBitmap(editorCache, 0.0F, 0.0F, editorPaint);
                }
                // Expects a color kill mask to exist unless the pen is blue.
                AppContainer.check("Mask null", pathController.penType == 2 || colorKillController.hasMaskBitmap());
                if (colorKillController.hasMaskBitmap()) {
                    AppContainer.check("Mask recycled", !colorKillController.maskBitmap.isRecycled());
                    if (colorKillController.maskBitmap.isRecycled()) {
                        Bitmap mask = colorKillController.maskBitmap;
                        boolean loaded = this.photoLoaded;
                        CrashlyticsReporter.setCustomKey("photoLoaded", loaded);
                        CrashlyticsReporter.setCustomKey("brushType", this.brushType.name());
                        CrashlyticsReporter.setCustomKey("penType", pathController.penType);
                        CrashlyticsReporter.setCustomKey("state", this.state.name());
                        CrashlyticsReporter.setCustomKey("mask", mask == null ? "null" : mask.isRecycled() ? "recycled" : mask.toString());
                        CrashlyticsReporter.setCustomKey("undoStackSize", undoStack.size());
                        CrashlyticsReporter.logException(new IllegalStateException("Color kill Mask is NOT available"));
                    } else {
                        // The pen paint is copied into basePaint with srcXfermode, and the stroke
                        // is drawn into strokeBitmap. For red, the mask is then applied with
                        // maskPaint before the result is layered onto editorCache and drawCache is
                        // recomposed.
                        Canvas canvas = strokeCanvas;
                        Bitmap mask = colorKillController.maskBitmap;
                        Paint strokePaint = pathController.basePaint;
                        strokePaint.set(pathPaint);
                        strokePaint.setXfermode(pathController.srcXfermode);
                        canvas.drawPath(path, strokePaint);
                        if (pathController.penType == 1) {
                            canvas.drawBitmap(mask, 0.0F, 0.0F, pathController.maskPaint);
                        }
                        editorCanvas.drawBitmap(strokeBitmap, 0.0F, 0.0F, null);
                        drawCache.eraseColor(0);
                        drawCanvas.drawBitmap(photo, 0.0F, 0.0F, null);
                        drawCanvas.drawBitmap(editorCache, 0.0F, 0.0F, editorPaint);
                    }
                }
            }
        } else {
            buildDrawCache();
        }
        invalidate();
        return true;
    }

    /**
     * Decides the fate of the record saved on UP. Without a mask, red is rejected and blue is
     * committed to resultMask with an undo record. With a mask, the stroke goes into the mask
     * through pendingCanvas.
     */
    private static void onPathDrawingFinished(DrawingView owner) {
        PathController controller = owner.pathController;
        DebugLog.log(TAG, "onPathDrawingFinished");
        // A red stroke without a mask is rejected: popRecord is called and the hint is shown.
        if (owner.brushType == BrushType.RED_PEN && !owner.colorKillController.hasMaskBitmap()) {
            controller.popRecord();
            ColorKillerUiCallback uiCallback = owner.colorKillerUiCallback;
            if (uiCallback != null) {
                EditorFragment fragment = (EditorFragment) ((Cache) uiCallback).target;
                fragment.showHint(fragment.toastSection,
                        LocaleManager.translate("First select this area with Yellow marker, then erase with Red one"));
            }
        } else if (owner.brushType == BrushType.BLUE_PEN && !owner.colorKillController.hasMaskBitmap()) {
            // The record read here is kept as the undo record's extra, so drawUndoRecords can
            // replay this blue path. It is also drawn into resultMask.
            PathRecord last = (PathRecord) MathUtils.fromEnd(1, controller.records);
            controller.popRecord();
            UndoRecord undoRecord = new UndoRecord();
            undoRecord.type = UndoRecordType.MARKER_PATH;
            undoRecord.extra = last;
            undoRecord.tag = "blue";
            owner.pushUndoRecord(undoRecord);
            owner.resultMaskCanvas.drawPath(last.path, last.paint);
        } else if (owner.colorKillController.hasMaskBitmap()) {
            PathRecord last = (PathRecord) MathUtils.fromEnd(1, controller.records);
            boolean isBlue = owner.brushType == BrushType.BLUE_PEN;
            // A non-blue stroke is kept only if its bounds, widened by half the stroke width,
            // cover a non-zero mask pixel. For example, bounds 10..20 with stroke width 8 grow to
            // 6..24.
            if (!isBlue) {
                // Accept the stroke only when it touches the color kill mask
                Path lastPath = last.path;
                Paint lastPaint = last.paint;
                Bitmap mask = owner.colorKillController.maskBitmap;
                RectF bounds = new RectF();
                float halfStroke = lastPaint.getStrokeWidth() / 2.0F;
                lastPath.computeBounds(bounds, true);
                bounds.union(bounds.left - halfStroke, bounds.top - halfStroke, bounds.right + halfStroke,
                        bounds.bottom + halfStroke);
                int width = mask.getWidth();
                int[] pixels = new int[mask.getHeight() * width];
                mask.getPixels(pixels, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());
                int left = (int) bounds.left;
                int top = (int) bounds.top;
                int right = (int) bounds.right;
                int bottom = (int) bounds.bottom;
                boolean touchesMask = false;
                // The x loop ends at the first hit, and the inner y loop breaks at the same time.
                // Coordinates outside the mask bitmap are skipped, so bounds off the edges are
                // safe to scan.
                for (int x = left; x <= right && !touchesMask; x++) {
                    if (x >= 0 && x < mask.getWidth()) {
                        for (int y = top; y <= bottom; y++) {
                            if (y >= 0 && y < mask.getHeight() && pixels[mask.getWidth() * y + x] != 0) {
                                touchesMask = true;
                                break;
                            }
                        }
                    }
                }
                if (!touchesMask) {
                    // Brushes other than red leave the record in place and stop here without a
                    // hint.
                    if (owner.brushType != BrushType.RED_PEN) {
                        return;
                    }
                    DebugLog.log(TAG, "onPathDrawingFinished: skipping because path does NOT intersects with mask");
                    controller.popRecord();
                    ColorKillerUiCallback uiCallback = owner.colorKillerUiCallback;
                    if (uiCallback != null) {
                        EditorFragment fragment = (EditorFragment) ((Cache) uiCallback).target;
                        fragment.showHint(fragment.toastSection,
                                LocaleManager.translate("First select this area with Yellow marker, then erase with Red one"));
                    }
                    return;
                }
            }
            // This undo record carries no path in extra, so drawUndoRecords stops its backward
            // walk at it.
            UndoRecord undoRecord = new UndoRecord();
            undoRecord.type = UndoRecordType.MARKER_PATH;
            undoRecord.recordId = owner.recordCounter;
            undoRecord.tag = isBlue ? "blue" : "red";
            owner.pushUndoRecord(undoRecord);
            Canvas canvas = owner.pendingCanvas;
            PathRecord saved = (PathRecord) MathUtils.fromEnd(1, controller.records);
            // pendingCanvas was pointed at the mask on DOWN, so the saved path is painted into the
            // color kill mask. The mask is then layered under editorCache with DST_OVER.
            canvas.drawPath(saved.path, saved.paint);
            owner.editorCanvas.drawBitmap(owner.colorKillController.maskBitmap, 0.0F, 0.0F, owner.colorKillPaint);
            ColorKillerUiCallback uiCallback = owner.colorKillerUiCallback;
            if (uiCallback != null) {
                EditorFragment fragment = (EditorFragment) ((Cache) uiCallback).target;
                // In scene 3, any red length marks the red marker as drawn. Praise is shown once
                // the length passes 15 mm in pixels; at an xdpi of 400 that is 15 * 400 / 25.4,
                // about 236 px.
                if (fragment.currentSceneId == 3) {
                    int colorKillRedPathLength = fragment.drawingView.getColorKillRedPathLength();
                    int minLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 15.0F,
                            fragment.getContext().getResources().getDisplayMetrics());
                    if (colorKillRedPathLength > 0) {
                        fragment.redMarkerDrawn = true;
                    }
                    if (colorKillRedPathLength > minLength) {
                        fragment.showTimedHint(fragment.toastSection, LocaleManager.translate("Good job."), 3000L);
                    }
                }
            }
        }
    }

    /**
     * Keeps the magnifier state's rotation in step with the view's.
     */
    public void setPhotoRotation(int photoRotation) {
        rotation = photoRotation;
        viewState.rotation = photoRotation;
    }

    /**
     * Maps brushes to pen types: RED_PEN gives 1 and BLUE_PEN gives 2. YELLOW_PEN leaves the pen
     * type alone and enters SELECT_SKY_PIXEL.
     */
    public void setBrushType(BrushType brushType) {
        DebugLog.log(TAG, "setBrushType: type=%s", brushType);
        invalidate();
        // Leaving COLOR_ERASER happens only when a red or blue pen is chosen.
        if (state == State.COLOR_ERASER) {
            if (brushType == BrushType.RED_PEN || brushType == BrushType.BLUE_PEN) {
                setState(State.SIMPLE_EDIT);
            }
        }
        switch (brushType) {
            case RED_PEN:
                pathController.setPenType(1);
                break;
            case SMART_ERASER:
                // SMART_ERASER reports through Checks.throwError and returns before brushType is
                // stored, so the previous brush stays.
                Checks.throwError("NOT implemented");
                return;
            case BLUE_PEN:
                pathController.setPenType(2);
                break;
            case YELLOW_PEN: // Handled as Color kill;
                setState(State.SELECT_SKY_PIXEL);
                break;
        }
        this.brushType = brushType;
        invalidate();
    }

    public void setColorKillerMode(int v) {
        this.colorKillerMode = v;
    }

    public void setColorKillerUiCallback(ColorKillerUiCallback cb) {
        this.colorKillerUiCallback = cb;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnEditEventListener(OnEditEventListener editEventListener) {
        this.onEditEventListener = editEventListener;
    }

    /**
     * Passing null also clears photoLoaded, so drawing and touch handling stop until setPhoto runs
     * again.
     */
    public void setResultMask(Bitmap resultMask) {
        this.resultMask = resultMask;
        if (this.resultMask == null) {
            photoLoaded = false;
        }
    }

    public void setTouchEnabled(boolean enabled) {
        DebugLog.log(TAG, "setTouchEnabled: %b", enabled);
        touchEnabled = enabled;
    }

    /**
     * Passed to the ColorKiller built in the constructor.
     */
    public int getMaskColor() {
        return 0xB4FFFF00;
    }

    /**
     * SIMPLE_EDIT and SELECT_SKY_PIXEL show the magnifier on touch. SELECT_SKY_PIXEL picks a seed
     * pixel instead of drawing. PAINT_OVER_AREA refuses red strokes until a mask exists.
     * COLOR_ERASER is left whenever a red or blue pen is chosen.
     */
    public enum State {
        SIMPLE_EDIT, SELECT_SKY_PIXEL, PAINT_OVER_AREA, COLOR_ERASER
    }

    /**
     * Only MARKER_PATH is created in this class, tagged "blue" or "red" by brush.
     */
    public enum UndoRecordType {
        YELLOW_MASK, MARKER_PATH, RED_MASK
    }

    /**
     * RED_PEN and BLUE_PEN draw paths, YELLOW_PEN starts seed-pixel picking, and SMART_ERASER is
     * refused by setBrushType.
     */
    public enum BrushType {
        YELLOW_PEN, RED_PEN, BLUE_PEN, SMART_ERASER
    }
}
