/*
 * Crop view that keeps its geometry in a LayersCoordinator. onSizeChanged stores the view size and
 * sets the frame rectangle inside the padding. getCrop and getPhotoPivot turn that frame into
 * photo coordinates through the coordinator's matrices, rotation and sample size. The setters for
 * rotation and sample size write straight into the coordinator, so set them before reading those
 * results, since each read uses whatever the coordinator holds at that moment. Drawing is empty.
 */
package yo.skyeraser.core.editor;

import unnamed.DebugLog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CrashReporter;
import unnamed.CropEventListener;
import unnamed.LayersCoordinator;
import unnamed.Logger2;
import unnamed.Size2;

import yo.lib.mp.model.landscape.LandscapeManifest;

public class CropImageView extends View {
	public final Paint paint;

	public final LayersCoordinator layersCoordinator;

	public final int backgroundColor;

	public int orientation;

	public boolean cropEnabled;

	public final boolean editingLocked;

	/**
	 * Defaults are orientation 1, crop enabled and editing unlocked. The background colour is -1,
	 * which as an ARGB int is opaque white, and it is used for the fill paint.
	 */
	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.layersCoordinator = new LayersCoordinator(this);
		this.editingLocked = false;
		this.orientation = 1;
		this.backgroundColor = -1;
		this.cropEnabled = true;
		this.paint = new Paint();
		this.paint.setColor(this.backgroundColor);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAntiAlias(true);
	}

	/**
	 * Orientation 1 and orientation 2 each pick a tablet or a phone image, taking the tablet one
	 * when the screen width is at least 600 dp. Any other orientation value gets the phone
	 * portrait image.
	 */
	private String getHudImagePath() {
		switch (this.orientation) {
		case 1:
			if (CrashReporter.getScreenWidthDp(this.getContext()) >= 600) {
				return "hud/hud_tablet.png";
			}
			else {
				return "hud/hud_phone.png";
			}
		case 2:
			if (CrashReporter.getScreenWidthDp(this.getContext()) >= 600) 	{
				return "hud/hud_tablet_landscape.png";
			}
			else {
				return "hud/hud_phone_landscape.png";
			}
		}
		return "hud/hud_phone.png";
	}

	public void setCropEnabled(boolean enable) {
		this.cropEnabled = enable;
	}

	/**
	 * Inverts photoToView and maps the frame rectangle through the inverse, so the crop is in
	 * photo pixels. For example, if photoToView scales by 0.5, a frame of 0,0,100,100 becomes
	 * 0,0,200,200 before rounding.
	 */
	public Rect getCrop() {
		LayersCoordinator coordinator = this.layersCoordinator;
		Matrix viewToPhoto = new Matrix();
		coordinator.photoToView.invert(viewToPhoto);
		RectF cropRect = new RectF(coordinator.frameRect);
		viewToPhoto.mapRect(cropRect);
		Rect crop = new Rect();
		cropRect.round(crop);
		return crop;
	}

	/**
	 * Maps the frame through pivotMatrix and takes the bottom-centre of the result. For rotations
	 * of 90, 270 and 180 the point is rebuilt from other edges with flipped signs, and any other
	 * rotation keeps the bottom-centre. For example, a mapped rect of 100,0,300,400 at rotation 0
	 * gives x = 100 + 100 = 200 and y = 400.
	 */
	public PointF getPhotoPivot() {
		LayersCoordinator coordinator = this.layersCoordinator;
		RectF rect = new RectF();
		rect.set(coordinator.frameRect);
		coordinator.pivotMatrix.mapRect(rect);
		int left = Math.round(rect.left);
		float x = Math.round(rect.width() / 2.0F) + left;
		float y = Math.round(rect.bottom);
		PointF point = new PointF(x, y);
		int rotation = coordinator.photoRotation;
		if (rotation == 90) {
			point.x = 0 - (rect.height() / 2.0F + rect.top);
			point.y = rect.right;
		}
		else if (rotation == 270) {
			point.x = rect.height() / 2.0F + rect.top;
			point.y = 0 - rect.left;
		}
		else if (rotation == 180) {
			point.x = 0 - (rect.width() / 2.0F + rect.left);
			point.y = 0 - rect.top;
		}
		// Scales both coordinates by the sample size when it exceeds 1; for example, 200,400 with
		// a sample size of 2 becomes 400,800.
		int sampleSize = coordinator.realPhotoSampleSize;
		if (sampleSize > 1) {
			float factor = sampleSize;
			point.x = point.x * factor;
			point.y *= factor;
		}
		DebugLog.debug("LayersCoordinator", "getPhotoPivot: point=%s, myRealPhotoSampleSize=%d", point, sampleSize);
		return point;
	}

	public float getPhotoScale() {
		LayersCoordinator coordinator = this.layersCoordinator;
		RectF rect = new RectF(0.0F, 0.0F, 0, 0);
		coordinator.photoToView.mapRect(rect);
		float size;
		float mappedSize;
		if (coordinator.photoRotation / 90 % 2 != 0) {
			size = 0;
			mappedSize = rect.height();
		}
		else {
			size = 0;
			mappedSize = rect.width();
		}
		float scale = size / mappedSize;
		DebugLog.debug("LayersCoordinator", "getPhotoScale: scale=%f, myRealPhotoSampleSize=%d", scale, coordinator.realPhotoSampleSize);
		int sampleSize = coordinator.realPhotoSampleSize;
		// Divides by the sample size only when it exceeds 1, so a value of 0 or 1 leaves the scale
		// unchanged.
		return sampleSize > 1 ? scale / sampleSize : scale;
	}

	public Rect getPreviewFrameRect() {
		throw null;
	}

	public Size2 getUndisclosedSize() {
		throw null;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
		DebugLog.debug("CropImageView", "onSizeChanged: width=%d, height=%d, oldw=%d, oldh=%d", newWidth, newHeight, oldWidth, oldHeight);
		LayersCoordinator coordinator = this.layersCoordinator;
		DebugLog.debug("LayersCoordinator", "setViewSize: width=%d, height=%d", newWidth, newHeight);
		coordinator.viewWidth = newWidth;
		coordinator.viewHeight = newHeight;
		int padding = coordinator.framePadding;
		Rect frame = new Rect(padding, padding, coordinator.viewWidth - padding, coordinator.viewHeight - coordinator.bottomPadding);
		DebugLog.verbose("LayersCoordinator", "setFrameRect: rect=%s", frame);
		coordinator.frameRect.set(frame);
		coordinator.initialFrameRect.set(frame);
		DebugLog.debug("CropImageView", "onSizeChanged: photo NOT set yet");
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// This view never consumes touches: whenever the method returns, it returns false.
		if (this.cropEnabled) {
			if (this.editingLocked) {
				throw null;
			}
		}
		return false;
	}

	@Override
	public final void onDraw(Canvas canvas) {
	}

	public void setCropEventListener(CropEventListener listener) {
	}

	public void setCurrentOrientation(int _orientation) {
		this.orientation = _orientation;
	}

	public void setLandscapeOrientationInfo(LandscapeManifest.OrientationInfo info) {
		DebugLog.debug("CropImageView", "setLandscapeOrientationInfo: info=%s", info);
	}

	/**
	 * Rotation in degrees, as read by getPhotoPivot (90, 180, 270) and getPhotoScale. Set it
	 * before reading either.
	 */
	public void setPhotoRotation(int rotation) {
		this.layersCoordinator.photoRotation = rotation;
	}

	public void setRealPhotoSampleSize(int size) {
		DebugLog.debug("CropImageView", "setRealPhotoSampleSize: realPhotoSampleSize=%d", new Object[] {size});
		LayersCoordinator coordinator = this.layersCoordinator;
		DebugLog.debug("LayersCoordinator", "setRealPhotoSampleSize: realPhotoSampleSize=%d", size);
		coordinator.realPhotoSampleSize = size;
	}

	public void setSkyColorBackground(boolean color) {
	}
}
