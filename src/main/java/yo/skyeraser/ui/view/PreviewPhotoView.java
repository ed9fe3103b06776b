/*
 * Shows a photo fitted into the view and lets the user drag a horizontal horizon line over it.
 * reconfigure builds photoToView whenever the photo or the view size changes, along with its
 * inverse viewToPhoto and the photo's rectangle in view space. onDraw and getThumbVerticalPosition
 * use photoToView to place the line and thumb on screen. onTouchEvent clamps the finger's y and
 * maps it back through viewToPhoto, so horizonLevel is always held in photo pixels. Changes go to
 * an EditorPreviewFragment listener, which is asked to save, update the sky horizon and update the
 * viewport, and previewChanged fires when the photo's placement changes.
 */
package yo.skyeraser.ui.view;

import unnamed.DebugLog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.EditorPreviewFragment;
import unnamed.HorizonLevelListener;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.NoArgAction;
import unnamed.MathUtil;

import yo.app.R;

public final class PreviewPhotoView extends View {

    /**
     * Horizon y in photo pixel coordinates. A value of -1 means unset: onDraw then draws no fill
     * or thumb, and onTouchEvent ignores touches.
     */
    public float horizonLevel;
    public Drawable thumbDrawable;
    public Bitmap photo;
    /**
     * Smallest view y the line may reach while dragging. It is a top padding plus half the thumb
     * height, so a thumb centred on the line keeps its upper half below that padding.
     */
    public int maxHorizonThreshold;
    public final Paint photoPaint;
    public Matrix photoToView;
    public Matrix viewToPhoto;
    public RectF photoRect;
    public final Paint fillAreaPaint;

    /**
     * Set on DOWN or MOVE. Only an UP that follows it commits the level with a persistent save.
     */
    public boolean dragging;

    /**
     * Becomes true on the first drag that moves the level, and is cleared only through
     * setHorizonLevelChanged.
     */
    public boolean horizonLevelChanged;
    public NoArgAction previewChanged;
    public HorizonLevelListener horizonLevelListener;

    public Insets insets;
    public int horizontalPadding;

