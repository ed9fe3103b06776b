/*
 * Fragment that shows a landscape cover image and wires its loading callbacks to a view model
 * owned by the parent fragment. onCreate looks up the shared CoverViewModel, installs URI
 * factories and CoverLoadAction callbacks of kinds 0 to 4 on it, and adds listeners to the loading
 * state and loading signal of its CoverImageLoader2. revealCoverWithBitmap draws a bitmap into
 * landscapeCover through a scale-and-translate matrix so that it fills the window width and the
 * cover height. onDestroy undoes this: it cancels the Picasso request, removes listeners, cancels
 * pending tasks and coroutines and drops the subscription. Both methods need viewModel, which only
 * onCreate sets; without it they throw through throwUninitialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class CoverFragment extends Fragment {
    /**
     * Set in onCreate from the parent fragment's ViewModelStore, so the parent and every fragment
     * that asks the same store with the same key get this same instance.
     */
    public CoverViewModel viewModel;
    /** The running cover load (CoverLoadAction kind 1), kept so a later load can replace it. */
    public LaunchedJob loadJob;

    /**
     * Picasso target for cover loads; onDestroy cancels any request still aimed at it.
     */
    public final CoverThumbnailTarget imageTarget;
    /**
     * Height in pixels that the cover must fill, read from a dimension resource in onCreate.
     */
    public int coverHeight;
    public ImageView coverImage;
    public ImageView landscapeCover;

    /**
     * Set to true in the constructor; turns on the check that gives native landscapes bottom
     * alignment.
     */
    public final boolean isNativeLandscape;

    /**
     * Loader whose loading state and loading signal get listeners in onCreate and are cleared in
     * onDestroy.
     */
    public final CoverImageLoader2 lifecycleSignals;
    /**
     * Wraps CoverLoadAction kind 5 with 20; onDestroy removes it from viewModel.hasManifest.
     */
    public final EventDispatcher2 updateListener;

    public CoverFragment() {
        this.isNativeLandscape = true;
        this.imageTarget = new CoverThumbnailTarget(this);
        this.lifecycleSignals = new CoverImageLoader2();
        CoverLoadAction coverLoadAction = new CoverLoadAction(this, 5);
        this.updateListener = new EventDispatcher2(coverLoadAction, 20);
    }

    /**
     * Cancelled and set back to null in onDestroy when present.
     */
    public LoggingErrorHandler subscription;

    /**
     * Scales the bitmap uniformly by the larger of the two fit factors, so it covers the full
     * window width and coverHeight and the overflow is cropped. For example, with a 1080 px wide
     * window, a 540x400 bitmap and coverHeight 600, the factors are 2 and 1.5, so the scale is 2
     * and the bitmap becomes 1080x800. The overflow is then 0 horizontally and 200 vertically, so
     * a centered image is shifted up 100 and a bottom-aligned one is shifted up 200.
     */
    public final void revealCoverWithBitmap(Bitmap bitmap, boolean showTransition) {
        MpLoggerKt.p("CoverFragment", "revealCoverWithBitmap: " + bitmap);
        MpLoggerKt.p("CoverFragment", "applyCoverImageWithTransformation");
        ImageView imageView = this.landscapeCover;
        if (imageView == null) {
            AppUtilsKt.throwUninitialized("landscapeCover");
            throw null;
        }
        imageView.setImageBitmap(bitmap);
        float containerW = (float) requireActivity().getWindow().getDecorView().getWidth();
        float scale = containerW / ((float) bitmap.getWidth());
        float coverH = (float) this.coverHeight;
        float scaleH = coverH / ((float) bitmap.getHeight());
        if (scaleH > scale) {
            scale = scaleH;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float scaledW = ((float) bitmap.getWidth()) * scale;
        float scaledH = ((float) bitmap.getHeight()) * scale;
        // The overflow in each axis; halving and negating it centers the image in that axis.
        float translateX = scaledW - containerW;
        float translateY = scaledH - coverH;
        if (isNativeLandscape) {
            LandscapeInfo.Companion companion = LandscapeInfo.Companion;
            CoverViewModel coverViewModel = this.viewModel;
            if (coverViewModel == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            // Whether the landscape is native is decided from the landscape id of the view model's
            // current item.
            if (companion.isNative(coverViewModel.getLandscapeItem().landscapeId)) {
                // native landscapes are aligned to the bottom edge
                matrix.postTranslate((translateX / 2.0f) * -1.0f, translateY * -1.0f);
            } else {
                matrix.postTranslate((translateX / 2.0f) * -1.0f, (translateY / 2.0f) * -1.0f);
            }
        } else {
            matrix.postTranslate((translateX / 2.0f) * -1.0f, (translateY / 2.0f) * -1.0f);
        }
        ImageView imageView2 = this.landscapeCover;
        if (imageView2 == null) {
            AppUtilsKt.throwUninitialized("landscapeCover");
            throw null;
        }
        // MATRIX scale type is needed so the ImageView applies setImageMatrix instead of its own
        // fitting.
        imageView2.setScaleType(ImageView.ScaleType.MATRIX);
        ImageView imageView3 = this.landscapeCover;
        if (imageView3 == null) {
            AppUtilsKt.throwUninitialized("landscapeCover");
            throw null;
        }
        imageView3.setImageMatrix(matrix);
        ImageView imageView4 = this.landscapeCover;
        // With a transition the view is made visible with animation; without one it is handed to
        // EditorSession.fadeOut.
        if (showTransition) {
            if (imageView4 == null) {
                AppUtilsKt.throwUninitialized("landscapeCover");
                throw null;
            }
            LayoutInflaters.setVisibleAnimated(imageView4, true);
            return;
        }
        if (imageView4 == null) {
            AppUtilsKt.throwUninitialized("landscapeCover");
            throw null;
        }
        new EditorSession(imageView4).fadeOut();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MpLoggerKt.p("CoverFragment", "onCreate");
        // Must run before any reveal, because revealCoverWithBitmap uses coverHeight as the
        // vertical extent to fill.
        this.coverHeight = getResources().getDimensionPixelSize(2131165488);

        // The view model is scoped to the parent fragment, so it outlives this fragment and is
        // shared with other children of the same parent.
        Fragment parentFragment = requireParentFragment();
        androidx.lifecycle.ViewModelStore viewModelStore = parentFragment.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = parentFragment.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = parentFragment.getDefaultViewModelCreationExtras();

        // Calling getClass on each value fails fast with a NullPointerException if any of them is
        // null.
        viewModelStore.getClass();
        defaultViewModelProviderFactory.getClass();
        defaultViewModelCreationExtras.getClass();
        androidx.lifecycle.ViewModelProvider multiPanelController = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClassRef kClassRef = ClassRefs.getOrCreateKotlinClass(CoverViewModel.class);
        // The key matches the default key that ViewModelProvider.get(Class) builds. A local or
        // anonymous class has no qualified name, and that case falls through to the
        // IllegalArgument throw.
        String canonicalName = kClassRef.getQualifiedName();
        if (canonicalName != null) {
            CoverViewModel viewModel = multiPanelController.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, CoverViewModel.class);
            this.viewModel = viewModel;

            // The two UriFactory modes and CoverLoadAction kinds 0 to 2 are the view model's
            // callbacks into this fragment; kinds 3 and 4 react to the loader's state and signal.
            viewModel.nativeLandscapeThumbnailUriFactory = new UriFactory(1);
            viewModel.onLoadThumbnail = new CoverLoadAction(this, 0);
            viewModel.fallbackThumbnailUriFactory = new UriFactory(2);
            viewModel.onLoadCover = new CoverLoadAction(this, 1);
            viewModel.onLoadCoverForItem = new CoverLoadAction(this, 2);
            CoverImageLoader2 lifecycleSignals = this.lifecycleSignals;
            lifecycleSignals.getLoadingState().addListener(new CoverLoadAction(this, 3));
            lifecycleSignals.getLoadingSignal().addListener(new CoverLoadAction(this, 4));
            return;
        }
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        MpLoggerKt.p("CoverFragment", "onDestroy");
        // Teardown runs before super.onDestroy, in this order: Picasso request, manifest listener,
        // manifest task, loader signals, download task, coroutines, subscription.
        Picasso.get().cancelRequest(this.imageTarget);
        CoverViewModel coverViewModel = this.viewModel;
        if (coverViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        coverViewModel.hasManifest.removeListener(this.updateListener);
        CoverViewModel coverViewModel2 = this.viewModel;
        if (coverViewModel2 == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        CoverViewModel coverViewModel3 = coverViewModel2;

        // Finish listeners are cleared before cancel, so whatever the cancellation triggers
        // reaches no finish listener; the field is then nulled so the task is not reused.
        Task4 animationTaskLocalVar = coverViewModel3.manifestLoadTask;
        if (animationTaskLocalVar != null) {
            animationTaskLocalVar.onFinishSignal.clear();
            animationTaskLocalVar.cancel();
            coverViewModel3.manifestLoadTask = null;
        }

        CoverImageLoader2 coverImageLoader2 = this.lifecycleSignals;
        coverImageLoader2.getLoadingSignal().clear();
        Task4 animationTaskLocalVar2 = coverImageLoader2.getCurrentDownloadTask();
        if (animationTaskLocalVar2 != null) {
            animationTaskLocalVar2.onFinishSignal.clear();
            animationTaskLocalVar2.cancel();
            coverImageLoader2.setCurrentDownloadTask(null);
        }
        // Cancels every coroutine launched in the loader's scope while leaving the scope's own job
        // active.
        kotlinx.coroutines.JobKt.cancelChildren(coverImageLoader2.getScope().getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        coverImageLoader2.getLoadingState().clear();
        LoggingErrorHandler loggingErrorHandler2 = this.subscription;
        if (loggingErrorHandler2 != null) {
            loggingErrorHandler2.cancel(null);
            this.subscription = null;
        }
        super.onDestroy();
    }
}
