/*
 * An edit page where one slider sets the blur of the sky mask edge, with buttons that open the
 * horizon page or an external activity for erasing the sky by hand. doGlStart creates the photo
 * masker, sets up the slider, connects its signals, and adds the buttons and the slider container.
 * doGlFinish undoes each of these steps. A value change writes blur radius and scale into the
 * default view's manifest on the main thread, then reruns photo masking on a worker thread.
 * photoMaskerTask and isPhotoUpdatePending keep at most one masking task running and queue one
 * more pass.
 */
package yo.lib.mp.window.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import rs.core.MpLoggerKt;

import unnamed.AbstractHost;
import unnamed.ActionCategories;
import unnamed.ActivityResultController;
import unnamed.AnimatableOps;
import unnamed.AppContainer;
import unnamed.AppUtilsKt;
import unnamed.CommonHelpers;
import unnamed.DisplayObject;
import unnamed.EngineLocator;
import unnamed.TextStyle;
import unnamed.GroupActor;
import unnamed.HighlightableItem;
import unnamed.LabeledButton;
import unnamed.LandscapeView;
import unnamed.Lazy;
import unnamed.LayoutContainer;
import unnamed.LocaleManager;
import unnamed.MainFragment;
import unnamed.MemoryUtils;
import unnamed.MathUtils;
import unnamed.Metrics;
import unnamed.NumberFormats;
import unnamed.ObjectPair2;
import unnamed.PendingResponse;
import unnamed.PhotoTextureLoader;
import unnamed.ScopedExecutionTask;
import unnamed.SignalDispatcher;
import unnamed.SkinnedContainer;
import unnamed.Slider;
import unnamed.SynchronizedLazy;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.VerticalLayout;
import unnamed.WeatherUtils;
import unnamed.WorkerThreads;

import yo.app.AppController;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

public final class SkyEdgePage extends GlPage {
    /**
     * Passed as the first argument of divideResidual when reflectPhase derives the blur scale.
     */
    public static final float MIN_BLUR_SCALE = 0.1F;
    public static final Companion Companion = new Companion(null);
    /**
     * Set in doGlStart and cleared in doGlFinish; getPhotoMasker throws while it is null.
     */
    private PhotoTextureLoader _photoMasker;
    /**
     * Set when the value changes while a task runs; onPhotoUpdateFinished then starts one more
     * pass and startPhotoUpdate clears it.
     */
    private boolean isPhotoUpdatePending;
    /**
     * The masking task in progress, or null when none is running; reflectPhase uses this to choose
     * between starting a task and queueing one.
     */
    private PhotoMaskerTask photoMaskerTask;
    /**
     * Each lazy builds its control on first access, and the same instance is reused across every
     * start and finish cycle.
     */
    private final Lazy sliderContainerLazy;
    private final Lazy horizonButtonLazy;
    private final Lazy eraseSkyManuallyButtonLazy;

    public SkyEdgePage() {
        super(LocaleManager.translate("Sky edge"));
        this.sliderContainerLazy = new SynchronizedLazy(SkyEdgePage::createSliderContainer);
        this.horizonButtonLazy = new SynchronizedLazy(() -> createHorizonButton(this));
        this.eraseSkyManuallyButtonLazy = new SynchronizedLazy(() -> createEraseSkyManuallyButton(this));
    }

    /**
     * Pressing the button posts startEditorActivity to the main thread through onEraseSkyPress.
     */
    public static final LabeledButton createEraseSkyManuallyButton(SkyEdgePage page) {
        LabeledButton button = page.createSecondaryButton();
        button.ensureLabel().setText(LocaleManager.translate("Erase the sky"));
        button.pressSignal.connect((unnamed.ScopeInitializer) event -> SkyEdgePage.onEraseSkyPress(page, (LabeledButton) event));
        return button;
    }

