/*
 * Holds a photo landscape's state: landscape info, a source photo Uri or a source PhotoData,
 * decoded photo and mask bitmaps, size, sample size and editing flags. Instances can be copied,
 * checked by c() when assertions are enabled, released by b() and written to a Parcel. A nested
 * source PhotoData travels inside a Bundle, so both writing and b() walk down the chain of
 * sourceLandscape objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

public final class PhotoData implements Parcelable {
	public static final LandscapeParcelCreator CREATOR = new LandscapeParcelCreator();
	public boolean forceSky;
	/**
	 * The bitmaps and imageData are not written by writeToParcel; b() recycles both bitmaps and
	 * clears these fields.
	 */
	public transient Bitmap mask;
	public transient Bitmap photo;
	public LandscapeInfo landscapeInfo;
	public String landscapeId;
	public PhotoData sourceLandscape;
	public byte[] imageData;
	public boolean isDirty;
	public boolean allowSky;
	public boolean allowMask;
	public boolean allowParallax;
	public Uri sourcePhotoUri;
	public boolean isSaved;
	public boolean isImported;
	public int sampleSize;
	public int width;
	public int height;

	/**
	 * Recycles and clears the photo and mask, then repeats this on the source PhotoData. The copy
	 * constructor shares the same Bitmap objects, so calling this on a copy also recycles the
	 * bitmaps its source still points to.
	 */
	public final void b() {
		Bitmap bitmap = this.photo;
		if (bitmap != null) {
			bitmap.recycle();
		}
		this.photo = null;
		Bitmap bitmap2 = this.mask;
		if (bitmap2 != null) {
			bitmap2.recycle();
		}
		this.mask = null;
		PhotoData photoData = this.sourceLandscape;
		if (photoData != null) {
			photoData.b();
		}
	}

	public final void c() {
		// The check runs only when assertions are enabled, and a failed check only logs an error;
		// nothing is thrown.
		if (AnalyticsAsserts.assertsEnabled) {
			boolean z = this.sourcePhotoUri != null || this.sourceLandscape != null;
			boolean z2 = this.landscapeInfo != null;
			// valid only with landscape info that is new, forced to sky or has a local path
			if (!z2 || !(this.forceSky || z || (this.landscapeInfo.getLocalPath() != null))) {
				LandscapeInfo landscapeInfo = this.landscapeInfo;
				// The local path is looked up again with a null check because this branch is also
				// reached when landscapeInfo is null; that case logs hasLandscapeInfo=false and
				// localPath=null.
				Object localPath = null;
				if (landscapeInfo != null) {
					localPath = landscapeInfo.getLocalPath();
				}
				AppLog.error("PhotoData instance is invalid: ".concat(String.format("isNew=%b, hasLandscapeInfo=%b, localPath=%s",
						new Object[]{Boolean.valueOf(z), Boolean.valueOf(z2), localPath})));
			}
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final String toString() {
		LandscapeViewInfo view;
		LandscapeInfo landscapeInfo = this.landscapeInfo;
		boolean z = false;
		// wantSky stays false unless the landscape info, its default view and that view's manifest
		// are all present.
		if (!(landscapeInfo == null || (view = landscapeInfo.getDefaultView()) == null)) {
			LandscapeViewManifest manifest = view.getManifest();
			if (!(manifest == null)) {
				z = manifest.getWantSky();
			}
		}
		// orientation is always printed as 0, the landscapeInfo slot shows only whether it is set,
		// and isNew comes from hasSource.
		return String.format(Locale.US, "%s: [sourcePhotoUri=%s, orientation=%d, landscapeInfo=%s, sampleSize=%d, isNew=%b, wantSky=%b, photo=%b, mask=%s]", new Object[]{super.toString(), this.sourcePhotoUri, Integer.valueOf(0), Boolean.valueOf(this.landscapeInfo != null), Integer.valueOf(this.sampleSize), Boolean.valueOf(hasSource()), Boolean.valueOf(z), this.photo, this.mask});
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.getClass();
		// A Parcel is read back by position, so whatever reads it must follow this exact order;
		// booleans are written as 1 or 0.
		out.writeInt(this.isDirty ? 1 : 0);
		out.writeInt(this.allowSky ? 1 : 0);
		out.writeInt(this.allowMask ? 1 : 0);
		out.writeInt(this.allowParallax ? 1 : 0);
		out.writeInt(this.sampleSize);
		out.writeInt(this.width);
		out.writeInt(this.height);
		out.writeInt(this.forceSky ? 1 : 0);
		out.writeString(this.landscapeId);
		LandscapeInfo landscapeInfo = this.landscapeInfo;
		String str = null;
		// Landscape info is written only as its local path and its manifest serialized to a
		// string, with null for each missing part.
		out.writeString(landscapeInfo == null ? null : landscapeInfo.getLocalPath());
		LandscapeInfo landscapeInfo2 = this.landscapeInfo;
		if (landscapeInfo2 != null) {
			LandscapeManifest manifest = landscapeInfo2.getManifest();
			if (manifest != null) {
				str = manifest.serializeToString();
			}
		}
		out.writeString(str);
		out.writeParcelable(this.sourcePhotoUri, 0);
		out.writeInt(this.isSaved ? 1 : 0);
		out.writeInt(this.isImported ? 1 : 0);
		// A Bundle is written even when there is no source PhotoData, so the reader always finds
		// one; if present, the source is nested under "sourceLandscape" and written in turn.
		Bundle bundle = new Bundle();
		PhotoData photoData = this.sourceLandscape;
		if (photoData != null) {
			bundle.putParcelable("sourceLandscape", photoData);
		}
		out.writeBundle(bundle);
	}

	/**
	 * The three allow flags start true; every other field keeps its Java default.
	 */
	public PhotoData() {
		this.allowSky = true;
		this.allowMask = true;
		this.allowParallax = true;
	}

	public PhotoData(PhotoData photoData) {
		this();
		if (photoData == null) {
			// throwIllegalArgument is expected to throw; the throw null after it only ends this
			// path for the compiler.
			ThrowHelpers.throwIllegalArgument("Can't call copy constructor on null reference!");
			throw null;
		}
		// allowSky, allowMask and isSaved are not copied, so they keep the true, true and false
		// set by this(). References such as bitmaps, imageData and landscapeInfo are shared, not
		// duplicated.
		this.isDirty = photoData.isDirty;
		this.landscapeId = photoData.landscapeId;
		this.forceSky = photoData.forceSky;
		this.sampleSize = photoData.sampleSize;
		this.width = photoData.width;
		this.height = photoData.height;
		this.photo = photoData.photo;
		this.mask = photoData.mask;
		this.imageData = photoData.imageData;
		this.landscapeInfo = photoData.landscapeInfo;
		this.sourcePhotoUri = photoData.sourcePhotoUri;
		this.allowParallax = photoData.allowParallax;
		this.isImported = photoData.isImported;
		this.sourceLandscape = photoData.sourceLandscape;
		c();
	}

	/**
	 * True when either a source Uri or a source PhotoData is set; c() and toString report this as
	 * isNew.
	 */
	public final boolean hasSource() {
		return !(this.sourcePhotoUri == null && this.sourceLandscape == null);
	}

	public PhotoData(LandscapeInfo landscapeInfo, Uri uri) {
		this();
		this.landscapeInfo = landscapeInfo;
		this.sourcePhotoUri = uri;
		// Validation runs after both fields are set, so passing a null landscapeInfo logs an error
		// when assertions are enabled.
		c();
	}
}
