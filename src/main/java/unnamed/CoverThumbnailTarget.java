/*
 * A Picasso target that shows a loaded landscape thumbnail in the fragment's cover image, scaled
 * so it covers both the screen width and coverHeight. Failure and success both clear the view
 * model's loading flag. A loaded bitmap is then placed with an image matrix: centred both ways,
 * or, for a native landscape, centred horizontally and aligned to the bottom. A missing viewModel
 * or cover image goes to throwUninitialized rather than being dereferenced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class CoverThumbnailTarget implements Target {
    public final CoverFragment fragment;

    public CoverThumbnailTarget(CoverFragment coverFragment) {
        this.fragment = coverFragment;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable drawable) {
        // On failure only the loading flag changes; the cover image is left as it was.
        CoverViewModel coverViewModel = this.fragment.viewModel;
        if (coverViewModel != null) {
            coverViewModel.setIsLoading(false);
        } else {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        CoverFragment coverFragment = this.fragment;
        CoverViewModel coverViewModel = coverFragment.viewModel;
        if (coverViewModel != null) {
            // The flag is cleared before the null check, so a null bitmap still ends loading and
            // then returns at the else branch without touching the image.
            coverViewModel.setIsLoading(false);
            if (bitmap != null) {
                MpLoggerKt.printWithTag("CoverFragment", "applyThumbnailBitmapWithTransformation");
                ImageView it = coverFragment.coverImage;
                if (it != null) {
                    it.setImageBitmap(bitmap);
                    float w = (float) coverFragment.getResources().getDisplayMetrics().widthPixels;
                    float s = w / ((float) bitmap.getWidth());
                    float h = coverFragment.coverHeight;
                    float s2 = h / ((float) bitmap.getHeight());
                    // Taking the larger ratio makes the scaled bitmap at least as wide as the
                    // screen and at least as tall as coverHeight. Example: screen 1080 px, bitmap
                    // 540x300, coverHeight 900 gives s = 2 and s2 = 3, so s = 3 and the bitmap
                    // becomes 1620x900.
                    if (s2 > s) {
                        s = s2;
                    }
                    Matrix matrix = new Matrix();
                    matrix.setScale(s, s);
                    float scaledBitmapWidth = ((float) bitmap.getWidth()) * s;
                    float scaledBitmapHeight = ((float) bitmap.getHeight()) * s;
                    // dx and dy are the overflow past the visible area, zero or more given the
                    // chosen scale; in the example dx = 540 and dy = 0.
                    float dx = scaledBitmapWidth - w;
                    float dy = scaledBitmapHeight - h;
                    // Both the fragment flag and LandscapeInfo's isNative check on the item's
                    // landscapeId must hold for bottom alignment; otherwise control falls through
                    // to the centred placement.
                    if (coverFragment.isNativeLandscape) {
                        LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                        CoverViewModel coverViewModel2 = coverFragment.viewModel;
                        if (coverViewModel2 == null) {
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                        } else if (companion.isNative(coverViewModel2.getLandscapeItem().landscapeId)) {
                            // Shifting by the full dy puts the bitmap's bottom edge at the view's
                            // bottom and crops only the top, while -dx/2 centres it horizontally
                            // (-270 px in the example).
                            matrix.postTranslate(dx / 2.0f * (-1.0f), dy * (-1.0f));
                            it = coverFragment.coverImage;
                            if (it != null) {
                                // ImageView applies setImageMatrix only with the MATRIX scale
                                // type.
                                it.setScaleType(ImageView.ScaleType.MATRIX);
                                ImageView it2 = coverFragment.coverImage;
                                if (it2 != null) {
                                    it2.setImageMatrix(matrix);
                                    return;
                                } else {
                                    AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                                    throw null;
                                }
                            } else {
                                AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                                throw null;
                            }
                        }
                    }
                    // Default placement trims half of each overflow from each side, centring the
                    // bitmap.
                    matrix.postTranslate(dx / 2.0f * (-1.0f), dy / 2.0f * (-1.0f));
                    it = coverFragment.coverImage;
                    if (it != null) {
                        it.setScaleType(ImageView.ScaleType.MATRIX);
                        ImageView it3 = coverFragment.coverImage;
                        if (it3 != null) {
                            it3.setImageMatrix(matrix);
                            return;
                        } else {
                            AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                        throw null;
                    }
                } else {
                    AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                    throw null;
                }
            } else {
                return;
            }
        } else {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