    /**
     * The horizon page is pushed later on the main thread, not inside the press handler; the
     * UnitValue result fits the signal callback type.
     */
    public static final UnitValue onHorizonButtonClick(SkyEdgePage page, LabeledButton button) {
        MpLoggerKt.p("Horizon page");
        EngineLocator.main().post(() -> SkyEdgePage.openHorizonPage(page));
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the shared style for both action buttons. It throws IllegalStateException when the
     * landscape UI manager has no font style.
     */
    private final LabeledButton createSecondaryButton() {
        LabeledButton button = new LabeledButton();
        button.setName("action-button");
        button.initControl();
        ((HighlightableItem) button.getDefaultSkin()).defaultColorOverride = 5280357;
        TextStyle item = getHost().getWin().getUiManager().getLandscape().getFontStyle();
        if (item == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        } else {
            button.fontStyle = item;
            return button;
        }
    }

    public static final UnitValue onEraseSkyPress(SkyEdgePage page, LabeledButton button) {
        // Host and landscape id are read now, on the calling thread, so the posted task uses these
        // values.
        AbstractHost host = page.getHost().getWin().getNativeUi();
        String landscapeId = page.getHost().requireLandscapeId();
        EngineLocator.main().post(() -> SkyEdgePage.startEditorActivity(host, landscapeId));
        return UnitValue.INSTANCE;
    }

    /**
     * Runs on the main thread. host must be an AppController or the cast throws, and both getClass
     * calls throw NullPointerException on null.
     */
    public static final UnitValue startEditorActivity(AbstractHost host, String landscapeId) {
        AppController callback = (AppController) host;
        callback.getClass();
        landscapeId.getClass();
        MainFragment fragment = callback.getFragment();
        Context requireContext = fragment.requireContext();
        // The landscape id is parsed as a URI, and the extra EXTRA_SCREEN=editor is attached to
        // the intent.
        Intent intent = MemoryUtils.createLandscapeIntent(requireContext, Uri.parse(landscapeId), AnimatableOps.extrasOf(new ObjectPair2("EXTRA_SCREEN", "editor")));
        // Once the activity reports back through the fragment, this callback flags the landscape
        // to be reloaded with its edited sky.
        fragment.editLandscapeSkyCallback = () -> SkyEdgePage.markLandscapeReloadPending(landscapeId);
        fragment.onBeforeNativeWindowOpen2();
        ActivityResultController.startForResult(intent, fragment, 25);
        return UnitValue.INSTANCE;
    }

    /**
     * Flags the LandscapeInfo registered under this id as needing a reload.
     */
    public static final UnitValue markLandscapeReloadPending(String landscapeId) {
        LandscapeInfoCollection.get(landscapeId).setReloadPending(true);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue openHorizonPage(SkyEdgePage page) {
        page.getHost().pushPage(page.getHost().getHorizonPage());
        return UnitValue.INSTANCE;
    }

    public static final LabeledButton createHorizonButton(SkyEdgePage page) {
        LabeledButton button = page.createSecondaryButton();
        button.ensureLabel().setText(LocaleManager.translate("Horizon Level"));
        button.pressSignal.connect((unnamed.ScopeInitializer) event -> SkyEdgePage.onHorizonButtonClick(page, (LabeledButton) event));
        return button;
    }

    private final LabeledButton getEraseSkyManuallyButton() {
        return (LabeledButton)this.eraseSkyManuallyButtonLazy.getValue();
    }

    private final LabeledButton getHorizonButton() {
        return (LabeledButton)this.horizonButtonLazy.getValue();
    }

    /**
     * Throws unless called between doGlStart and doGlFinish.
     */
    private final PhotoTextureLoader getPhotoMasker() {
        PhotoTextureLoader photoTextureLoader = this._photoMasker;
        if (photoTextureLoader == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
        return photoTextureLoader;
    }

    /**
     * The slider is the container's content, so the first call also builds the container.
     */
    private final Slider getSlider() {
        return (Slider) this.getSliderContainer().content;
    }

    private final SkinnedContainer getSliderContainer() {
        return (SkinnedContainer)this.sliderContainerLazy.getValue();
    }

    /**
     * Completion callback of each masking task. The field is cleared so that reflectPhase starts
     * the next task directly; a pending request starts one more pass with the latest manifest
     * values.
     */
    public static final UnitValue onPhotoUpdateFinished(SkyEdgePage page, PendingResponse it) {
        page.photoMaskerTask = null;
        if (page.isPhotoUpdatePending) {
            page.startPhotoUpdate();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The save request is posted to the main thread; the top bar visibility is updated right away.
     */
    final void onSliderPress(Slider it) {
        EngineLocator.main().post(() -> SkyEdgePage.requestSaveOnPress(this));
        this.reflectPress();
    }

    public static final UnitValue requestSaveOnPress(SkyEdgePage page) {
        page.getHost().requestSave();
        return UnitValue.INSTANCE;
    }

    /**
     * Same as onSliderPress: posts a save request and updates the top bar.
     */
    final void onSliderRelease(Slider it) {
        EngineLocator.main().post(() -> SkyEdgePage.requestSaveOnRelease(this));
        this.reflectPress();
    }

    public static final UnitValue requestSaveOnRelease(SkyEdgePage page) {
        page.getHost().requestSave();
        return UnitValue.INSTANCE;
    }

    final void onSliderValueChange(Slider it) {
        // Reads the slider's current value and ignores the passed argument.
        MpLoggerKt.p("value=" + this.getSlider().value);
        this.reflectPhase(this.getSlider().value);
    }

    private final void reflectPhase(float value) {
        // Algebraically equal to value, apart from float rounding; for example 0.5 gives (1 + 12 -
        // 1) / 24 = 0.5. The slider therefore maps one to one onto the blur radius, which
        // doGlStart reads back as the slider's start value.
        float blurRadius = ((1.0F + value * 24.0F - 1.0F) / 24.0F);
        float blurScale = CommonHelpers.divideResidual(MIN_BLUR_SCALE, value, 0.2F, 0.9F);
        MpLoggerKt.p("blur, radius=" + blurRadius + ", scale=" + blurScale);
        // Manifest and info are taken on this thread and captured, so the posted task changes
        // these exact objects.
        LandscapeViewManifest viewManifest = getLandscape().getModel().getDefaultView().getManifest();
        LandscapeInfo info = getLandscape().getModel().getMainInfo();
        EngineLocator.main().post(() -> {
           // Both blur settings are written inside one modifySealed call. The manifest delta is
           // then flagged and applied so the change spreads.
           viewManifest.modifySealed(() -> {
              viewManifest.setMaskBlurRadius(blurRadius);
              viewManifest.setMaskBlurScale(blurScale);
              return UnitValue.INSTANCE;
              });
           info.requestDelta().setManifest(true);
           info.apply();
           return UnitValue.INSTANCE;
        });
        // a running mask update is followed by one more pass with the latest values
        if (this.photoMaskerTask == null) {
            this.startPhotoUpdate();
        } else {
            this.isPhotoUpdatePending = true;
        }
    }

    /**
     * The top bar is visible only when steps is 1. Press and release both call this, so the result
     * depends on steps alone, not on whether the slider is pressed.
     */
    private final void reflectPress() {
        boolean z = this.getSlider().steps == 1;
        this.getScreen().getTopBar().setVisible(z);
    }

    private static final SkinnedContainer createSliderContainer() {
        // The container owns a new Slider, which getSlider later reads back as its content.
        SkinnedContainer container = new SkinnedContainer(new Slider());
        container.initControl();
        container.setName("skyEdgeContainer");
        HighlightableItem item = (HighlightableItem) container.baseSkin;
        item.setColor(2574429);
        item.setAlpha(1.0F);
        // Scheme ids are set to null next to the fixed color and full alpha set above.
        item.setColorSchemeId(null);
        item.setAlphaSchemeId(null);
        return container;
    }

    private final void startPhotoUpdate() {
        // The pending flag is cleared first, because this pass uses the latest manifest values.
        this.isPhotoUpdatePending = false;
        PhotoMaskerTask maskerTask = new PhotoMaskerTask(this.getPhotoMasker(), this.getLandscape());
        maskerTask.setOnFinishCallbackFun(event -> SkyEdgePage.onPhotoUpdateFinished(this, (PendingResponse) event));
        // The field is assigned before start. If the finish callback runs first, its null reset
        // then stays in place and no finished task is left in the field.
        this.photoMaskerTask = maskerTask;
        maskerTask.start();
    }

    @Override
    public void doGlFinish() {
        // A task that is still running is cancelled; doFinish disposes its bitmaps when it sees
        // the cancel.
        PhotoMaskerTask maskerTask = this.photoMaskerTask;
        if (maskerTask != null && maskerTask.isRunning()) {
            maskerTask.cancel();
        }

        // From here on getPhotoMasker throws until doGlStart runs again.
        this._photoMasker = null;
        // Shows the controls again that doGlStart hid.
        this.getScreen().getControls().setVisible(true);
        SignalDispatcher valueChanged = this.getSlider().valueChanged;
        valueChanged.getClass();
        // Disconnects each of the three handlers that doGlStart connected.
        valueChanged.disconnect(new SkyEdgePage$doGlFinish$2(this));
        SignalDispatcher pressed = this.getSlider().pressed;
        pressed.getClass();
        pressed.disconnect(new SkyEdgePage$doGlFinish$3(this));
        SignalDispatcher released = this.getSlider().released;
        released.getClass();
        released.disconnect(new SkyEdgePage$doGlFinish$4(this));
        this.getScreen().removeChild(this.getSliderContainer());
        // Resets the offset that doGlStart set to the slider's height.
        this.getScreen().extraBottomOffset = 0;
        // Both buttons sit in the LayoutContainer that doGlStart added, and removing the button's
        // parent from its group takes out the whole container. The null checks skip this when the
        // button is not attached.
        DisplayObject horizonParent = this.getHorizonButton().parent;
        if (horizonParent != null) {
            GroupActor group = horizonParent.parent;
            if (group != null) {
                group.removeChild(this.getHorizonButton().requireParent());
            }
        }
        if (this.getEraseSkyManuallyButton().parent != null) {
            DisplayObject eraseParent = this.getEraseSkyManuallyButton().parent;
            if (eraseParent != null) {
                GroupActor group = eraseParent.parent;
                if (group != null) {
                    group.removeChild(this.getEraseSkyManuallyButton().requireParent());
                }
            }
        }

    }

    @Override
    public void doGlStart() {
        // Super runs first. The page then requires main info and throws IllegalStateException
        // without it.
        super.doGlStart();
        if (!getLandscape().getModel().isMainInfoAvailable()) {
            ThrowHelpers.throwIllegalState("mainInfo missing");
            return;
        }

        LandscapeViewInfo view = getLandscape().getModel().getDefaultView();
        this._photoMasker = new PhotoTextureLoader(view);
        getScreen().getControls().setVisible(false);
        Slider slider = getSlider();
        // Shows the value with two decimals in the locale's format, for example 0.5 as "0.50".
        slider.valueFormat = new WeatherUtils() {
            @Override
            public String format(float value) {
                return NumberFormats.formatWithLocale("%.2f", value);
            }
        };
        slider.updateLabel();
        slider.fontStyle = getScreen().requireStage().getUiManager().getLandscape().getMediumFontStyle();
        // The start value is the manifest's current mask blur radius. min and max are set after it
        // to the range 0 to 1.
        slider.setValue(getLandscape().getModel().getDefaultView().getManifest().getMaskBlurRadius());
        slider.min = 0.0F;
        slider.max = 1.0F;
        slider = getSlider();
        String strTranslate = LocaleManager.translate("Sky edge");
        // The label is rebuilt only when the translated text differs.
        if (!AppUtilsKt.equalsNullSafe(slider.labelText, strTranslate)) {
            slider.labelText = strTranslate;
            slider.updateLabel();
        }
        slider = getSlider();
        slider.showValueLabel = false;

        // Connects the three handlers; doGlFinish disconnects each of them.
        SignalDispatcher valueChanged = getSlider().valueChanged;
        valueChanged.getClass();
        valueChanged.connect(new SkyEdgePage$doGlStart$3(this));
        SignalDispatcher pressed = getSlider().pressed;
        pressed.getClass();
        pressed.connect(new SkyEdgePage$doGlStart$4(this));
        SignalDispatcher released = getSlider().released;
        released.getClass();
        released.connect(new SkyEdgePage$doGlStart$5(this));
        // Each start creates a new container, spaced by the screen gap. It is placed at index 0 of
        // the host's horizontal container and holds both buttons.
        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setSpacing(getScreen().gap);
        LayoutContainer layoutContainer = new LayoutContainer(verticalLayout);
        getHost().getHContainer().addChildAt(layoutContainer, 0);
        layoutContainer.addChild(getHorizonButton());
        layoutContainer.addChild(getEraseSkyManuallyButton());

        getScreen().addChild(getSliderContainer());
        // 16 units scaled by the DPI factor; for example a scale of 2 gives 32.
        float padding = getScreen().requireStage().getUiManager().getDpiScale() * 16.0F;
        Slider slider2 = getSlider();
        // Each padding is written and the slider invalidated only when the value changes, which
        // avoids needless re-layouts.
        if (slider2.leftPadding != padding) {
            slider2.leftPadding = padding;
            slider2.invalidate();
        }

        slider2 = getSlider();
        if (slider2.rightPadding != padding) {
            slider2.rightPadding = padding;
            slider2.invalidate();
        }

        slider2 = getSlider();
        if (slider2.labelOffset != padding) {
            slider2.labelOffset = padding;
            slider2.invalidate();
        }

        slider2 = getSlider();
        if (slider2.bottomPadding != padding) {
            slider2.bottomPadding = padding;
            slider2.invalidate();
        }

        // Validating first makes the height final before extraBottomOffset reads it.
        getSlider().validate();
        getScreen().extraBottomOffset = (int) getSlider().height;
    }

    @Override
    public void doLayout() {
        // Only valid while the container is on stage, that is between doGlStart and doGlFinish;
        // otherwise it throws.
        if (getSliderContainer().getStage() == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        getSliderContainer().setX(0.0F);
        // The container is placed directly below the top bar.
        getSliderContainer().setY(getScreen().getTopBar().getY() + getScreen().getTopBar().height);
        // The width is set from the width of the screen.
        getSliderContainer().setWidth(getScreen().width);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        private Companion() {
        }
    }

    /**
     * Loads the masked photo on the worker thread (doRun) and then applies it to the landscape
     * texture in doFinish.
     */
    public static final class PhotoMaskerTask extends ScopedExecutionTask {
        private final PhotoTextureLoader photoMasker;
        private final ActionCategories landscape;

        public PhotoMaskerTask(PhotoTextureLoader photoMasker, ActionCategories landscape) {
            super(WorkerThreads.worker);
            this.photoMasker = photoMasker;
            this.landscape = landscape;
        }

        @Override
        public void doFinish(PendingResponse e) {
            e.getClass();
            // A cancelled task keeps no result and only frees the masker's bitmaps.
            if (this.isCancelled()) {
                this.photoMasker.disposeBitmaps();
            }

            if (this.isSuccess()) {
                // The landscape's view must be a LandscapeView with a texture; a null texture
                // throws IllegalStateException.
                Metrics metrics = ((LandscapeView)this.landscape.getView()).landscapeTexture;
                if (metrics == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                // The photo and its sample size are applied before the masker's bitmaps are
                // disposed.
                metrics.applyPhoto(this.photoMasker.photoBitmap);
                metrics.sampleSize = this.photoMasker.sampleSize;
                MathUtils.logIntSuffix(metrics.sampleSize, "SkyEdgePage, photo applied, sampleSize=");
                this.photoMasker.disposeBitmaps();
            }

        }

        @Override
        public void doRun() {
            this.photoMasker.loadPhoto();
        }

        public final ActionCategories getLandscape() {
            return this.landscape;
        }

        public final PhotoTextureLoader getPhotoMasker() {
            return this.photoMasker;
        }
    }
}
