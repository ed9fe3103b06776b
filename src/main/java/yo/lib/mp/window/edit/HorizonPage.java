/*
 * Lets the user set the current landscape's horizon level by dragging a bubble thumb on the GL
 * screen. doGlStart hides the controls, turns off the landscape nest, mist, parallax and scale
 * clamping, stacks a translucent level quad, a message label and the thumb above the glass, and
 * seeds value from the manifest; doGlFinish undoes these steps. Touch down and move events with
 * ctrlDown set map the pointer into land container coordinates and pass its y to setValue.
 * setValue clamps it, re-lays out and posts the level to the main engine thread, and doLayout
 * places the quad, thumb and label from value.
 */
package yo.lib.mp.window.edit;

import unnamed.AppContainer;
import unnamed.AppUtilsKt;
import unnamed.BoundedShape;
import unnamed.DeferredCall;
import unnamed.DisplayObject;
import unnamed.EngineLocator;
import unnamed.EventHandler5;
import unnamed.FloatRect;
import unnamed.GroupActor;
import unnamed.HorizonPageFunction;
import unnamed.LabeledButton;
import unnamed.Lazy;
import unnamed.Lazy2;
import unnamed.LandscapeView2;
import unnamed.LazyValueSupplier;
import unnamed.LocaleManager;
import unnamed.MathUtils;
import unnamed.ModelActionJob;
import unnamed.ResourceIds;
import unnamed.RuntimeFlags;
import unnamed.ScalableDisplayObject;
import unnamed.SkyModel;
import unnamed.TouchEvent;
import unnamed.UnitValue;
import unnamed.Vector2;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;

public final class HorizonPage extends GlPage {
    private Vector2 dragStartPoint;
    /**
     * Stage position of the current press; while set, doLayout puts the thumb's x under it, and
     * once onTouchEnd clears it the thumb goes back to the horizontal centre.
     */
    private Vector2 lastPressPoint;
    private final EventHandler5 onMotionSignal;
    /**
     * Parallax and scale clamp settings captured in doGlStart so that doGlFinish can put them
     * back.
     */
    private boolean oldIsParallaxEnabled;
    private boolean oldToFitViewportWidth;
    /**
     * Assigned only in doGlStart; every later use goes through throwUninitialized while it is
     * still null, so a layout or doGlFinish before doGlStart fails.
     */
    private ScalableDisplayObject thumb;
    private final Lazy2 levelQuadDelegate = new Lazy(new LazyValueSupplier(14));
    private final Lazy2 messageLabelDelegate = new Lazy(new LazyValueSupplier(15));
    /**
     * Allowed range for value; doGlStart replaces this default maximum with the view's
     * scaledHeight and sets the minimum to 0.
     */
    private int maxValue = 100;
    private int minValue;
    /**
     * Horizon position in land container local y units, the unit that reflectPress produces and
     * doLayout consumes.
     */
    private int value;

    public HorizonPage() {
        super(LocaleManager.translate("Horizon Level"));
        this.onMotionSignal = new EventHandler5() {
            public void onEvent(TouchEvent e) {
                // Action 3 is handled exactly like a release, so an interrupted gesture still goes
                // through onTouchEnd; down and up events are marked consumed, moves are not.
                if (e.action == 3) {
                    HorizonPage.this.onCancel(e);
                } else if (e.isDown()) {
                    e.consumed = true;
                    HorizonPage.this.onTouchBegan(e);
                } else if (e.isMove()) {
                    HorizonPage.this.onTouchMove(e);
                } else if (e.isUp()) {
                    e.consumed = true;
                    HorizonPage.this.onTouchEnd(e);
                }
            }

            @Override
            public void onEvent(Object o) {
                onEvent((TouchEvent) o);
            }
        };
    }