    public PreviewPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.photoToView = new Matrix();
        this.photoRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.horizonLevel = -1.0F;
        this.viewToPhoto = new Matrix();
        final Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.preview_fill_sky_area));
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        this.fillAreaPaint = fillPaint;
        final Paint photoPaint = new Paint();
        photoPaint.setAntiAlias(true);
        this.photoPaint = photoPaint;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.horizon_level_thumb);
        // Without the thumb drawable the constructor stops here, leaving thumbDrawable null and
        // maxHorizonThreshold at 0.
        if (drawable == null) {
            return;
        }
        this.thumbDrawable = drawable;
        final int halfThumbHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.preview_view_top_padding);
        final Drawable thumbDrawable = this.thumbDrawable;
        // For example, a 24 px padding and a 48 px thumb give 24 + 48 / 2 = 48.
        this.maxHorizonThreshold = halfThumbHeight + thumbDrawable.getIntrinsicHeight() / 2;
    }

    /**
     * Returns whichever is lower on screen (the larger y): the photo's top edge or the threshold.
     * For example, a photo top of 300 with a threshold of 48 gives 300, so the line cannot go
     * above the image.
     */
    private final float getMaxHorizonPosition() {
        final int realThreshold = this.maxHorizonThreshold;
        final float threshold = realThreshold;
        final RectF photoRect = this.photoRect;
        return photoRect.top > threshold ? photoRect.top : threshold;
    }

    public final void reconfigure() {
        DebugLog.debug("PreviewPhotoView", "reconfigure");
        Bitmap photo = this.photo;
        if (photo == null) {
            DebugLog.debug("PreviewPhotoView", "reconfigure: photo NOT set yet");
        }
        else if (photo != null) {
            this.photoToView = new Matrix();
            float scale;
            float x;
            // A wider photo is fitted to the view width and sits on the bottom edge. For example,
            // 2000x1000 in a 1000x1500 view gives scale 0.5 and y = 1500 - 500 = 1000.
            if (photo.getWidth() > photo.getHeight()) {
                final int photoWidth = photo.getWidth();
                final int photoHeight = photo.getHeight();
                final Rect viewRect = new Rect(0, 0, this.getWidth(), this.getHeight());
                scale = (float) viewRect.width() / photoWidth;
                x = viewRect.left;
                final float y = viewRect.height() + viewRect.top - photoHeight * scale;
                this.photoToView.postScale(scale, scale);
                this.photoToView.postTranslate(x, y);
            }
            else {
                final int photoWidth = photo.getWidth();
                final int photoHeight = photo.getHeight();
                final Rect viewRect = new Rect(0, 0, this.getWidth(), this.getHeight());
                scale = (float) viewRect.height() / photoHeight;
                x = viewRect.left;
                // centers the scaled photo horizontally
                x = MathUtils.centerOffset(viewRect.width(), photoWidth * scale, 2.0F, x);
                final float y2 = viewRect.top;
                this.photoToView.postScale(scale, scale);
                this.photoToView.postTranslate(x, y2);
            }
            // photoRect becomes the photo's bounds in view coordinates, and viewToPhoto is the
            // inverse that onTouchEvent uses.
            this.photoRect = new RectF(0.0f, 0.0f, (float)photo.getWidth(), (float)photo.getHeight());
            this.photoToView.mapRect(this.photoRect);
            this.viewToPhoto = new Matrix();
            this.photoToView.invert(this.viewToPhoto);
        }
    }

    public final float getHorizonLevel() {
        return this.horizonLevel;
    }

    public final int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final Bitmap getPhoto() {
        return this.photo;
    }

    public final RectF getPhotoRect() {
        return this.photoRect;
    }

    public final Matrix getPhotoToView() {
        return this.photoToView;
    }

    public final NoArgAction getPreviewChanged() {
        return this.previewChanged;
    }

    public final int getThumbSize() {
        final Drawable thumbDrawable = this.thumbDrawable;
        return thumbDrawable.getIntrinsicHeight();
    }

    /**
     * Maps the point at the photo's horizontal centre and horizonLevel through photoToView and
     * returns its view y, or 0 when there is no photo. For example, level 400 with scale 0.5 and a
     * y offset of 1000 gives 1200.
     */
    public final float getThumbVerticalPosition() {
        final float horizonLevel = this.horizonLevel;
        final Bitmap photo = this.photo;
        if (photo == null) {
            return 0.0f;
        }
        final float[] photoToView = new float[] { (float)(photo.getWidth() / 2), horizonLevel };
        this.photoToView.mapPoints(photoToView);
        return photoToView[1];
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.drawColor(0);
        final Bitmap photo = this.photo;
        if (photo == null) {
            return;
        }
        // save and restore confine photoToView to the bitmap, so the fill and thumb below are
        // drawn in plain view coordinates.
        canvas.save();
        canvas.concat(this.photoToView);
        canvas.drawBitmap(photo, 0.0f, 0.0f, this.photoPaint);
        canvas.restore();
        if (this.horizonLevel == -1.0f) {
            return;
        }
        final int top = (int)this.getThumbVerticalPosition();
        final float n = top;
        final int width = this.getWidth();
        final int height = this.getHeight();
        // Covers everything from the horizon line to the bottom with the multiply-mode fill paint.
        canvas.drawRect(0.0f, n, (float)width, (float)height, this.fillAreaPaint);
        final Drawable thumbDrawable = this.thumbDrawable;
        final int intrinsicHeight = thumbDrawable.getIntrinsicHeight();
        final int intrinsicWidth = thumbDrawable.getIntrinsicWidth();
        // The thumb is centred horizontally and also vertically on the line. For example, width
        // 1000, a 48x48 thumb and a top of 1200 give bounds 476,1176,524,1224.
        final int n2 = (this.getWidth() - intrinsicWidth) / 2;
        final int n3 = intrinsicHeight / 2;
        final int n4 = (this.getWidth() + intrinsicWidth) / 2;
        final int n5 = top + n3;
        thumbDrawable.setBounds(n2, top - n3, n4, n5);
        thumbDrawable.draw(canvas);
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        DebugLog.debug("PreviewPhotoView", "onSizeChanged: w=%d, h=%d", n, n2);
        // The mapping must be rebuilt before the listener runs, because the same photo-space level
        // now lands at a new view y. The save here passes false, unlike the commit on touch up.
        this.reconfigure();
        final HorizonLevelListener horizonLevelListener = this.horizonLevelListener;
        if (horizonLevelListener != null) {
            final EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment)horizonLevelListener;
            editorPreviewFragment.saveHorizonLevel(false);
            editorPreviewFragment.updateSkyHorizon();
            editorPreviewFragment.updateViewport();
        }
        final NoArgAction previewChanged = this.previewChanged;
        if (previewChanged != null) {
            previewChanged.invoke();
        }
        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (this.horizonLevel == -1.0f) {
            return false;
        }
        // On API 29 and above with insets set, a touch whose rounded raw x falls inside the left
        // or right inset band, with the raw x compared against the view width, is not handled and
        // returns false.
        if (this.insets == null || Build.VERSION.SDK_INT < 29 || (MathUtil.roundToInt(motionEvent.getRawX()) > this.insets.left && MathUtil.roundToInt(motionEvent.getRawX()) < this.getWidth() - this.insets.right)) {
            // DOWN and MOVE mark a drag and fall through to move the line, UP commits it, and any
            // other action returns false.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                this.dragging = true;
            }
            else {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.dragging = true;
                }
                else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        DebugLog.debug("PreviewPhotoView", "onTouchEvent: myHorizonLevel=%f", this.horizonLevel);
                        if (this.dragging) {
                            // Calling setHorizonLevel with an unchanged value does not notify
                            // anyone, so the listener is called here directly with a persistent
                            // save.
                            this.setHorizonLevel(this.horizonLevel);
                            final HorizonLevelListener horizonLevelListener = this.horizonLevelListener;
                            if (horizonLevelListener != null) {
                                final EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment)horizonLevelListener;
                                editorPreviewFragment.saveHorizonLevel(true);
                                editorPreviewFragment.updateSkyHorizon();
                                editorPreviewFragment.updateViewport();
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
            // Clamps the finger's y. At or above the max position it snaps there; otherwise it is
            // held within 0 to the view height. After that it is never allowed above the photo's
            // top edge.
            float n = motionEvent.getY();
            final float maxHorizonPosition = this.getMaxHorizonPosition();
            if (maxHorizonPosition != -1.0f && motionEvent.getY() <= maxHorizonPosition) {
                n = maxHorizonPosition;
            }
            else {
                if (motionEvent.getY() < 0.0f) {
                    n = 0.0f;
                }
                else {
                    if (motionEvent.getY() >= this.getHeight()) {
                        n = this.getHeight();
                    }
                }
            }
            final RectF myPhotoRect = this.photoRect;
            if (n < myPhotoRect.top) {
                n = myPhotoRect.top;
            }
            final float[] dst = new float[2];
            dst[0] = this.getWidth() / 2.0f;
            dst[1] = n;
            // Only y is kept after mapping to photo pixels. For example, with scale 0.5 and a y
            // offset of 1000, view y 1200 becomes 400.
            this.viewToPhoto.mapPoints(dst);
            n = dst[1];
            // Marks the level as changed once, and never resets the flag here.
            if (n != this.horizonLevel && !this.horizonLevelChanged) {
                this.horizonLevelChanged = true;
            }
            this.setHorizonLevel(n);
            this.invalidate();
            return true;
        }
        return false;
    }

    public final void setColorFilter(final LightingColorFilter colorFilter) {
        this.photoPaint.setColorFilter(colorFilter);
        this.invalidate();
    }

    /**
     * Notifies the listener with a non-persistent save only when the value actually changes, but
     * always requests a redraw.
     */
    public final void setHorizonLevel(final float horizonLevel) {
        final boolean equal = horizonLevel == this.horizonLevel;
        this.horizonLevel = horizonLevel;
        if (!equal) {
            final HorizonLevelListener horizonLevelListener = this.horizonLevelListener;
            if (horizonLevelListener != null) {
                final EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment)horizonLevelListener;
                editorPreviewFragment.saveHorizonLevel(false);
                editorPreviewFragment.updateSkyHorizon();
                editorPreviewFragment.updateViewport();
            }
        }
        this.invalidate();
    }

    public final void setHorizonLevelChanged(final boolean horizonLevelChanged) {
        this.horizonLevelChanged = horizonLevelChanged;
    }

    public final void setHorizonLevelListener(final HorizonLevelListener horizonLevelListener) {
        this.horizonLevelListener = horizonLevelListener;
    }

    public final void setHorizontalPadding(final int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public final void setInCropMode(final boolean inCropMode) {
    }

    public final void setInsets(final Insets insets) {
        this.insets = insets;
    }

    /**
     * Adds half the thumb height, as the constructor does. For example, 40 with a 48 px thumb
     * gives 64.
     */
    public final void setMaxHorizonThreshold(final int n) {
        final Drawable thumbDrawable = this.thumbDrawable;
        this.maxHorizonThreshold = n + thumbDrawable.getIntrinsicHeight() / 2;
        this.invalidate();
    }

    /**
     * photo must be non-null, because its size is read for the log first.
     */
    public final void setPhoto(final Bitmap photo) {
        DebugLog.debug("PreviewPhotoView", "setPhoto: w=%d, h=%d", photo.getWidth(), photo.getHeight());
        final int n = this.photo != photo ? 1 : 0;
        this.photo = photo;
        this.reconfigure();
        this.invalidate();
        // previewChanged fires only for a different bitmap and only once the view has a width.
        // Before layout, onSizeChanged fires it instead.
        if (n != 0 && this.getWidth() != 0) {
            final NoArgAction previewChanged = this.previewChanged;
            if (previewChanged != null) {
                previewChanged.invoke();
            }
        }
    }

    public final void setPreviewChanged(final NoArgAction previewChanged) {
        this.previewChanged = previewChanged;
    }
}
