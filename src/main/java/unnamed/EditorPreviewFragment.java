/*
 * Drives a photo-editing screen that shows a photo preview under a GL landscape view, in one of
 * four modes: preview, horizon level, crop or blur. onViewCreated builds the GL view, touch
 * handling and a CompositeTask of two manual tasks, and sets up a RenderScript that is created
 * only on first use. When photo data arrives, onPhotoDataLoaded lets the mode decide whether to
 * blur the sky mask with RenderScript and compose it over the photo; the result goes to
 * onPreviewReady. onPreviewReady installs the bitmap, completes bitmapLoadTask and, in horizon
 * mode, places the horizon thumb or starts a HorizonLevelLoader. The horizon is pushed to the
 * landscape on the landscape's own thread by applyHorizonLevel, and saveHorizonLevel writes it
 * back to the manifest in full-resolution pixels. onDestroyView tears down the loader,
 * RenderScript, GL view and landscape nest in a fixed order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import rs.core.MpLogger;

import yo.app.R;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.skyeraser.activity.SkyEraserActivity;
import yo.skyeraser.ui.view.PreviewPhotoView;

public abstract class EditorPreviewFragment extends SkyEraserBaseFragment implements HorizonLevelListener {
    /**
     * Attached to previewView through LayoutChangeWrapper in horizon-level mode once photo data
     * has loaded.
     */
    public final HorizonLevelUpdater layoutChangeListener = new HorizonLevelUpdater(this);
    /**
     * Started in onViewCreated and marked done by the first onPreviewReady call, even one made
     * with a null bitmap.
     */
    public ManualTask bitmapLoadTask;
    /**
     * Holds blur settings in a FlingModel: scale is the RenderScript blur radius and friction is
     * the factor the mask is shrunk by before blurring. It stays null when the manifest radius is
     * NaN, and the mask is then composed unblurred.
     */
    public FlingModel blurParams;
    /**
     * Set just before checkStorageAccess(false) by the next and back actions; in crop mode
     * onPrepare then goes back instead of invoking the cancel action.
     */
    public boolean cancelRequested;
    public LandscapeController2 backgroundTask;
    /**
     * Runs when loadingTasks finishes, because onViewCreated sets it as the composite's
     * onFinishCallback.
     */
    public final QuadRenderer finishCallback = new QuadRenderer(this, 20);
    public GestureDetector gestureDetector;
    public HorizonLevelLoader horizonTask;
    /**
     * Set when onPreviewReady starts a horizon loader because the manifest has no horizon level
     * yet.
     */
    public boolean horizonLevelLoading;
    /**
     * One of the two manual tasks grouped into loadingTasks in onViewCreated.
     */
    public ManualTask layoutTask;
    /**
     * Reset to false for each new view; until it is set again, updateSkyHorizon only logs and does
     * not touch the landscape.
     */
    public boolean stageLoaded;
    /**
     * False from onCreateView until onDestroyView sets it.
     */
    public boolean viewDestroyed;
    public CompositeTask loadingTasks;
    /**
     * Menu resource that onCreateOptionsMenu inflates; 0 selects the plain navigation menu. The
     * mode setup code sets it to the forward or check menu.
     */
    public int menuResId;
    public EditorMode mode = EditorMode.MODE_PREVIEW;
    public Button nextButton;
    public SkyEraserView glView;
    /**
     * Size of the horizon thumb: a 24th of the photo width (1200 px gives 50), or in crop mode a
     * 24th of the crop container width.
     */
    public float thumbSize;
    /**
     * Holds the activity as host and a lazily created RenderScript; its realized flag tells
     * onDestroyView whether there is an instance to destroy.
     */
    public TickerDialogHost renderScriptHolder;
    public PreviewPhotoView previewView;
    /**
     * Set by isProgressShowing when a changed horizon on a photo with no source is saved on exit,
     * so that onPrepare invokes the cancel action instead of going back.
     */
    public boolean previewClosing;
    /**
     * True from attachLandscape until the view is destroyed; it tells onDestroyView that
     * finishListener is still on the nest's show signal.
     */
    public boolean splashPending;
    public View splashView;
    public LiveMomentModel pendingLoad;
    public View touchView;
    /**
     * Current preview bitmap, owned by this fragment: onPreviewReady recycles the one it replaces
     * and recycle() frees it.
     */
    public Bitmap photo;
    public float lastHorizon = -1.0f;
    /**
     * Reused buffer for getLocationInWindow so that positionControls allocates nothing per call.
     */
    public final int[] locationInWindow = new int[2];
    /**
     * Added to the GL view's surface-created signal before the view joins the hierarchy.
     */
    public final PreviewFragmentLambda surfaceCreatedListener = new PreviewFragmentLambda(5, this);
    /**
     * Added to the nest's show signal by attachLandscape and removed in onDestroyView while the
     * splash is still pending.
     */
    public final PreviewSignalListener finishListener = new PreviewSignalListener(1, this);
    /**
     * Installed on the touch layer only in preview and blur modes.
     */
    public final TouchHandler2 touchListener = new TouchHandler2(this, 1);
    public final GestureListener gestureListener = new GestureListener(this, 0);

    public SceneController sceneController;
    /**
     * Landscape presenter drawn in the GL view; updateViewport sizes it to the stage and
     * onDestroyView disposes it.
     */
    public LandscapePresenter landscapeNest;
    /** The landscape context of the preview, made once the GL preload finishes (PreviewFragmentLambda kind 9). */
    public LandscapeContext landscapeContext;
    /** Lays the landscape out to the GL stage again when the stage is resized (added in PreviewFragmentLambda kind 9). */
    public final PreviewSignalListener stageListener = new PreviewSignalListener(2, this);
    /** Set once the preview scene has been built (PreviewFragmentLambda kind 9). */
    public boolean isSceneCreated;

    /** A result the preview waits on; while one is pending and not handled the editor is shown (PreviewFragmentLambda kind 1). */
    public Object pendingResult;
    public boolean isResultHandled;
    /** Told when the preview is ready with no result pending. */
    public final PreviewHost host = new PreviewHost();
    /** The preview's time of day in hours, moved by swiping (GestureListener). */
    public float timeOfDay = 12.0f;

    public EditorPreviewFragment() {
        super("EditorPreviewFragment");
    }

    /**
     * Builds the view state in a set order. It creates the GL view and the task group, shows any
     * photo already given in preview mode, wires gestures, starts the tasks, inflates the mode's
     * controls, and sets up RenderScript last.
     */
    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // A recreated view needs a new stage, so horizon updates wait until the stage is loaded
        // again.
        stageLoaded = false;

        splashView = view.findViewById(R.id.splash);
        CompositeTask loadingTaskOrig = new CompositeTask();

        DebugLog.log(logTag, "init: mode=" + mode);

        Context applicationContext = AppContextHolder.getAppContext();
        // The GL view is built on the application context and gets its surface listener before it
        // is added to the container.
        glView = new SkyEraserView(applicationContext);
        glView.getOnSurfaceCreated().add(surfaceCreatedListener);
        final ViewGroup glViewContainer = view.findViewById(R.id.gl_view_container);
        if (mode == EditorMode.MODE_CROP) {
            // 5 mm of screen in pixels; at a density of about 400 dpi this is 5 * 400 / 25.4,
            // which is about 78 px.
            int offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 5, view.getContext().getResources().getDisplayMetrics());
            ViewGroup.LayoutParams lp = glViewContainer.getLayoutParams();
            // The cast requires the container's parent to be a FrameLayout; any other layout
            // params throw ClassCastException.
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.leftMargin = offsetPx;
            flp.rightMargin = offsetPx;
            flp.topMargin = offsetPx;
            int base = getResources().getDimensionPixelSize(R.dimen.preview_content_width);
            // The bottom margin leaves room for the preview content width plus twice the side
            // padding below the GL view.
            flp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.checkbox_side_padding) * 2 + base;
            glViewContainer.setLayoutParams(flp);
        }
        glViewContainer.addView(glView);

        ManualTask layoutTask = new ManualTask();
        loadingTaskOrig.add(layoutTask);
        this.layoutTask = layoutTask;
        touchView = view.findViewById(R.id.touch_layer);
        previewView = (PreviewPhotoView) view.findViewById(R.id.preview_photo_view);
        // From Android Q, the touch layer listens for system gesture insets; onStart asks for
        // insets to be applied again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (touchView != null) {
                touchView.setOnApplyWindowInsetsListener(new SystemGestureInsetsListener(this));
            }
        }

        bitmapLoadTask = new ManualTask();
        bitmapLoadTask.setName("bitmapLoadTask");
        loadingTaskOrig.add(bitmapLoadTask);
        // Started on its own so that an early onPreviewReady can mark it done before the whole
        // group starts.
        bitmapLoadTask.start();

        // A photo handed to the fragment before its view existed is shown at once, which also
        // completes bitmapLoadTask.
        if (mode == EditorMode.MODE_PREVIEW) {
            if (photo != null) {
                onPreviewReady(photo);
            }
        }

        // Only preview and blur modes react to swipes; their card view also loses its bottom
        // margin so it reaches the bottom edge.
        if (mode == EditorMode.MODE_PREVIEW || mode == EditorMode.MODE_BLUR) {
            gestureDetector = new GestureDetector(applicationContext, gestureListener);

            if (touchView != null) {
                touchView.setOnTouchListener(touchListener);
            }

            ViewGroup cardView = view.findViewById(R.id.card_view);
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, 0);
                cardView.setLayoutParams(lp);
            }
        }


        // The finish callback is set before start so that a group whose tasks are already done
        // still reports completion.
        this.loadingTasks = loadingTaskOrig;
        loadingTaskOrig.onFinishCallback = this.finishCallback;
        loadingTaskOrig.start();

        // Acts only in horizon-level mode, and needs previewView, which is assigned above.
        setupHorizonButton();

        LayoutInflater inflater = getLayoutInflater();
        if (mode == EditorMode.MODE_BLUR) {
            inflater.inflate(R.layout.blur_configuration_layout, this.getCropContainer(), true);
            updateNextButton();
        } else if (mode == EditorMode.MODE_CROP) {
            // The host must be a SkyEraserActivity, or the cast throws; an analytics event is
            // logged only in discovery mode and only when a tracker exists.
            if (((SkyEraserActivity) getActivity()).discoveryMode) {
                RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
                if (tracker != null) {
                    tracker.logEvent("dse_crop", null);
                }
            }
            inflater.inflate(R.layout.cut_frame_fragment, this.getCropContainer(), true);
            this.nextButton = (Button) this.getCropContainer().findViewById(R.id.button);
            if (this.nextButton != null) {
                this.nextButton.setOnClickListener(new ActionClickListener2(0, this));
            }
        }

        showProgress();
        // the RenderScript instance is created lazily for the hosting activity
        FragmentActivity activity = getActivity();
        // The holder is given the activity now, and onDestroyView clears it; the RenderScript
        // itself is created only when a blur first needs it.
        TickerDialogHost scriptHolder = new TickerDialogHost();
        scriptHolder.host = activity;
        scriptHolder.entries = new LazyValue(new TaskInvoker(scriptHolder, 20));
        renderScriptHolder = scriptHolder;
    }

    /**
     * Picks the title by mode. In blur mode it depends on whether the photo has a source, and
     * preview mode, like any unlisted mode, falls through to "Preview".
     */
    @Override
    public final String getTitle() {
        switch (mode) {
            case MODE_HORIZON_LEVEL: {
                return LocaleManager.translate("Horizon Level");
            }
            case MODE_CROP: {
                return LocaleManager.translate("Pan and Crop");
            }
            case MODE_BLUR: {
                PhotoData photoData = getPhotoData();
                return photoData.hasSource() ? LocaleManager.translate("Sky edge") : LocaleManager.translate("Edit Landscape");
            }
        }
        return LocaleManager.translate("Preview");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.preview_layout, container, false);
        this.viewDestroyed = false;

        return fragmentView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            previewView.requestApplyInsets();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EasingBase.postLayout(previewView, new PreviewFragmentLambda(8, this));

        if (mode == EditorMode.MODE_BLUR) {
            updateNextButton();
        }
    }

    /**
     * Preview and crop modes use the preview guide section; horizon and blur modes, like any other
     * mode, use the plain guide section.
     */
    public final ViewGroup getGuideSection() {
        View root = requireView();
        switch (mode) {
            case MODE_PREVIEW:
                return root.findViewById(R.id.preview_guide_section);
            case MODE_HORIZON_LEVEL:
                return root.findViewById(R.id.guide_section);
            case MODE_CROP:
                return root.findViewById(R.id.preview_guide_section);
            case MODE_BLUR:
                return root.findViewById(R.id.guide_section);
        }
        return root.findViewById(R.id.guide_section);
    }

    public final ViewGroup getCropContainer() {
        return requireView().findViewById(R.id.crop_view_container);
    }

    /**
     * Shows exactly one of the two next buttons. The bottom one is used on a tablet layout in
     * portrait and the top one otherwise, and its label is "Next" when the photo has a source,
     * else the done text. It returns early, changing nothing, when there is no view.
     */
    public final void updateNextButton() {
        boolean tablet = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && DeviceQuirks.isTabletLayout();

        View view = getView();
        if (view == null) {
            return;
        }
        View topButtonSection = view.findViewById(R.id.blur_container);
        View bottomButtonSection = view.findViewById(R.id.bottom_container);
        Button button = bottomButtonSection.findViewById(R.id.button);
        Button topButton = topButtonSection.findViewById(R.id.right_button);
        EasingBase.setVisible(button, tablet);
        EasingBase.setVisible(topButton, !tablet);
        Button targetButton = tablet ? button : topButton;
        targetButton.setText(getPhotoData().hasSource() ? LocaleManager.translate("Next") : LocaleManager.getDoneText());
        targetButton.setOnClickListener(new ActionClickListener2(1, this));
    }

    /**
     * In horizon mode it hides both buttons, then shows one, by default the bottom one. On a
     * tablet layout in landscape with a portrait photo, the top button is used when the space
     * beside the scaled photo fits it. For example, a 1200x800 panel and a 600x900 photo give an
     * image width of 533 and 667 px free; with 248 px of padding plus button, the top button is
     * chosen.
     */
    public final void setupHorizonButton() {
        if (mode == EditorMode.MODE_HORIZON_LEVEL) {
            boolean tablet = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            View view = requireView();
            Button topButton = view.findViewById(R.id.preview_container).findViewById(R.id.button);
            topButton.setVisibility(View.GONE);
            Button button = view.findViewById(R.id.bottom_container).findViewById(R.id.button);
            button.setVisibility(View.GONE);

            Button targetButton = button;
            if (tablet && DeviceQuirks.isTabletLayout()) {
                Bitmap bitmap = this.previewView.getPhoto();
                if (bitmap != null && bitmap.getHeight() > bitmap.getWidth()) {
                    View root = getView();
                    if (root != null) {
                        View buttons = root.findViewById(R.id.previewFragment);
                        if (buttons != null) {
                            View nextContainer = buttons.findViewById(R.id.next_container);
                            if (nextContainer != null) {
                                // Measuring with unspecified specs gives the container's natural
                                // width even before layout.
                                nextContainer.measure(0, 0);
                                int nextSize = nextContainer.getMeasuredWidth();
                                int pad = getResources().getDimensionPixelSize(R.dimen.checkbox_side_padding) * 2;
                                // Width of the photo once scaled to the panel height, which keeps
                                // its aspect ratio.
                                int imageWidth = (int) ((buttons.getHeight() / ((float) bitmap.getHeight())) * bitmap.getWidth());
                                int panelWidth = buttons.getWidth();
                                // the top button is used only when the free space beside the photo fits it
                                targetButton = panelWidth - imageWidth < (pad + nextSize) ? button : topButton;
                            }
                        }
                    }
                }
            }

            EasingBase.setVisible(targetButton, true);
            targetButton.setOnClickListener(new ActionClickListener2(2, this));
            {
                // The button is already visible and wired before this block runs, so a missing
                // landscape info leaves the label and the menu unchanged.
                PhotoData photoData = getPhotoData();
                LandscapeInfo landscapeInfo = photoData.landscapeInfo;
                if (landscapeInfo == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                LandscapeViewManifest landscapeViewManifest = landscapeInfo.getManifest().getDefaultView();

                // Go forward only when there is a source and the landscape wants a sky; otherwise
                // this step ends the flow.
                if (photoData.hasSource() && landscapeViewManifest.getWantSky()) {
                    targetButton.setText(LocaleManager.translate("Next"));
                    this.menuResId = R.menu.sky_eraser_forward;
                } else {
                    // CLOSE
                    targetButton.setText(LocaleManager.getDoneText());
                    this.menuResId = R.menu.sky_eraser_check;
                }

            }
        }
    }

    /**
     * Places the guide section just above the bottom container. For example, with the container
     * top at 1500, padding 24 and guide height 100, the translation is 1376. If the buttons are
     * not laid out yet, the preview fragment's height is used instead.
     */
    public final void positionControls() {
        View root = requireView();
        View bottomContainer = root.findViewById(R.id.bottom_container);
        if (bottomContainer == null) {
            return;
        }
        bottomContainer.getLocationInWindow(locationInWindow);
        View buttonsSection = bottomContainer.findViewById(R.id.next_container);
        getGuideSection().measure(0, 0);
        int measuredHeight = getGuideSection().getMeasuredHeight();
        int padding = getResources().getDimensionPixelSize(R.dimen.checkbox_side_padding);
        getGuideSection().setTranslationY(bottomContainer.getTop() - padding - measuredHeight);
        if (!androidx.core.view.ViewCompat.isLaidOut(buttonsSection)) {
            View previewFragment = root.findViewById(R.id.previewFragment);
            getGuideSection().setTranslationY(previewFragment.getHeight() - padding - measuredHeight);
        }
        // keep the guide above the horizon thumb
        float buttonPos = previewView.getThumbVerticalPosition() + previewView.getThumbSize() / 2;
        // The guide moves above the thumb when the thumb's lower edge reaches it. For example,
        // with the thumb centre at 1400 and size 80, 1440 >= 1376, so the guide moves to 1400 - 40
        // - 24 - 100 = 1236.
        if (buttonPos >= getGuideSection().getTranslationY()) {
            getGuideSection().setTranslationY(previewView.getThumbVerticalPosition() - previewView.getThumbSize() / 2 - padding - measuredHeight);
        }
    }

    /**
     * The horizon thumb may not rise above the photo's top edge plus the padding. For example, a
     * top of 120.7 and padding 24 give 120 + 24 = 144, since the cast truncates.
     */
    public final void updateMaxHorizonThreshold() {
        int padding = getResources().getDimensionPixelSize(R.dimen.checkbox_side_padding);
        RectF rectF = previewView.getPhotoRect();
        previewView.setMaxHorizonThreshold((int) rectF.top + padding);
    }

    /**
     * Installs a new preview bitmap, or with null keeps the current one. Either way it refreshes
     * the layout hooks, the thumb size and bitmapLoadTask, and in horizon mode it places the
     * horizon.
     */
    public final void onPreviewReady(Bitmap preview) {
        DebugLog.log(logTag, "onPreviewReady");

        Bitmap oldPhoto = null;
        if (this.photo != null && !this.photo.equals(preview)) {
            oldPhoto = this.photo;
        }

        // Lambda kind 6 runs after the next layout pass; kind 7 is the preview's geometry handler,
        // which refreshGlView also calls.
        EasingBase.postLayout(this.previewView, new PreviewFragmentLambda(6, this));
        // on preview geometry changed
        previewView.setPreviewChanged(new PreviewFragmentLambda(7, this));

        if (preview != null) {
            this.photo = preview;
            previewView.setPhoto(preview);
        }
        if (this.photo != null) {
            thumbSize = ((float) photo.getWidth()) / 24;
        }
        if (this.bitmapLoadTask != null) {
            if (!this.bitmapLoadTask.isFinished()) {
                this.bitmapLoadTask.done();
            }
        }
        if (oldPhoto != null) {
            // clean previous bitmap
            oldPhoto.recycle();
        }
        // The manifest stores the horizon in full-resolution pixels, so it is divided by
        // sampleSize for the preview. For example, 1600 with a sample size of 4 gives 400.
        if (this.mode == EditorMode.MODE_HORIZON_LEVEL) {
            previewView.setHorizonLevelListener(this);
            PhotoData photoData = getPhotoData();
            LandscapeViewManifest viewManifest = getLandscapeInfo().getManifest().getDefaultView();
            boolean horizonLevelSet = viewManifest.isHorizonLevelSet();
            float verticalPosition = (float) viewManifest.getHorizonLevel() / photoData.sampleSize;

            if (!horizonLevelSet) {
                if (photoData.photo == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                // With no stored level, the thumb starts at half the photo height (901 px gives
                // 450) and is flagged as changed, so it counts as an edit.
                verticalPosition = photoData.photo.getHeight() / 2;
                previewView.setHorizonLevelChanged(true);
            }

            previewView.setHorizonLevel(verticalPosition);

            if (!horizonLevelSet) {
                this.horizonLevelLoading = true;
                DebugLog.debug(logTag, "loadHorizonLevel:");
                // Only one loader may exist; a second request fails the check and leaves the first
                // running.
                if (this.horizonTask != null) {
                    Checks.fail("Check failed.");
                    return;
                }
                showProgressView();
                this.horizonTask = new HorizonLevelLoader(Objects.requireNonNull(((SkyEraserActivity) getDataHolder()).getPhotoData()));
                // PreviewSignalListener kind 0 receives the loader's result.
                this.horizonTask.onFinishSignal.addListener(new PreviewSignalListener(0, this));
                this.horizonTask.start();
            }
            // With a landscape already attached, the preview is ready, so the progress view and
            // the splash go.
            if (splashPending) {
                hideProgress();
                hideSplash();
            }
        }
    }

    public final LandscapePresenter getLandscapeNest() {
        return landscapeNest;
    }

    /**
     * Crop mode always leaves through the storage check. In other modes the flow moves on to the
     * next screen when the photo has a source and the landscape wants a sky, and otherwise leaves
     * the same way. It does nothing without photo data.
     */
    public final void onNextClicked() {
        PhotoData photoData = getPhotoData();
        if (photoData == null) {
            return;
        }
        if (this.mode == EditorMode.MODE_CROP) {
            this.cancelRequested = true;
            checkStorageAccess(false);
        } else {
            LandscapeInfo landscapeInfo = photoData.landscapeInfo;
            if (landscapeInfo == null) {
                Checks.fail("Required value was null.");
                return;
            }
            LandscapeViewManifest landscapeViewManifest = landscapeInfo.getManifest().getDefaultView();
            if (photoData.hasSource() && landscapeViewManifest.getWantSky()) {
                showHelp();
            } else {
                cancelRequested = true;
                checkStorageAccess(false);
            }
        }
    }

    public final void hideSplash() {
        // A splash that has not been laid out is hidden at once and not animated.
        if (!androidx.core.view.ViewCompat.isLaidOut(splashView)) {
            splashView.setVisibility(View.GONE);
            return;
        }
        // Fades the splash out linearly over 500 ms; VisibilityAnimationListener kind 0 receives
        // the end of the animation.
        Animation animation = AnimationUtils.loadAnimation(splashView.getContext(), R.anim.slide_fade_out);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new VisibilityAnimationListener(0, this.splashView));
        splashView.startAnimation(animation);
    }

    /**
     * Opens the screen that follows the current mode; preview mode has none, so nothing happens.
     */
    public final void showHelp() {
        if (this.mode == EditorMode.MODE_HORIZON_LEVEL) {
            viewModel.openScreen(LandscapeScreen2.HORIZON_LEVEL);
        } else if (this.mode == EditorMode.MODE_CROP) {
            viewModel.openScreen(LandscapeScreen2.CROP);
        } else if (this.mode == EditorMode.MODE_BLUR) {
            viewModel.openScreen(LandscapeScreen2.OUTLINE);
        }
    }

    @Override
    public final void onStop() {
        // The horizon the user set is written into the manifest and applied before the fragment
        // stops.
        if (mode == EditorMode.MODE_HORIZON_LEVEL && getPhotoData() != null) {
            saveHorizonLevel(true);
            DebugLog.log(logTag, "onStop: level=%d", getLandscapeInfo().getManifest().getDefaultView().getHorizonLevel());
        }
        super.onStop();
    }

    /**
     * Teardown order matters: callbacks are removed before the objects that would fire them are
     * cancelled or disposed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Listeners are cleared before cancelling so that a late finish signal cannot reach a
        // destroyed view.
        if (horizonTask != null) {
            horizonTask.onFinishSignal.removeAll();
            horizonTask.cancel();
            horizonTask = null;
        }
        previewView.setPreviewChanged(null);
        viewDestroyed = true;
        TickerDialogHost mainThreadScriptHolder = renderScriptHolder;
        if (mainThreadScriptHolder != null) {
            // RenderScript is destroyed only if it was ever created, so teardown does not create
            // one just to destroy it.
            if (mainThreadScriptHolder.realized) {
                ((RenderScript) ((LazyValue) mainThreadScriptHolder.entries).getValue()).destroy();
            }
            mainThreadScriptHolder.host = null;
        }
        // Without a GL view, nothing after this point runs, including disposal of the nest and the
        // pending tasks.
        if (glView == null) {
            return;
        }
        ((ViewGroup) glView.getParent()).removeView(glView);
        if (glView.getRenderer().hasGlThreadController) {
            ((DelayedCallbackQueue) glView.getRenderer().getThreadController()).handler.flush();
            // The GL thread has ended with the view: its controller lets go of what is bound to
            // it, so the landscape is disposed here (as AppGlSurface.dispose does).
            glView.getRenderer().getThreadController().setFlag();
        }
        if (landscapeNest != null) {
            final LandscapePresenter nest = getLandscapeNest();

            // finishListener was added only when splashPending was set, so it is removed only
            // then.
            if (splashPending) {
                nest.showSignal.remove(finishListener);
            }
            nest.dispose();
        }

        if (pendingLoad != null) {
            pendingLoad.release();
        }

        if (backgroundTask != null) {
            backgroundTask.release();
        }

        ((RsTimer) glView.getRenderer().tickTimer.getValue()).tickSignal.removeListener(glView.getRenderer().tickListener);
        glView.getRenderer().disposeResources();
        splashPending = false;
    }

    /**
     * Frees the preview bitmap and clears the view's reference, so the view is not left holding a
     * recycled bitmap.
     */
    @Override
    public final void recycle() {
        if (photo != null) {
            photo.recycle();
        }
        photo = null;
        previewView.photo = null;
    }

    public final void updateViewport() {
        Stage stage = glView.getRenderer().getStage();
        // A width of 0 means the stage has no size yet, and laying the landscape out to it is
        // skipped.
        if (stage.width != 0) {
            getLandscapeNest().setBounds(0, 0,
                    stage.width,
                    stage.height);
        }
    }

    /**
     * Fits the GL view to the photo as the preview now shows it, and lays the horizon controls out
     * again (the preview's geometry handler, PreviewFragmentLambda kind 7). Runs after a layout pass
     * once a new preview is set and after a configuration change.
     */
    public final void refreshGlView() {
        new PreviewFragmentLambda(7, this).invoke();
    }

    /**
     * A request that comes before the stage loads is dropped, not queued.
     */
    public final void updateSkyHorizon() {
        if (this.stageLoaded) {
            applyHorizonLevel();
        } else {
            DebugLog.log(logTag, "updateSkyHorizon: stage NOT loaded yet");
        }
    }

    /**
     * Takes the loaded photo and mask and builds each mode's preview, labels and menu, then
     * rebuilds the options menu.
     */
    @Override
    public final void onPhotoDataLoaded(PhotoData photoData) {
        super.onPhotoDataLoaded(photoData);
        DebugLog.log(logTag, "onPhotoDataLoaded");
        LandscapeInfo landscapeInfo = photoData.landscapeInfo;
        if (landscapeInfo == null) {
            Checks.fail("Required value was null.");
            return;
        }
        LandscapeViewManifest landscapeManifest = landscapeInfo.getDefaultView().getManifest();
        float radius = landscapeManifest.getMaskBlurRadius();
        if (photoData.photo == null) {
            Checks.fail("Required value was null.");
            return;
        }
        // set blur params
        if (!Float.isNaN(radius)) {
            float scale = landscapeManifest.getMaskBlurScale();
            this.blurParams = new FlingModel(0);
            this.blurParams.scale = radius * 24 + 1;
            this.blurParams.friction = scale;
        }

        // Horizon mode shows the blurred composite, adds a hint, lays out the controls and limits
        // the thumb. It then tracks layout changes on the preview view.
        if (mode == EditorMode.MODE_HORIZON_LEVEL) {
            if (photoData.mask == null) {
                Checks.fail("Required value was null.");
                return;
            }
            Bitmap composedPreview = composeBlurredPhoto(photoData.photo, photoData.mask, this.blurParams);
            onPreviewReady(composedPreview);
            showHint(getGuideSection(), LocaleManager.translate("Set horizon level"));
            positionControls();
            updateMaxHorizonThreshold();
            previewView.removeOnLayoutChangeListener(new LayoutChangeWrapper(layoutChangeListener, 0));
            previewView.addOnLayoutChangeListener(new LayoutChangeWrapper(layoutChangeListener, 1));
        } else if (mode == EditorMode.MODE_BLUR) {
            PhotoData photoData2 = photoData;
            if (photoData2.hasSource()) {
                if (nextButton != null) {
                    nextButton.setText(LocaleManager.translate("Next"));
                }
                this.menuResId = R.menu.sky_eraser_forward;
            } else {
                // CLOSE
                if (nextButton != null) {
                    nextButton.setText(LocaleManager.getDoneText());
                }
                this.menuResId = R.menu.sky_eraser_check;
            }
        } else if (mode == EditorMode.MODE_PREVIEW) {
            // Also when it opened without a photo (the properties screen on a saved landscape).
            if (photoRestored || photo == null) {
                boolean needUpdate = false;
                // An update is needed only when no preview is shown yet and both the photo and the
                // mask have loaded; it is composed rotated but without blur.
                if (photo == null && photoData.photo != null && photoData.mask != null) {
                    needUpdate = true;
                }
                if (needUpdate) {
                    Bitmap composedPreview = BitmapUtils.composeRotated(landscapeInfo.getManifest().getDefaultView().getRotation(), photoData.photo, photoData.mask);
                    onPreviewReady(composedPreview);
                }
            }
        } else if (mode == EditorMode.MODE_CROP) {
            boolean needUpdate = false;
            if (photo == null && photoData.photo != null && photoData.mask != null) {
                needUpdate = true;
            }
            // Without a sky the GL view is made invisible, keeping its layout space, and the bare
            // photo is enough to start the crop.
            boolean wantSky = landscapeInfo.getManifest().getDefaultView().getWantSky();
            if (!wantSky && photoData.photo != null) {
                needUpdate = true;
            }
            if (needUpdate) {
                glView.setVisibility(wantSky ? View.VISIBLE : View.INVISIBLE);

                ViewGroup cropContainer = getCropContainer();
                int cropContainerWidth = cropContainer.getWidth();
                // In crop mode the thumb size comes from the container width, not the photo, until
                // the composed preview below is set.
                this.thumbSize = ((float) cropContainerWidth) / 24;
                // A null call completes bitmapLoadTask and sets the layout hooks even when there
                // is no mask to compose.
                onPreviewReady(null);
                if (photoData.mask != null) {
                    Bitmap composedPreview = composeBlurredPhoto(photoData.photo, photoData.mask, this.blurParams);
                    onPreviewReady(composedPreview);
                }
                if (nextButton != null) {
                    nextButton.setText(LocaleManager.getDoneText());
                }
                previewView.setInCropMode(true);
            }
        }
        // The menu is rebuilt so that the menuResId chosen above takes effect.
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Blurs the mask with RenderScript when there are blur params, then composes it over the photo
     * with the manifest's rotation; crop mode uses rotation 0. For example, a 1000x800 mask with a
     * factor of 0.25 is blurred at 250x200 and scaled back to 1000x800 with filtering.
     */
    public final Bitmap composeBlurredPhoto(Bitmap photo, Bitmap mask, FlingModel blurParams) {
        if (renderScriptHolder == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        Bitmap blurred = mask;
        if (blurParams != null) {
            float blur = blurParams.scale;
            float scale = blurParams.friction;
            float width = (float) mask.getWidth();
            float height = (float) mask.getHeight();
            Bitmap inputBitmap;
            // the mask is blurred at a reduced size when the scale differs from 1
            if (scale != 1.0f) {
                inputBitmap = Bitmap.createScaledBitmap(mask, CollectionUtils2.roundToInt(width * scale), CollectionUtils2.roundToInt(height * scale), false);
            } else {
                // At full scale the mask is copied as mutable ARGB_8888 so that the input matches
                // the four-byte U8_4 element the blur uses.
                inputBitmap = mask.copy(Bitmap.Config.ARGB_8888, true);
            }
            Bitmap destinationBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript renderScript = (RenderScript) ((LazyValue) renderScriptHolder.entries).getValue();
            Allocation inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
            Allocation outputAllocation = Allocation.createFromBitmap(renderScript, destinationBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(inputAllocation);
            scriptIntrinsicBlur.setRadius(blur);
            // The blur reads neighbouring input pixels, so it writes into its own output allocation.
            scriptIntrinsicBlur.forEach(outputAllocation);
            outputAllocation.copyTo(destinationBitmap);
            if (scale != 1.0f) {
                inputBitmap.recycle();
                Bitmap resampledBitmap = Bitmap.createScaledBitmap(destinationBitmap, mask.getWidth(), mask.getHeight(), true);

                // Free the native object associated with this bitmap.
                destinationBitmap.recycle();
                destinationBitmap = resampledBitmap;
            }
            blurred = destinationBitmap;
        }
        int rotation = mode != EditorMode.MODE_CROP ? getLandscapeInfo().getManifest().getDefaultView().getRotation() : 0;

        Bitmap composed = BitmapUtils.composeRotated(rotation, photo, blurred);
        // Only a bitmap made here is recycled; with no blur params, the caller's mask is returned
        // to the caller untouched.
        if (!blurred.equals(mask)) {
            blurred.recycle();
        }
        return composed;
    }

    @Override
    public final boolean requiresPhotoData() {
        if (mode != EditorMode.MODE_PREVIEW) {
            return super.requiresPhotoData();
        }
        // Preview mode needs photo data only when it is restoring a photo, or when it opens on a
        // landscape whose photo is not loaded yet (the properties screen opened by itself).
        return photoRestored || getPhotoData().photo == null;
    }

    /**
     * Besides the base check, it reports busy and starts a save in three cases: blur or crop mode
     * with an edit to save on exit, or a changed horizon on a photo with no source. The last case
     * also marks the preview as closing.
     */
    @Override
    public final boolean isProgressShowing() {
        if (super.isProgressShowing()) {
            return true;
        }
        PhotoData photoData = getPhotoData();
        if (this.mode == EditorMode.MODE_BLUR && this.saveOnExit && this.dirty) {
            checkStorageAccess(true);
            return true;
        }
        if (this.mode == EditorMode.MODE_CROP && this.saveOnExit && this.dirty) {
            checkStorageAccess(true);
            return true;
        }
        if (photoData != null && !getPhotoData().hasSource() && previewView.horizonLevelChanged && this.saveOnExit) {
            this.previewClosing = true;
            checkStorageAccess(true);
            return true;
        }
        return false;
    }

    /**
     * Picks where to go once the storage check is done. Crop mode goes back when exit or cancel
     * was requested and otherwise invokes the cancel action; other modes invoke the cancel action
     * only when previewClosing is set. The progress view is hidden except when the assertion check
     * returns early.
     */
    @Override
    public final void onPrepare() {
        if (mode == EditorMode.MODE_CROP) {
            if (this.finishOnExit || this.cancelRequested) {
                this.viewModel.onBackClick();
            }
            else {
                if (AnalyticsAsserts.assertsEnabled) {
                    Checks.fail("Check failed.");
                    return;
                }
                SkyEraserResultCallback closeAction = this.viewModel.cancelAction;
                if (closeAction != null) {
                    closeAction.invoke();
                }
            }
        } else if (this.previewClosing) {
            SkyEraserResultCallback closeAction = this.viewModel.cancelAction;
            if (closeAction != null) {
                closeAction.invoke();
            }
        } else {
            this.viewModel.onBackClick();
        }
        hideProgress();
    }

    /**
     * Turns the horizon into GL view pixels. In preview mode this is the horizonLevel argument,
     * defaulting to the photo height, mapped through the photo-to-view matrix; in horizon mode it
     * is the thumb position. For example, a thumb at 600 with the GL view shifted down by 100
     * gives 500.
     */
    public final void applyHorizonLevel() {
        int top = -1;
        if (this.mode == EditorMode.MODE_PREVIEW) {
            BaseBundle args = requireArguments();
            Bitmap photo1 = this.photo;
            if (photo1 == null) {
                Checks.fail("Required value was null.");
                return;
            }
            float[] pol = new float[2];
            float dimY = args.getInt("horizonLevel", photo1.getHeight());
            float dimX = 0;
            pol[0] = dimX;
            pol[1] = dimY;
            previewView.getPhotoToView().mapPoints(pol);
            top = (int) pol[1];
        } else if (this.mode == EditorMode.MODE_HORIZON_LEVEL) {
            top = (int) previewView.getThumbVerticalPosition();
        }
        top -= (int) this.glView.getTranslationY();
        // A negative result lies above the GL view and is ignored; other modes start from -1, so
        // they stop here unless the GL view is shifted up.
        if (top < 0) {
            return;
        }

        ActionCategories landscapeController = getLandscapeNest().landscape;
        // the manifest may only be changed on the landscape thread
        if (!getLandscapeNest().getThreadController().isOnThread()) {
            getLandscapeNest().getThreadController().post(new SwitchAction2(this, landscapeController, top));
            return;
        }

        // The manifest is copied, changed and set back instead of being edited in place, then
        // applied; a redraw is requested even when there is no info.
        if (landscapeController.info != null) {
            LandscapeManifest manifest = landscapeController.info.getManifest().copy();
            manifest.getDefaultView().setHorizonLevel(top);
            landscapeController.info.setManifest(manifest);
            landscapeController.info.apply();
        }
        landscapeController.getRenderer().requestRedraw();
    }

    /**
     * The inverse of the division in onPreviewReady: the preview level times sampleSize gives
     * manifest pixels, so 400.6 times 4 is 1602.4, stored as 1602. The changed manifest is applied
     * only when the flag is true.
     */
    public final void saveHorizonLevel(boolean useLandscapeController) {
        if (getPhotoData() != null) {
            PhotoData photoData = getPhotoData();

            LandscapeInfo landscapeInfo = getLandscapeInfo();
            LandscapeManifest manifest = landscapeInfo.getManifest().copy();
            // In debug mode a copied manifest must serialize like the original, or nothing is
            // saved.
            if (MpLogger.INSTANCE.getRd() && !Objects.equals(getLandscapeInfo().getManifest().toString(), manifest.toString())) {
                Checks.fail("manifests mismatch");
                return;
            }
            LandscapeViewManifest viewManifest = manifest.getDefaultView();
            float horizonLevel = previewView.getHorizonLevel() * photoData.sampleSize;
            viewManifest.setHorizonLevel((int) horizonLevel);
            getLandscapeInfo().setManifest(manifest);
            if (useLandscapeController) {
                getLandscapeInfo().apply();
            }
        }
    }

    /**
     * Without photo data a mask is assumed to be needed; otherwise it is needed only when the
     * landscape wants a sky.
     */
    @Override
    public final boolean requiresMask() {
        if (getPhotoData() == null) {
            return true;
        }
        LandscapeInfo landscapeInfo = getPhotoData().landscapeInfo;
        if (landscapeInfo == null) {
            Checks.fail("Required value was null.");
            return false;
        }
        LandscapeViewManifest landscapeViewManifest = landscapeInfo.getManifest().getDefaultView();

        return landscapeViewManifest.getWantSky();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that repeated invalidation never stacks menus.
        menu.clear();
        if (menuResId > 0) {
            inflater.inflate(menuResId, menu);
        } else {
            inflater.inflate(R.menu.sky_eraser_nav_menu, menu);
        }
    }

    /**
     * Forward opens the mode's next screen; back leaves through the same storage check as the done
     * button.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.forward) {
            showHelp();
        } else if (item.getItemId() == R.id.back) {
            cancelRequested = true;
            checkStorageAccess(false);
        } else {
            return false;
        }
        return true;
    }

    /** Shows the editor: the splash over it goes. */
    public final void showEditor() {
        hideSplash();
    }

    /** Where the swipe hint is shown: the mode's guide section. */
    public final View getSwipeButton() {
        return getGuideSection();
    }

    /** Shows message as a hint in the given section, until it is hidden. */
    public final void showTooltip(View anchor, String message) {
        showHint((ViewGroup) anchor, message);
    }

    /**
     * Opens the photo's landscape in the nest; the splash stays until the nest shows it
     * (finishListener). Without photo data the nest keeps its default landscape.
     */
    public final void attachLandscape() {
        PhotoData photoData = getPhotoData();
        if (photoData == null || photoData.landscapeInfo == null) {
            return;
        }
        LandscapePresenter nest = getLandscapeNest();
        splashPending = true;
        nest.showSignal.add(finishListener);
        // Loads the landscape by its id in the nest; the splash stays until the nest's show signal
        // reaches finishListener.
        new OpenLandscapeTask(nest, photoData.landscapeInfo.getId()).start();
    }

    /** The scene is built: the landscape is laid out to the stage. */
    public final void onSceneReady() {
        updateViewport();
    }
}