    private static final UnitValue applyHorizonLevel(LandscapeManifest manifest, LandscapeInfo info, float level) {
        // The manifest is sealed, so the change goes through modifySealed with a deferred call
        // carrying the level; the info delta is then flagged as a manifest change before apply
        // runs.
        manifest.modifySealed(new DeferredCall(manifest, level, 0));
        info.requestDelta().setManifest(true);
        info.apply();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue setManifestHorizonLevel(LandscapeManifest manifest, float level) {
        // The float level is truncated toward zero, e.g. 123.7 becomes 123.
        manifest.getDefaultView().setHorizonLevel((int) level);
        return UnitValue.INSTANCE;
    }

    /**
     * The public call* methods let helper objects defined outside the class run these private
     * static helpers.
     */
    public static UnitValue callApplyHorizonLevel(LandscapeManifest manifest, LandscapeInfo info, float level) {
        return applyHorizonLevel(manifest, info, level);
    }

    public static UnitValue callRequestSaveOnGlStart(HorizonPage page) {
        return requestSaveOnGlStart(page);
    }

    public static BoundedShape callCreateLevelQuad() {
        return createLevelQuad();
    }

    public static UnitValue callSetManifestHorizonLevel(LandscapeManifest manifest, float level) {
        return setManifestHorizonLevel(manifest, level);
    }

    public static LabeledButton callCreateMessageLabel() {
        return createMessageLabel();
    }

    public static UnitValue callOnTouchEndLambda(HorizonPage page) {
        return onTouchEndLambda(page);
    }

    private static final UnitValue requestSaveOnGlStart(HorizonPage page) {
        page.getHost().requestSave();
        return UnitValue.INSTANCE;
    }

    private static final BoundedShape createLevelQuad() {
        return new BoundedShape();
    }

    private static final LabeledButton createMessageLabel() {
        LabeledButton label = new LabeledButton();
        label.setName("message-label");
        label.init();
        label.ensureLabel().setText(LocaleManager.translate("Set horizon level"));
        return label;
    }

    private final GroupActor getLandContainer() {
        return getLandscape().getView().landActor.getContainer();
    }

    private final BoundedShape getLevelQuad() {
        return (BoundedShape) this.levelQuadDelegate.getValue();
    }

    private final LabeledButton getMessageLabel() {
        return (LabeledButton) this.messageLabelDelegate.getValue();
    }

    public final int getValue() {
        return this.value;
    }

    private final void onCancel(TouchEvent e) {
        onTouchEnd(e);
    }

    private final void onTouchBegan(TouchEvent e) {
        // Every press records the drag start, but only a press with ctrlDown set moves the level.
        Vector2 vector2 = new Vector2(e.positionX, e.positionY);
        this.dragStartPoint = vector2;
        if (e.ctrlDown) {
            this.lastPressPoint = vector2;
            reflectPress(vector2);
        }
    }

    private final void onTouchEnd(TouchEvent e) {
        // Clearing the press point makes the next layout recentre the thumb; the label and
        // controls hidden during the drag are shown again before layout runs.
        this.lastPressPoint = null;
        getMessageLabel().setVisible(true);
        getScreen().getControls().setVisible(true);
        layout();
        int mode = RuntimeFlags.MODE;
        EngineLocator.main().post(new HorizonPageFunction(this, 0));
    }

    private static final UnitValue onTouchEndLambda(HorizonPage page) {
        page.getHost().requestSave();
        return UnitValue.INSTANCE;
    }

    private final void onTouchMove(TouchEvent e) {
        if (e.ctrlDown) {
            Vector2 p = new Vector2(e.positionX, e.positionY);
            this.lastPressPoint = p;
            reflectPress(p);
        }
    }

    private final void reflectPress(Vector2 stagePosition) {
        Vector2 point = new Vector2();
        point.set(stagePosition);
        getLandContainer().globalToLocal(point, point);
        // globalToLocal rewrites point in place, so its y is now in the land container's frame; a
        // local y of 300.6 gives setValue(300).
        setValue((int) point.components[1]);
        // These stay hidden for the rest of the drag; onTouchEnd shows them again.
        getMessageLabel().setVisible(false);
        getScreen().getControls().setVisible(false);
    }

    @Override
    public void doGlFinish() {
        // Restores the controls, nest, mist, parallax and scale clamp in the same order doGlStart
        // changed them, then removes the overlay objects.
        getScreen().getControls().setVisible(true);
        getLandscapeNest().setEnabled2(true);
        getLandscape().getView().getSkyRenderState().isMistEnabled.set(SkyModel.PROPERTIES[0], true);
        getLandscape().getContext().setParallaxEnabled(this.oldIsParallaxEnabled);
        getLandscape().getView().clampScale = this.oldToFitViewportWidth;
        getScreen().addHudAt(2, false);
        getScreen().removeChild(getLevelQuad());
        DisplayObject it = this.thumb;
        if (it != null) {
            // The motion listener is detached before the thumb is taken off the screen.
            it.getOnMotion().remove(this.onMotionSignal);
            getScreen().removeChild(this.thumb);
            getScreen().removeChild(getMessageLabel());
            return;
        }
        AppUtilsKt.throwUninitialized("thumb");
        throw null;
    }

    @Override
    public void doGlStart() {
        super.doGlStart();
        getScreen().getControls().setVisible(false);
        getLandscapeNest().setEnabled2(false);
        getLandscape().getView().getSkyRenderState().isMistEnabled.set(SkyModel.PROPERTIES[0], false);
        // Current values are saved before being overwritten so that doGlFinish can restore them.
        this.oldIsParallaxEnabled = getLandscape().getContext().parallaxEnabled;
        getLandscape().getContext().setParallaxEnabled(false);
        LandscapeView2 view = getLandscape().getView();
        this.oldToFitViewportWidth = view.clampScale;
        view.clampScale = false;
        getScreen().addHudAt(2, true);
        // Overlays go just above the glass in a fixed order: level quad at index+1, message label
        // at index+2, thumb at index+3, so the thumb draws over the label and the quad.
        int index = getScreen().getChildren().indexOf(getGlass());
        getLevelQuad().setColor(7591273);
        getLevelQuad().setAlpha(0.5f);
        getScreen().addChildAt(getLevelQuad(), index + 1);
        int resourceVersion = ResourceIds.VERSION;
        ScalableDisplayObject bubble = AppContainer.getInstance().getAtlas().createSprite("horizon_bubble");
        this.thumb = bubble;
        // The pivot is the centre of the bubble's sub-texture, so setX and setY in doLayout
        // position the bubble's centre.
        bubble.setPivotX(bubble.requireSubTexture().bounds.getWidth() / ((float) 2));
        ScalableDisplayObject scalableDisplayObject = this.thumb;
        if (scalableDisplayObject != null) {
            scalableDisplayObject.setPivotY(scalableDisplayObject.requireSubTexture().bounds.getHeight() / ((float) 2));
            ScalableDisplayObject it = this.thumb;
            if (it != null) {
                it.setInteractive(true);
                ScalableDisplayObject it2 = this.thumb;
                if (it2 != null) {
                    it2.getOnMotion().add(this.onMotionSignal);
                    getScreen().addChildAt(getMessageLabel(), index + 2);
                    getScreen().addChildAt(this.thumb, index + 3);
                    // value may range from 0 up to the view's scaled height.
                    this.maxValue = view.scaledHeight;
                    this.minValue = 0;
                    // The manifest level is multiplied by pixelScale to reach value units, and
                    // setValue divides by the same factor on the way back. A negative result falls
                    // back to 80% of the range, e.g. maxValue 1000 gives 800.
                    int i = (int) (((float) view.info.getManifest().getHorizonLevel()) * view.pixelScale);
                    MathUtils.logIntSuffix(i, "view.manifest.level=");
                    if (i < 0) {
                        i = (int) (((float) this.maxValue) * 0.8f);
                    }
                    // If i equals the current value, setValue returns early and nothing is laid
                    // out or posted.
                    setValue(i);
                    EngineLocator.main().post(new HorizonPageFunction(this, 1));
                    return;
                }
                AppUtilsKt.throwUninitialized("thumb");
                throw null;
            }
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        AppUtilsKt.throwUninitialized("thumb");
        throw null;
    }

    @Override
    public void doLayout() {
        Vector2 thumbLocal = new Vector2(0.0f, 0.0f);
        DisplayObject displayObject = this.thumb;
        if (displayObject != null) {
            // Converts the global origin into the thumb's frame; a hit rect starting at that x and
            // as wide as the screen lets touches anywhere along the strip at the thumb's height
            // hit the thumb.
            displayObject.globalToLocal(thumbLocal, thumbLocal);
            ScalableDisplayObject it = this.thumb;
            if (it != null) {
                Object properties = FloatRect.$$delegatedProperties;
                it.setHitRect(new FloatRect(thumbLocal.components[0], 0.0f, getScreen().width, it.getHeight()));
                LandscapeTransform t = new LandscapeTransform();
                // Fits the whole landscape on screen by taking the smaller axis ratio with zero
                // pan, e.g. screen 1080x1920 and scaled view 2000x1000 give min(0.54, 1.92) =
                // 0.54.
                t.scale = Math.min(getScreen().width / getLandscape().getView().scaledWidth, getScreen().height / getLandscape().getView().scaledHeight);
                t.getPan().components[0] = 0.0f;
                t.getPan().components[1] = 0.0f;
                getLandscape().getView().setUserTransform(t);
                Vector2 point = new Vector2();
                Vector2 pressPoint = this.lastPressPoint;
                float[] position = point.components;
                if (pressPoint != null) {
                    // The press is converted to screen-local coordinates, and only its x is used
                    // for the thumb.
                    point.set(pressPoint);
                    getScreen().globalToLocal(point, point);
                    DisplayObject displayObject2 = this.thumb;
                    if (displayObject2 != null) {
                        displayObject2.setX(position[0]);
                    } else {
                        AppUtilsKt.throwUninitialized("thumb");
                        throw null;
                    }
                } else {
                    DisplayObject displayObject3 = this.thumb;
                    if (displayObject3 != null) {
                        displayObject3.setX(getScreen().width / ((float) 2));
                    } else {
                        AppUtilsKt.throwUninitialized("thumb");
                        throw null;
                    }
                }
                // point is then reused for the level: (0, value) in land container coordinates is
                // mapped to global, and that y places the quad top, the thumb and the label.
                position[0] = 0.0f;
                position[1] = (float) this.value;
                getLandContainer().localToGlobal(point, point);
                getLevelQuad().setX(0.0f);
                getLevelQuad().setY(position[1]);
                // The quad covers the area from the horizon line down to the bottom of the
                // landscape nest.
                getLevelQuad().setSize(getScreen().width, getLandscapeNest().height - position[1]);
                DisplayObject displayObject4 = this.thumb;
                if (displayObject4 != null) {
                    displayObject4.setY(position[1]);
                    getMessageLabel().validate();
                    getMessageLabel().setX((getScreen().width / 2.0f) - (getMessageLabel().width / 2.0f));
                    DisplayObject it2 = getMessageLabel();
                    ScalableDisplayObject displayObject5 = this.thumb;
                    if (displayObject5 != null) {
                        // The label sits above the bubble, with its bottom edge half a thumb
                        // height above the thumb centre.
                        it2.setY((position[1] - (displayObject5.getHeight() / 2.0f)) - getMessageLabel().height);
                        // If the label's bottom would pass the controls' top minus the margin, it
                        // is pulled up to end exactly there.
                        float controlsTopLimit = getScreen().getControls().getY() - getScreen().controlsMargin;
                        if (getMessageLabel().getY() + getMessageLabel().height > controlsTopLimit) {
                            getMessageLabel().setY(controlsTopLimit - getMessageLabel().height);
                            return;
                        }
                        return;
                    }
                    AppUtilsKt.throwUninitialized("thumb");
                    throw null;
                }
                AppUtilsKt.throwUninitialized("thumb");
                throw null;
            }
            AppUtilsKt.throwUninitialized("thumb");
            throw null;
        }
        AppUtilsKt.throwUninitialized("thumb");
        throw null;
    }

    public final void setValue(int value) {
        // The raw argument is compared before clamping, so an equal request does nothing, while a
        // repeated out-of-range request is clamped again and still re-lays out and posts.
        if (this.value == value) {
            return;
        }
        this.value = value;
        int minValue = this.minValue;
        // With a range of 0 to 1000, setValue(1200) stores 1000 and setValue(-5) stores 0.
        if (value < minValue) {
            this.value = minValue;
        }
        if (value > this.maxValue) {
            this.value = this.maxValue;
        }
        layout();
        // Converts back to manifest units, e.g. value 800 with pixelScale 2 gives 400; the job
        // posted to the main engine thread carries the manifest, the info and this level.
        float pixelLevel = ((float) this.value) / getLandscape().getView().pixelScale;
        LandscapeInfo info = getLandscape().getModel().getMainInfo();
        LandscapeManifest manifest = info.getManifest();
        int mode = RuntimeFlags.MODE;
        EngineLocator.main().post(new ModelActionJob(manifest, info, pixelLevel, 2));
    }
}
