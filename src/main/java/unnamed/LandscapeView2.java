/*
 * Places a landscape photo on screen as a scene. onInitialize sizes the land from the manifest
 * times pixelScale and must run first: until then the sizes are -1, and layout returns early or
 * throws. The transform used is the landscape's userTransform, else the cached defaultTransform,
 * else one computed to fit stage, orientation and pivot. User transforms are clamped to the
 * allowed pan range. onStarted and applyLayoutTransform set the land display object's scale and
 * position from the transform, then size the sky down to the horizon. Parallax offsets and
 * sky-visibility sampling derive from that placement.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.lib.mp.model.landscape.LandscapeViewInfo;

public class LandscapeView2 extends BaseScene {
    public SceneItemView skyLayer;
    /**
     * getMaskEdgeFactor reads this outline as consecutive segments; while it is null, no point
     * counts as masked.
     */
    public Vector2[] skyMask;
    /**
     * Cached fit from computeDefaultTransform, which rewrites this same object on each call.
     * onStarted sets it to null on an orientation change.
     */
    public LandscapeTransform defaultTransform;
    /**
     * Held copy of the target given to startAnimation. When it is null, stopAnimation clears the
     * user transform so the default applies again.
     */
    public LandscapeTransform targetTransform;
    public boolean animating;
    public float animationTime;
    public NoArgAction animationCallback;
    public boolean locked;
    /**
     * Sky parallax shift from setSkyAngle, null until its first call; computeSkyOffset skips it
     * while null.
     */
    public Vector2 skyOffset;
    public StageProjector overlay;
    /**
     * The landscape's sound controller, set when its sounds are loaded (the ocean's WaterSoundController,
     * ActionDispatcher5 kind 26); typed Object so the view does not depend on the sound classes.
     */
    public Object soundController;
    public final LandscapeViewInfo info;
    public final ActionDispatcher needsRedraw = new ActionDispatcher(false);
    /** needsRedraw under the name the wallpaper's pan fires it by after a transform change. */
    public final ActionDispatcher transformChanged = this.needsRedraw;
    /**
     * Fired by onTransformChanged after this view's position is updated.
     */
    public final ActionDispatcher needsLayout = new ActionDispatcher(false);
    public final SceneItemView skyActor = new SceneItemView(null, "sky", null);
    public final EggHuntDecoration landActor = new EggHuntDecoration("land", 2, 20);
    /**
     * Both stay -1 until onInitialize; applyLayoutTransform, onStarted and computeDefaultTransform
     * test for -1 before using them.
     */
    public int scaledWidth = -1;
    public int scaledHeight = -1;
    public boolean swipeActive;
    public boolean autoRender = true;
    /**
     * Multiplier from photo pixels to view units; sizes, pan margins, pivots and horizon levels
     * are multiplied by it.
     */
    public float pixelScale = 1.3333334f;
    /**
     * pixelScale under the names the parts read it by; setPixelScale keeps them all equal.
     */
    public float scale = 1.3333334f;
    public float vectorScale = 1.3333334f;
    public float pixelRatio = 1.3333334f;
    public float scaleFactor = 1.3333334f;
    public final LandscapeTransform savedTransform = new LandscapeTransform();
    public final EasingCurve edgeSampler = new EasingCurve(1);
    public float animationDuration = 0.001f;
    public int lastOrientation = 0;
    /**
     * NaN leaves the pan alone. Otherwise onStarted sets pan x to (0.5 - panFraction) * 2 * limit,
     * so 0 gives +limit, 0.5 centres and 1 gives -limit.
     */
    public float panFraction = Float.NaN;
    /**
     * Enables onStarted's discard of a user transform that leaves the land narrower than the
     * screen.
     */
    public boolean clampScale = true;
    public float zoomScale = 1.0f;
    public float cameraDistance = 500.0f;
    /**
     * Returned by computeSkyOffset each time and overwritten by the next call, so callers must use
     * it before calling again.
     */
    public final Vector2 tmpPoint = new Vector2();
    /**
     * Extra pan room in photo pixels; layout multiplies it by pixelScale and the transform scale.
     */
    public final Vector2 panMargin = new Vector2(40.0f, 10.0f);
    /**
     * Last setSkyAngle inputs, kept so a repeated call does nothing.
     */
    public final Vector2 lastAngle = new Vector2(0.0f, 0.0f);
    /**
     * Scheduler task added by startAnimation and removed by stopAnimation.
     */
    public final ClickHandler animationTick = new ClickHandler(this, 18);
    /** Whether the view is loaded: set when its attach completes, cleared when it detaches. */
    public final LandscapeViewState state = new LandscapeViewState();
    /** Whether the view is still loading: set until its first attach completes. */
    public boolean loading = true;

    /** The view's size: the photo's size times pixelScale (the photo scale). */
    public final float getWidth() {
        return this.scaledWidth;
    }

    public final float getHeight() {
        return this.scaledHeight;
    }

    public final float getPhotoScale() {
        return this.pixelScale;
    }

    public LandscapeView2(ActionCategories config, LandscapeViewInfo info) {
        super(config, null, null);
        this.info = info;
        this.landActor.name = "land";
        this.name = "landscapeView";
    }

    public LandscapeView2(ActionCategories config) {
        this(config, getDefaultView(config));
    }

    /**
     * Throws when the config has no landscapeInfo, so the one-argument constructor fails before
     * the view exists.
     */
    private static LandscapeViewInfo getDefaultView(ActionCategories config) {
        LandscapeInfo landscapeInfo = config.landscapeInfo;
        if (landscapeInfo != null) {
            return landscapeInfo.getDefaultView();
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * A running animation is stopped first, so the tick task is not added twice. The start values
     * go into savedTransform, and the target is held in a new object assigned from the argument,
     * while null stays null.
     */
    public final void startAnimation(LandscapeTransform landscapeTransform, float f, NoArgAction noArgAction) {
        if (this.animating) {
            stopAnimation();
        }
        this.savedTransform.assign(getCurrentTransform());
        LandscapeTransform landscapeTransform2 = landscapeTransform;
        if (landscapeTransform != null) {
            landscapeTransform2 = new LandscapeTransform();
            landscapeTransform2.assign(landscapeTransform);
        }
        this.targetTransform = landscapeTransform2;
        this.animationTime = 0.0f;
        this.animationDuration = f;
        this.animating = true;
        this.animationCallback = noArgAction;
        getContext2().host.scheduler.dispatcher.addTask(this.animationTick);
    }

    /** Animates to the transform (startAnimationDefaults; the callers' name for it). */
    public static void applyTransform(LandscapeView2 landscapeView2, LandscapeTransform landscapeTransform, NoArgAction noArgAction, int i) {
        startAnimationDefaults(landscapeView2, landscapeTransform, noArgAction, i);
    }

    /** Animates to the transform with the defaults that bits of i select (startAnimationDefaults). */
    public static void applyTransform$default(LandscapeView2 landscapeView2, LandscapeTransform landscapeTransform, NoArgAction noArgAction, int i) {
        startAnimationDefaults(landscapeView2, landscapeTransform, noArgAction, i);
    }

    /**
     * Bit 2 of i picks duration 0.001 over 0.0004, and bit 4 drops the callback: i = 6 gives 0.001
     * with no callback, and i = 0 gives 0.0004 with it.
     */
    public static void startAnimationDefaults(LandscapeView2 landscapeView2, LandscapeTransform landscapeTransform, NoArgAction noArgAction, int i) {
        landscapeView2.startAnimation(landscapeTransform, (i & 2) != 0 ? 0.001f : 0.00040000002f, (i & 4) != 0 ? null : noArgAction);
    }

    /**
     * A scene with visible descendants, or without a display object, passes the change to its
     * children, which must all be BaseScenes. Otherwise the scene itself gets onTransformChanged,
     * and its children are not visited.
     */
    public static void applyToTree(BaseScene baseScene) {
        if (baseScene.getHasVisibleDescendants() || baseScene.dob == null) {
            int size = baseScene.children.size();
            for (int i = 0; i < size; i++) {
                applyToTree((BaseScene) baseScene.children.get(i));
            }
        } else {
            baseScene.onTransformChanged();
        }
    }

    /**
     * Only pan and scale are copied into a fresh transform, which becomes the landscape's
     * userTransform and is clamped. Null removes it, so getCurrentTransform falls back to the
     * default. Listeners of needsRedraw hear of it last.
     */
    public final void setUserTransform(LandscapeTransform landscapeTransform) {
        if (this.animating) {
            stopAnimation();
        }
        if (landscapeTransform == null) {
            getLandscape().userTransform = null;
        } else {
            LandscapeTransform landscapeTransform2 = new LandscapeTransform();
            landscapeTransform2.getPan().set(landscapeTransform.getPan());
            landscapeTransform2.scale = landscapeTransform.scale;
            getLandscape().userTransform = landscapeTransform2;
            clampTransformPan(landscapeTransform2);
        }
        applyLayoutTransform();
        applyLayoutTransform();
        this.needsRedraw.fireEmpty();
    }

    @Override
    public void onInitialize() {
        // The int cast truncates: a manifest width of 1000 gives 1000 * 1.3333334 = 1333.3, stored
        // as 1333.
        this.scaledWidth = (int) (this.info.getManifest().getWidth() * this.pixelScale);
        this.scaledHeight = (int) (this.info.getManifest().getHeight() * this.pixelScale);
        addChild2(this.skyActor);
        addChild2(this.landActor);
    }

    /**
     * Returns without change before onInitialize or while the land has no display object. x
     * centres the scaled land on the screen width, then adds pan x. y puts the land's bottom on
     * the screen bottom, then adds pan y, rounded up. Example: width 1080, scaledWidth 1333, scale
     * 1 and pan 0 give x = 540 - 666.5 = -126.5.
     */
    public void applyLayoutTransform() {
        float f = this.scaledWidth;
        float f2 = this.scaledHeight;
        if (f == -1.0f || f2 == -1.0f) {
            return;
        }
        DisplayObject displayObject = this.landActor.dob;
        if (displayObject != null) {
            LandscapeTransform currentTransform = getCurrentTransform();
            displayObject.setScale(currentTransform.scale);
            displayObject.setX(((getLandscape().width / 2.0f) - ((f * currentTransform.scale) / 2.0f)) + currentTransform.getPan().components[0]);
            displayObject.setY((float) Math.ceil((getLandscape().getScreenHeight() - (currentTransform.scale * f2)) + currentTransform.getPan().components[1]));
            if (this.autoRender) {
                updateSkyScale();
            }
        }
    }

    /**
     * Clamps the given transform's pan in place, keeping pan x within plus or minus
     * computeHorizontalPanLimit for its scale.
     */
    public final void clampTransformPan(LandscapeTransform landscapeTransform) {
        float f = landscapeTransform.scale;
        float f2 = this.scaledHeight * f;
        LandscapeManifest manifest = this.info.getLandscapeInfo().getManifest();
        if (manifest == null) {
            throw new IllegalStateException("Required value was null.");
        }
        float computeHorizontalPanLimit = computeHorizontalPanLimit(f);
        if (landscapeTransform.getPan().components[0] < (-computeHorizontalPanLimit)) {
            landscapeTransform.getPan().components[0] = -computeHorizontalPanLimit;
        } else if (landscapeTransform.getPan().components[0] > computeHorizontalPanLimit) {
            landscapeTransform.getPan().components[0] = computeHorizontalPanLimit;
        }
        // The y floor is 0, or a plugin manifest's yMinPan scaled to view units unless
        // MpLogger.INSTANCE.getRd() is true, plus the scaled y margin when panEnabled.
        float f3 = 0.0f;
        if (AppUtilsKt.equalsNullSafe(manifest.getType(), "plugin") && !Float.isNaN(manifest.getYMinPan()) && !MpLogger.INSTANCE.getRd()) {
            f3 = manifest.getYMinPan() * this.pixelScale * f;
        }
        Vector2 vector2 = this.panMargin;
        f3 = getContext2().panEnabled ? f3 + (vector2.components[1] * this.pixelScale * f) : f3;
        if (landscapeTransform.getPan().components[1] < f3) {
            landscapeTransform.getPan().components[1] = f3;
        }
        // The y ceiling starts as the land height below the horizon, so scale 1, scaledHeight 1000
        // and horizon offset 600 give 400. A set yMaxPan replaces it, and a manifest that forbids
        // panning down replaces that with the height below the pivot. The floor is applied before
        // the ceiling, so the ceiling wins when they cross.
        float horizonOffset = f2 - ((getHorizonOffset() * f));
        if (!Float.isNaN(manifest.getYMaxPan())) {
            horizonOffset = manifest.getYMaxPan() * this.pixelScale * f;
        }
        if (!manifest.isPanDownAllowed) {
            horizonOffset = (this.scaledHeight - (getPivotLevel() * this.pixelScale)) * f;
        }
        if (getContext2().panEnabled) {
            horizonOffset += vector2.components[1] * this.pixelScale * f;
        }
        if (landscapeTransform.getPan().components[1] > horizonOffset) {
            landscapeTransform.getPan().components[1] = horizonOffset;
        }
    }

    /**
     * Half of how much wider the scaled land is than the screen, less the scaled x margin when
     * panEnabled, never below 0. Before onInitialize it returns the screen width. Example: screen
     * 1080, scaledWidth 1333 and scale 1 give 126.5, or about 73.2 after the 53.3 margin.
     */
    public final float computeHorizontalPanLimit(float scale) {
        float width = getLandscape().width;
        int i = this.scaledWidth;
        if (i == -1) {
            return width;
        }
        float f = ((i != -1 ? i * scale : width) - width) / 2.0f;
        if (getContext2().panEnabled) {
            f -= (this.panMargin.components[0] * this.pixelScale) * scale;
        }
        return 0.0f < f ? f : 0;
    }

    /** The transform under the name the wallpaper's pan reads it by (getCurrentTransform). */
    public final LandscapeTransform getTransform() {
        return getCurrentTransform();
    }

    /** The pan range under the name the wallpaper's pan reads it by (computeHorizontalPanLimit). */
    public final float getPanRange(float scale) {
        return computeHorizontalPanLimit(scale);
    }

    /** Makes the user transform from the default one when there is none yet (getOrCreateUserTransform). */
    public final void resetTransform() {
        getOrCreateUserTransform();
    }

    /** Sets the user transform under the name the wallpaper's pan uses (setUserTransform). */
    public final void setTransform(LandscapeTransform landscapeTransform) {
        setUserTransform(landscapeTransform);
    }

    /** Places the land for the current transform again (applyLayoutTransform). */
    public final void updateBounds() {
        applyLayoutTransform();
    }

    /**
     * May compute and cache defaultTransform, so it throws whenever computeDefaultTransform would
     * and no transform is set yet.
     */
    public final LandscapeTransform getCurrentTransform() {
        LandscapeTransform landscapeTransform = getLandscape().userTransform;
        return landscapeTransform != null ? landscapeTransform : this.defaultTransform != null ? this.defaultTransform : computeDefaultTransform();
    }

    /**
     * Rewrites the cached defaultTransform in place rather than allocating a new one, so holders
     * of it see the new values. Throws before onInitialize, without a stage or without a manifest.
     */
    public final LandscapeTransform computeDefaultTransform() {
        if (this.scaledWidth == -1 || this.scaledHeight == -1) {
            throw new IllegalStateException("width or height is -1");
        }
        LandscapeTransform landscapeTransform = this.defaultTransform;
        if (landscapeTransform == null) {
            landscapeTransform = new LandscapeTransform();
            this.defaultTransform = landscapeTransform;
        }
        float f = this.pixelScale;
        Stage stage = getLandscape().getStage();
        if (stage == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // viewMode 4 without autoRender covers the stage with zero pan: a 1080x1920 stage on
        // 1333x1000 land takes max(0.81, 1.92) = 1.92.
        if (getContext2().viewMode == 4 && !this.autoRender) {
            landscapeTransform.getPan().components[0] = 0.0f;
            landscapeTransform.getPan().components[1] = 0.0f;
            landscapeTransform.scale = Math.max((float) stage.width / this.scaledWidth, (float) stage.height / this.scaledHeight);
            return landscapeTransform;
        }
        // Otherwise it fits the width, or, with panEnabled, the width left after removing the x
        // margin from both sides.
        landscapeTransform.scale = (float) stage.width / this.scaledWidth;
        Vector2 vector2 = this.panMargin;
        if (getContext2().panEnabled) {
            landscapeTransform.scale = stage.width / (this.scaledWidth - (vector2.components[0] * f) * 2.0f);
        }
        LandscapeViewInfo landscapeViewInfo = this.info;
        LandscapeManifest manifest = landscapeViewInfo.getLandscapeInfo().getManifest();
        if (manifest == null) {
            throw new IllegalStateException("Required value was null.");
        }
        LandscapeManifest.OrientationInfo orientationInfo = manifest.getOrientationInfo(getLandscape().getOrientation());
        if (orientationInfo != null) {
            // Fit the undisclosed area into the screen, but never narrower than the screen width
            Size2 undisclosedSize = orientationInfo.getUndisclosedSize();
            int screenHeight = getLandscape().getScreenHeight() - getContext2().topInset;
            float f2 = getLandscape().width;
            float f3 = undisclosedSize.width;
            // Example with pixelScale 1.3333334: screen width 1080 and undisclosed width 800 give
            // 1080 / 1066.7 = 1.0125. 1800 free pixels over undisclosed height 1000 give a height
            // fit of 1.35, which does not lower it. The floor 1080 / (1333 - 106.7) = 0.881 does
            // not raise it.
            landscapeTransform.scale = f2 / (f3 * f);
            float f4 = screenHeight / (undisclosedSize.height * f);
            if (landscapeTransform.scale > f4) {
                landscapeTransform.scale = f4;
            }
            float f5 = getLandscape().width / (this.scaledWidth - (vector2.components[0] * f) * 2.0f);
            if (landscapeTransform.scale < f5) {
                landscapeTransform.scale = f5;
            }
        }
        LandscapeManifest manifest2 = landscapeViewInfo.getLandscapeInfo().getManifest();
        if (manifest2 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        LandscapeManifest.OrientationInfo orientationInfo2 = manifest2.getOrientationInfo(getLandscape().getOrientation());
        if (orientationInfo2 != null) {
            // This pan x puts the orientation pivot at the screen centre, because land x + pivotX
            // * pixelScale * scale works out to width / 2. scaledWidth / 2 is integer division,
            // and the result is truncated to int.
            landscapeTransform.getPan().components[0] = (int) (((this.scaledWidth / 2) - (orientationInfo2.getPivot().components[0] * f)) * landscapeTransform.scale);
        }
        if (!Float.isNaN(getPivotLevel())) {
            // Likewise, this pan y puts the pivot level on the screen bottom before
            // clampTransformPan limits it.
            landscapeTransform.getPan().components[1] = (int) ((this.scaledHeight - (getPivotLevel() * f)) * landscapeTransform.scale);
        }
        clampTransformPan(landscapeTransform);
        return landscapeTransform;
    }

    @Override
    public final float getPixelScale() {
        return this.pixelScale;
    }

    @Override
    public void onStarted() {
        // Does nothing while the landscape is hidden or its size is unknown.
        ActionCategories landscape = getLandscape();
        int i = landscape.width;
        int i2 = landscape.height;
        if (!landscape.isVisible() || i == -1 || i2 == -1) {
            return;
        }
        SkyModel skyRenderState = getSkyRenderState();
        // Sky scale is the smaller of 15% of the short side and 10% of the long side, over 66:
        // 1080x1920 gives min(162, 192) / 66 = 2.45.
        skyRenderState.scale.setProperty(SkyModel.VALUES[3], (float) Math.min((Math.min(i, i2) * 0.15d) / 66.0d, (Math.max(i, i2) * 0.1d) / 66.0d));
        int i3 = this.scaledWidth;
        int i4 = this.scaledHeight;
        LandscapeInfo landscapeInfo = this.info.getLandscapeInfo();
        LandscapeInfo.OrientationInfo orientationInfo = landscapeInfo.getOrientationInfo(landscape.getOrientation());
        LandscapeTransform landscapeTransform = orientationInfo.getTransform();
        int i5 = this.lastOrientation;
        // An orientation change stops any animation and drops the cached default so it is
        // refitted. It also replaces the user transform with a copy of the one stored for the new
        // orientation, or with null.
        if (i5 != landscape.getOrientation()) {
            this.lastOrientation = landscape.getOrientation();
            if (this.animating) {
                stopAnimation();
            }
            this.defaultTransform = null;
            landscape.userTransform = landscapeTransform != null ? new LandscapeTransform(landscapeTransform) : null;
        }
        // viewMode 4 reapplies the stored transform on every start, discarding user changes.
        if (getContext2().viewMode == 4) {
            landscape.userTransform = landscapeTransform != null ? new LandscapeTransform(landscapeTransform) : null;
        }
        if (i3 != -1 && i4 != -1) {
            LandscapeTransform computeDefaultTransform = computeDefaultTransform();
            LandscapeTransform landscapeTransform2 = getLandscape().userTransform;
            if (landscapeTransform2 != null) {
                // Discards a stale user transform whose land width plus one pixel is still under
                // the screen width. The transform is reported, cleared from the stored orientation
                // info, and the landscape info is invalidated. For example, scale 0.8 on 1333
                // gives 1067.4 < 1080.
                if (this.clampScale && landscapeTransform2.scale * i3 + 1.0f < i) {
                    CrashlyticsReporter.logException(new RuntimeException("TODO: userTransform is left from the previous photo-landscape selection. userTransform.scale is less than screen width. Transform discarded. Probably due to the error in 2.29.26"));
                    landscape.userTransform = null;
                    landscapeInfo.getOrientationInfo(landscape.getOrientation()).setTransform(null);
                    landscapeInfo.invalidateAll();
                    LandscapeInfo mainInfo = landscapeInfo.getMainInfo();
                    EngineLocator.main().post(new MultiActionLambda2(3, orientationInfo, mainInfo));
                } else {
                    computeDefaultTransform = landscapeTransform2;
                }
            }
            float f = computeDefaultTransform.scale;
            if (!Float.isNaN(this.panFraction)) {
                // computeDefaultTransform above has just set defaultTransform, so this cannot hit
                // the defaultTransform-null exception.
                LandscapeTransform orCreateUserTransform = this.getOrCreateUserTransform();
                float computeHorizontalPanLimit = this.computeHorizontalPanLimit(f);
                orCreateUserTransform.getPan().components[0] = (0.5f - this.panFraction) * computeHorizontalPanLimit * 2.0f;
                this.clampTransformPan(orCreateUserTransform);
                computeDefaultTransform = orCreateUserTransform;
            }
            DisplayObject displayObject = this.landActor.dob;
            if (displayObject == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Same placement as applyLayoutTransform, but from the transform chosen here and with
            // the scale taken before panFraction moved the pan.
            displayObject.setScale(f);
            displayObject.setX(((i / 2.0f) - ((i3 * f) / 2.0f)) + computeDefaultTransform.getPan().components[0]);
            displayObject.setY((float) Math.ceil((landscape.getScreenHeight() - (i4 * f)) + computeDefaultTransform.getPan().components[1]));
            if (this.autoRender) {
                updateSkyScale();
            }
        } else if (this.autoRender) {
            updateSkyScale();
        }
        // Descendants are then told of the new transform through applyToTree.
        applyToTree(this);
    }

    public final boolean hasOverlay() {
        return this.overlay != null;
    }

    // Samples 8 points on a circle around (f, f2); points below the horizon count as covered
    public float sampleSkyVisibility(float f, float f2, float f3) {
        float horizonScreenY = getHorizonScreenY();
        float f4 = 0.0f;
        // Points lie 45 degrees apart, and the result is the visible fraction, so 3 covered points
        // out of 8 give 1 - 3/8 = 0.625.
        for (int i3 = 0; i3 < 8; i3++) {
            double d = i3 * 0.7853982f;
            Vector2 vector2 = new Vector2(((float) Math.sin(d)) * f3 + f, (((float) Math.cos(d)) * f3) + f2);
            boolean z = vector2.components[1] > horizonScreenY;
            f4 += !z ? getMaskEdgeFactor(vector2.components[0], vector2.components[1]) : 1.0f;
        }
        return 1.0f - (f4 / 8);
    }

    /**
     * Screen y of the horizon line, found by mapping its land-local y to global. It is 1 while the
     * land is unattached or the manifest has no horizon level (-1).
     */
    public final float getHorizonScreenY() {
        BaseScene baseScene = this.landActor;
        if (baseScene.attached) {
            int horizonLevel = this.info.getManifest().getHorizonLevel();
            if (horizonLevel != -1) {
                return baseScene.getContainer2().localToGlobal(new Vector2(0.0f, (int) (horizonLevel * this.pixelScale))).components[1];
            }
        }
        return 1.0f;
    }

    @Override
    public void updatePosition() {
        DisplayObject displayObject;
        float scale = getAccumulatedScale();
        DisplayObject displayObject2 = this.landActor.dob;
        if (displayObject2 == null) {
            return;
        }
        float scale2 = displayObject2.getScale();
        Vector2 computeSkyOffset = computeSkyOffset(scale);
        computeSkyOffset.components[0] = computeSkyOffset.components[0] * scale2;
        computeSkyOffset.components[1] = computeSkyOffset.components[1] * scale2;
        DisplayObject displayObject3 = this.dob;
        if (displayObject3 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        displayObject = displayObject3;
        displayObject.setX(computeSkyOffset.components[0]);
        displayObject.setY(computeSkyOffset.components[1]);
    }

    /**
     * Returns 1 when the global point falls below the sky mask, else 0, including when there is no
     * mask or no segment spans its x. The point is mapped into land-local space, shifted by the
     * NaN-distance offset and scaled by 0.75 before comparison.
     */
    public float getMaskEdgeFactor(float f, float f2) {
        Vector2 vector2 = new Vector2(f, f2);
        DisplayObject displayObject = this.landActor.dob;
        if (displayObject == null) {
            throw new IllegalStateException("Required value was null.");
        }
        vector2 = displayObject.globalToLocal(vector2, vector2);
        Vector2 computeSkyOffset = this.computeSkyOffset(Float.NaN);
        vector2.components[0] = vector2.components[0] - computeSkyOffset.components[0];
        vector2.components[1] = vector2.components[1] - computeSkyOffset.components[1];
        vector2.components[0] = vector2.components[0] * 0.75f;
        vector2.components[1] = vector2.components[1] * 0.75f;
        if (this.skyMask != null) {
            // The mask outline is a polyline; the point is masked when it lies below the segment spanning its x
            Vector2[] vector2Arr = this.skyMask;
            Vector2 vector22 = null;
            for (Vector2 vector23 : vector2Arr) {
                if (vector22 != null && vector2.components[0] >= vector22.components[0] && vector2.components[0] <= vector23.components[0]) {
                    // Linear interpolation: segment (0, 100)-(200, 300) at x = 50 gives 100 + 200
                    // * 50 / 200 = 150, so y 160 is masked. Any spanning segment that the point
                    // lies below decides.
                    float f3 = vector22.components[1] + (((vector23.components[1] - vector22.components[1]) * (vector2.components[0] - vector22.components[0])) / (vector23.components[0] - vector22.components[0]));
                    if (vector2.components[1] > f3) {
                        return 1.0f;
                    }
                }
                vector22 = vector23;
            }
        }
        return 0.0f;
    }

    /**
     * Sky height runs from the screen top down to the horizon: land y plus horizon offset times
     * land scale, plus the scaled y margin when panEnabled. Before onInitialize it is the full
     * screen height. A height of 0 or less leaves the sky unchanged. Example: land y -200, horizon
     * offset 800, scale 1 and getScale2 2 give size 540 x 300 on a 1080-wide screen.
     */
    public void updateSkyScale() {
        int i = getLandscape().width;
        int i2 = getLandscape().height;
        SkyModel skyRenderState = getSkyRenderState();
        float f = i;
        float f1 = i2;
        DisplayObject displayObject = this.landActor.dob;
        if (displayObject == null) {
            throw new IllegalStateException("Required value was null.");
        }
        DisplayObject displayObject2 = displayObject;
        float scale = displayObject2.getScale();
        float f2;
        if (this.scaledWidth != -1 && this.scaledHeight != -1) {
            f2 = displayObject.getY() + (getHorizonOffset() * scale);
            float f3 = this.panMargin.components[1] * this.pixelScale * scale;
            if (getContext2().panEnabled) {
                f2 += f3;
            }
        } else {
            f2 = f1;
        }
        if (f2 <= 0.0f) {
            return;
        }
        float scale2 = skyRenderState.getScale2();
        skyRenderState.setSize(f / scale2, f2 / scale2);
        // For auto-masked skies, cachedAngle becomes the screen height in sky units, raised to the
        // sky height if that is larger.
        if (getLandscapeView().info.getManifest().getWasSkyAutoMasked()) {
            skyRenderState.cachedAngle = f1 / scale2;
        }
        if (skyRenderState.height > skyRenderState.cachedAngle && getLandscapeView().info.getManifest().getWasSkyAutoMasked()) {
            skyRenderState.cachedAngle = skyRenderState.height;
        }
        // sunXOverride takes the shorter screen side in sky units and is written only when it
        // differs.
        float f4 = (i > i2 ? i2 : i) / scale2;
        if (skyRenderState.sunXOverride != f4) {
            skyRenderState.sunXOverride = f4;
        }
        skyRenderState.validator.validate();
    }

    /**
     * Pivot y for the current orientation, else for orientation 1, else scaledHeight; throws when
     * the manifest is null.
     */
    public final float getPivotLevel() {
        float f = this.scaledHeight;
        LandscapeManifest manifest = this.info.getLandscapeInfo().getManifest();
        if (manifest == null) {
            throw new IllegalStateException("Required value was null.");
        }
        LandscapeManifest.OrientationInfo orientationInfo = manifest.getOrientationInfo(getLandscape().getOrientation());
        if (orientationInfo != null) {
            return orientationInfo.getPivot().components[1];
        }
        LandscapeManifest manifest2 = this.info.getLandscapeInfo().getManifest();
        if (manifest2 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        LandscapeManifest.OrientationInfo fallbackInfo = manifest2.getOrientationInfo(1);
        if (fallbackInfo != null) {
            return fallbackInfo.getPivot().components[1];
        }
        return f;
    }

    /**
     * Horizon level in view units, truncated: level 600 gives 800, and no level (-1) gives the
     * full scaledHeight.
     */
    public final int getHorizonOffset() {
        return this.info.getManifest().getHorizonLevel() == -1 ? this.scaledHeight : (int) (this.info.getManifest().getHorizonLevel() * this.pixelScale);
    }

    @Override
    public final void doAttachDob() {
        GroupActor displayContainer = this.container;
        if (displayContainer == null) {
            displayContainer = new GroupActor();
            displayContainer.setName("landscape.view");
            this.defaultDob = displayContainer;
            this.container = displayContainer;
        }
        BaseScene parentScene = this.parent;
        GroupActor container2 = parentScene != null ? parentScene.getContainer2() : null;
        if (container2 != null) {
            container2.addChildAt(displayContainer, 0);
            this.dob = displayContainer;
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /**
     * Copies the default so edits to the user transform never change the cached default; throws if
     * no default has been computed yet.
     */
    public final LandscapeTransform getOrCreateUserTransform() {
        LandscapeTransform landscapeTransform = getLandscape().userTransform;
        if (landscapeTransform != null) {
            return landscapeTransform;
        }
        LandscapeTransform landscapeTransform2 = this.defaultTransform;
        if (landscapeTransform2 != null) {
            LandscapeTransform landscapeTransform3 = new LandscapeTransform(landscapeTransform2);
            getLandscape().userTransform = landscapeTransform3;
            return landscapeTransform3;
        }
        throw new IllegalStateException("defaultTransform is null");
    }

    /**
     * Redraws only when a component actually changes.
     */
    public final void setPanMargin(float f, float f2) {
        float[] fArr = this.panMargin.components;
        if (fArr[0] == f && fArr[1] == f2) {
            return;
        }
        fArr[0] = f;
        fArr[1] = f2;
        getLandscape().getRenderer().requestRedraw();
    }

    /** The renderer of the view's landscape (the one setPanMargin asks for a redraw). */
    public final Renderer2 getRenderer() {
        return getLandscape().getRenderer();
    }

    /**
     * The handle of the physics world the landscape's bodies live in: the native physics keeps a
     * single world, handle 0, which the stage steps each frame and the bodies are created in.
     */
    public final long getPhysicsWorld() {
        return 0L;
    }

    @Override
    public final LandscapeView2 getLandscapeView() {
        return this;
    }

    // The view set-up calls under the names the landscapes use: margin, zoom reset, distance.
    public final void setScales(float f, float f2) {
        setPanMargin(f, f2);
    }

    public final void updateLayout() {
        resetZoom();
    }

    public final void updateScale() {
        resetZoom();
    }

    public final void setHeight(float f) {
        setCameraDistance(f);
    }

    public final void setHorizonDistance(float f) {
        setCameraDistance(f);
    }

    /**
     * Only stores the value; computeSkyOffset reads it on its next call.
     */
    public final void setCameraDistance(float f) {
        if (this.cameraDistance == f) {
            return;
        }
        this.cameraDistance = f;
    }

    public final void resetZoom() {
        if (this.zoomScale == 1.0f) {
            return;
        }
        this.zoomScale = 1.0f;
    }

    /**
     * Angles are in radians, and the offset is sin(angle) times the matching margin, so azimuth
     * pi/6 with x margin 40 gives 20. Repeated inputs or an unchanged offset skip the tree update;
     * the first call creates the offset.
     */
    public final void setSkyAngle(float azimuth, float elevation) {
        float[] fArr = this.lastAngle.components;
        if (fArr[0] == azimuth && fArr[1] == elevation) {
            return;
        }
        fArr[0] = azimuth;
        fArr[1] = elevation;
        float sin = (float) (Math.sin(azimuth) * this.panMargin.components[0]);
        float sin2 = (float) (Math.sin(elevation) * this.panMargin.components[1]);
        Vector2 vector2 = this.skyOffset;
        if (vector2 == null) {
            this.skyOffset = new Vector2(0.0f, 0.0f);
        } else if (vector2.components[0] == sin && vector2.components[1] == sin2) {
            return;
        }
        float[] fArr2 = this.skyOffset.components;
        fArr2[0] = sin;
        fArr2[1] = sin2;
        applyToTree(this);
    }

    /**
     * Returns the shared tmpPoint, and a NaN distance gives (0, 0). Otherwise factor =
     * (cameraDistance + zoomScale) / (zoomScale + f). With 500 and 1, f = 500 gives 1 and f = 1001
     * gives 0.5, so farther layers move less. The offset is -skyOffset * pixelScale * factor,
     * applied only with panEnabled and a sky offset set.
     */
    public final Vector2 computeSkyOffset(float f) {
        float f2;
        Vector2 vector2 = this.tmpPoint;
        float[] fArr = vector2.components;
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        if (Float.isNaN(f)) {
            f2 = 1.0f;
        } else {
            f2 = (this.cameraDistance + this.zoomScale) / (this.zoomScale + f);
        }
        if (getContext2().panEnabled && !Float.isNaN(f)) {
            Vector2 vector22 = this.skyOffset;
            if (vector22 != null) {
                float[] fArr2 = vector2.components;
                float f3 = fArr2[0];
                float[] fArr3 = vector22.components;
                fArr2[0] = f3 - (fArr3[0] * this.pixelScale) * f2;
                fArr2[1] = fArr2[1] - (fArr3[1] * this.pixelScale) * f2;
            }
        }
        return vector2;
    }

    /**
     * Keeps the alias fields equal. scaledWidth and scaledHeight are not recomputed, since
     * onInitialize derives them from pixelScale.
     */
    public final void setPixelScale(float f) {
        this.pixelScale = f;
        this.scale = f;
        this.vectorScale = f;
        this.pixelRatio = f;
        this.scaleFactor = f;
    }

    /**
     * The distance that the view's parallax factor is computed for.
     */
    public final float getScaleValue() {
        return getAccumulatedScale();
    }

    /**
     * The point of an object at the given distance, as the parts call computeSkyOffset.
     */
    public final Vector2 getPointAtDistance(float f) {
        return computeSkyOffset(f);
    }

    @Override
    public final void onTransformChanged() {
        updatePosition();
        this.needsLayout.fireEmpty();
    }

    @Override
    public void onAttachComplete() {
        if (this.skyLayer == null) {
            SceneItemView sceneItemView = new SceneItemView(null, 3, 11);
            addChild2(sceneItemView);
            this.skyLayer = sceneItemView;
        }
        this.lastOrientation = 0;
        this.state.isLoaded = true;
        this.loading = false;
        notifyStarted();
    }

    @Override
    public void onDetachHook() {
        // Stops any animation so its tick does not keep running after detach.
        this.state.isLoaded = false;
        if (this.animating) {
            stopAnimation();
        }
    }

    @Override
    public void onDispose() {
        if (this.overlay != null) {
            this.overlay.dispose();
        }
    }

    /**
     * Warns and returns when idle. animating is cleared before setUserTransform runs, so its own
     * stop check does not call back in here; a null target then removes the user transform.
     */
    public final void stopAnimation() {
        if (!this.animating) {
            DebugLog.warn("Animation is not in progress");
            return;
        }
        this.animating = false;
        getContext2().host.scheduler.dispatcher.removeListener(this.animationTick);
        if (this.targetTransform == null) {
            setUserTransform(null);
        }
    }

    /**
     * Throws when no overlay is set; hasOverlay reports whether this will succeed.
     */
    public final StageProjector requireOverlay() {
        StageProjector stageProjector = this.overlay;
        if (stageProjector != null) {
            return stageProjector;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final SkyModel getSkyRenderState() {
        return this.skyActor.getSkyPlane().settings;
    }

    /** The landscape this view shows, as the panels name it (LandscapeActionsPanel3); see getLandscape. */
    public final ActionCategories getLandscapeModel() {
        return getLandscape();
    }
}
