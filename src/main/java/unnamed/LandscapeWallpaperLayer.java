/*
 * Landscape controller for wallpaper rendering. On attach it subscribes to wallpaper-color changes
 * and seeds its pan from the holder's horizontal offset; on detach it unsubscribes. updatePan
 * applies the centered and lock settings to the pan ratio, writes the result into the view
 * transform as an x pan, and then asks the surface view to redraw.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;

public final class LandscapeWallpaperLayer extends LandscapeController {
    public final SessionHolder owner;
    /**
     * Horizontal pan position taken from the holder's offsetX on attach; updatePan reads it unless
     * lock is enabled.
     */
    public float panRatio;

    public LandscapeWallpaperLayer(SessionHolder holder, LandscapePresenter landscape, LandscapeContext landscapeContext) {
        super(landscape, landscapeContext);
        holder.getClass();
        landscape.getClass();
        this.owner = holder;
    }

    @Override
    public final void attach(ActionCategories actionCategories) {
        actionCategories.getClass();
        super.attach(actionCategories);
        this.view.setName("Wallpaper");
    }

    /**
     * Unsubscribes this layer's color handler from the landscape's color signal.
     */
    @Override // unnamed.LandscapeController
    public void onDetach(ActionCategories actionCategories) {
        actionCategories.getClass();
        ObservableValue2 elements = actionCategories.elements;
        Object obj = elements;
        ((Signal) obj).remove(new ActionDispatcher2(1, this, LandscapeWallpaperLayer.class, "onLandscapeWallpaperColorsChange", "onLandscapeWallpaperColorsChange(Lrs/core/color/MpWallpaperColors;)V", 0, 28));
    }

    /**
     * Subscribes to later color changes, passes the current colors to a WallpaperColorsListener
     * posted on the main engine thread, then applies the pan.
     */
    @Override // unnamed.LandscapeController
    public void onAttach(ActionCategories actionCategories) {
        actionCategories.getClass();
        ObservableValue2 elements = actionCategories.elements;
        ThemeColors colors = (ThemeColors) elements.value;
        Object obj = elements;
        Signal signal = (Signal) obj;
        signal.add(new ActionDispatcher2(1, this, LandscapeWallpaperLayer.class, "onLandscapeWallpaperColorsChange", "onLandscapeWallpaperColorsChange(Lrs/core/color/MpWallpaperColors;)V", 0, 29));
        ThreadBoundObject engine = EngineLocator.main();
        WallpaperColorsListener listener = new WallpaperColorsListener(this, colors, 1);
        engine.post(listener);
        this.panRatio = this.owner.offsetX;
        updatePan();
    }

    /**
     * Posts a task carrying the parallax setting onto the view's thread controller instead of
     * running it here.
     */
    @Override // unnamed.LandscapeController
    public void prepareContent() {
        boolean startIfClosed = WallpaperSettings.PARALLAX.enabled;
        LandscapePresenter view = this.view;
        view.getThreadController().post(new TaggedTask(this, startIfClosed, 9));
    }

    /**
     * The scene comes from the owning holder's controller, not from this layer.
     */
    @Override // unnamed.LandscapeController
    public ItemStateController getScene() {
        return this.owner.getController().observers;
    }

    /**
     * Works out the x pan fraction and applies it to the view. The surface is asked to render in
     * every case, even when the transform is left unchanged.
     */
    public final void updatePan() {
        ActionCategories landscape = this.view.landscape;
        LandscapeInfo info = landscape.getLandscapeInfo();
        float f = landscape.getView().pixelScale;
        LandscapeManifest.OrientationInfo orientationInfo = info.getManifest().getOrientationInfo(1);
        // The pivot is 0.5 when the manifest has no orientation info for 1. Otherwise it is the
        // pivot's x in pixels over the scaled width: for example, pivot 400 at pixelScale 2 over
        // width 1600 gives 0.5.
        float f2 = 0.5f;
        if (orientationInfo != null) {
            f2 = (orientationInfo.getPivot().values[0] * f) / landscape.getView().scaledWidth;
        }
        // With centering off, the ratio passed on is 0; with lock on, the pan input is 0 instead
        // of panRatio.
        float ratio = WallpaperSettings.centeredEnabled ? f2 : 0.0f;
        float xPanRatio = FloatMath.scaleOffset(1.0f, ratio, !WallpaperSettings.lockEnabled ? this.panRatio : 0.0f, ratio);
        // The transform changes only for an initialized landscape that has an actor, and only when
        // the fraction is a number.
        if (landscape.initialized) {
            LandscapeView2 viewport = landscape.getView();
            viewport.panFraction = xPanRatio;
            if (!Float.isNaN(xPanRatio) && viewport.landActor.dob != null) {
                if (Float.isNaN(viewport.panFraction)) {
                    ThrowHelpers.throwIllegalState("myXPanRatio is NaN");
                    return;
                }
                LandscapeTransform transform = viewport.getTransform();
                float panRange = viewport.getPanRange(transform.scale);
                // A fraction of 0.5 gives no x pan, 0 gives +panRange and 1 gives -panRange.
                float panX = (0.5f - viewport.panFraction) * panRange * 2.0f;
                // The y pan is read before any reset, so it can be written back afterwards.
                float panY = transform.getPan().values[1];
                // The transform is reset only when the user has not set one; either way the new x
                // pan and the saved y pan are written back.
                if (viewport.getLandscape().userTransform == null) {
                    viewport.resetTransform();
                }
                LandscapeTransform newTransform = viewport.getTransform();
                newTransform.getPan().values[0] = panX;
                newTransform.getPan().values[1] = panY;
                viewport.setTransform(newTransform);
                // Bounds are updated before listeners are notified, so listeners see the final
                // state.
                viewport.updateBounds();
                viewport.transformChanged.dispatch();
            }
        }
        this.owner.getSurfaceView().requestRender();
    }
}
