package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

import rs.core.RsError;

import yo.host.YoWindowApplication;

/**
 * Task to load PhotoData and its mask in background.
 */
public final class PhotoAndMaskLoadTask extends ResultTask {
	private static final String TAG = "PhotoAndMaskLoadTask";

	public PhotoData result;
	public final PhotoData request;
	public final boolean needsMask;

	public PhotoAndMaskLoadTask(PhotoData request, boolean needsMask) {
		super();
		this.request = request;
		this.needsMask = needsMask;
	}

	@Override
	public final Object getResult() {
		return this.result;
	}

	@Override
	public final void doRun() {
		// Any failure path either returns early after reporting, or sets this flag so result stays
		// unset.
		boolean isError = false;
		Bitmap mask = null;
		DebugLog.info(TAG, "loadInBackground: hasBackup=%b", request.isImported);
		PhotoData result = null;
		RsSystemContext scene = RsSystemContext.instance;
		// Without the scene instance there is no Android context; the task returns without a
		// result or error report.
		if (scene == null) {
			Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
			return;
		}
		YoWindowApplication context = (YoWindowApplication) scene.application;
		PhotoLandscapeHelper landscapeHelper = new PhotoLandscapeHelper(context);
		try {

			result = new PhotoData(request);
			//restore mask from backup copy
			if (request.photo == null && request.mask == null && request.isImported) {
				request.isImported = false;
				result.isImported = false;

				DebugLog.info(TAG, "loadInBackground: restoring mask from backup ...");
				Bitmap newMask = BitmapBackupManager.getSharedInstance(context).takeMaskBitmap();
				mask = newMask;
				if (newMask == null) {
					DebugLog.warn(TAG, "loadInBackground: problem restoring mask!!!");
					errorFinishThreadSafe(new RsError("PHOTO_LOAD_ERROR", "Error", (String) null));
					return;
				}
				Size2 maskSize = new Size2();
				maskSize.width = mask.getWidth();
				maskSize.height = mask.getHeight();
				landscapeHelper.strictSize = maskSize;
				// Screen size is taken from the restored mask so the loaded photo matches its
				// dimensions.
				landscapeHelper.memoryFactor = 6;
				DebugLog.info(TAG, "loadInBackground: restoring mask from backup ok");

			} else {
				// The mask is detached from both objects before recycling so recycle does not free
				// the bitmap kept here.
				mask = result.mask;
				request.mask = null;
				result.mask = null;

				request.b();
				result.b();
			}

			DebugLog.debug(TAG, "loadInBackground: invoking GC ...");
			// A collection is requested before decoding the large photo to lower the risk of
			// running out of memory.
			Runtime.getRuntime().gc();

			DebugLog.info(TAG, "loadInBackground: loading photoData ...");
			landscapeHelper.loadPhotoOrLandscape(result);

			//replace the freshly loaded mask with the one kept before loading
			if ((result.photo != null) && (mask != null)) {
				Bitmap loadedMask = result.mask;
				if (loadedMask != null) loadedMask.recycle();
				result.mask = mask;
			} else if (mask != null) {
				//recycle kept mask when the photo failed to load
				mask.recycle();
			}
			// A missing photo is always an error; a missing mask only when the caller asked for
			// one and the photo is no copy of a source landscape, whose mask was dropped.
			isError = (result.photo == null) || (needsMask && (result.mask == null) && (result.sourceLandscape == null));

		} catch (IOException e) {
			DebugLog.warn(TAG, "loadInBackground: error %s", e.toString());
			DebugLog.printException(e);
			//recycle loaded mask
			if (mask != null) mask.recycle();
			isError = true;
		} catch (OutOfMemoryError e) {
			DebugLog.warn(TAG, "loadInBackground: error %s", e.toString());
			e.printStackTrace();
			//recycle loaded mask
			if (mask != null) mask.recycle();
			isError = true;
		}

		DebugLog.info(TAG, "loadInBackground: success=%b", !isError);
		if (!isError) {
			this.result = result;
		}   else {
			errorFinishThreadSafe(new RsError("PHOTO_LOAD_ERROR", "Error", (String) null));
		}
	}
}
