/*
 * Animates foreground sprites as wind-driven vectors, placed at distance 100. createVectors wraps
 * each sprite in every child container as a ForegroundVector with a random period. updateVectors
 * then derives one length from the WindModel's wind and applies that length, the play state and
 * the light color transform to every vector. Three observable properties shift the container
 * vertically and place the left and right child containers, which layoutContainers converts to
 * pixels. Attaching starts the wind model and subscribes changeListener, detaching unsubscribes
 * it, disposal drops the vectors, and release disposes the wind model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import yo.lib.mp.model.landscape.LandscapeManifest;

public final class VectorForegroundLayer extends LandscapePart {
    /**
     * Property references passed to ObservableValue.setValue: the setters use index 0 for the
     * vertical shift and index 2 for the right x.
     */
    public static final KProperty1[] vectorProperties = {new PropertyReference1Impl(VectorForegroundLayer.class, "vectorVerticalShift", "getVectorVerticalShift()F", 0),
            new PropertyReference1Impl(VectorForegroundLayer.class, "vectorLeftX", "getVectorLeftX()F", 0),
            new PropertyReference1Impl(VectorForegroundLayer.class, "vectorRightX", "getVectorRightX()F", 0)};

    /**
     * Offset in view units: layoutContainers multiplies it by pixelScale and adds it to the pivot
     * Y. It starts at 0.
     */
    public final ObservableValue vectorVerticalShift;

    /**
     * Starts as NaN, and while it is NaN layoutContainers leaves the left container's x alone;
     * vectorRightX works the same way for the right container.
     */
    public final ObservableValue vectorLeftX;

    public final ObservableValue vectorRightX;

    /**
     * While NaN, layoutContainers does not set the container's scale.
     */
    public float scale;

    public final ArrayList vectors;

    public final WindModel animator;

    /**
     * Always NaN here, so computeVectorLength falls back to the wind speed.
     */
    public final float overrideLength;

    public final ArrayList pendingVectors;

    public final EventDispatcher2 changeListener;

    /**
     * The length last computed by updateVectors and given to every vector.
     */
    public float currentLength;
    /**
     * Path of the texture the foreground's sprites come from (the scenes set
     * "landscape/foreground/burdocks2" before adding the layer).
     */
    public String texturePath;

    public VectorForegroundLayer() {
        super("foreground");
        Float zero = 0.0F;
        // Each property gets its own ForegroundPropertyCallback, tagged 0, 1 or 2 for vertical
        // shift, left x and right x.
        ForegroundPropertyCallback listener = new ForegroundPropertyCallback(this, 0);
        UnitCallbackAdapter vectorVerticalShiftHandler = new UnitCallbackAdapter(0, listener);
        vectorVerticalShift = new ObservableValue(12, zero, vectorVerticalShiftHandler);
        Float nan = Float.NaN;
        ForegroundPropertyCallback listener1 = new ForegroundPropertyCallback(this, 1);
        UnitCallbackAdapter vectorLeftXHandler = new UnitCallbackAdapter(0, listener1);
        vectorLeftX = new ObservableValue(12, nan, vectorLeftXHandler);
        ForegroundPropertyCallback listener2 = new ForegroundPropertyCallback(this, 2);
        UnitCallbackAdapter vectorRightXHandler = new UnitCallbackAdapter(0, listener2);
        vectorRightX = new ObservableValue(12, nan, vectorRightXHandler);
        scale = Float.NaN;
        vectors = new ArrayList();
        animator = new WindModel();
        pendingVectors = new ArrayList();
        overrideLength = Float.NaN;
        setDistance(100.0F);
        changeListener = new EventDispatcher2(this, 24);
    }

    @Override
    public final void onUpdate(LandscapeDelta flags) {
        super.onUpdate(flags);
        // A full or play update reapplies length, play state and light to every vector, which
        // already covers the light case, hence the early return.
        if (flags.all || flags.play) {
            updateVectors();
            return;
        }
        if (flags.light) {
            // The light model's colorTransform array goes through computeColorTransform and is
            // then applied to each vector's target.
            float[] cWhite = getLightModel().colorTransform;
            LandscapeContext context = getContext();
            LandscapeContext.computeColorTransform(context, cWhite, 10.0F, null, 12);
            ArrayList vectors = this.vectors;
            int count = vectors.size();
            for (int i = 0; i < count; i++) {
                ForegroundVector vector = (ForegroundVector) vectors.get(i);
                DisplayUtil.applyLight(vector.target, cWhite);
            }
        }
    }

    @Override
    public final void refreshLayout() {
        // Layout reads the view and the landscape manifest, so it is skipped until the layer is
        // attached.
        if (attached) {
            layoutContainers();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean value) {
        ArrayList vectors = this.vectors;
        int count = vectors.size();
        for (int i = 0; i < count; i++) {
            ForegroundVector vector = (ForegroundVector) vectors.get(i);
            // Only vectors whose playing flag actually changes are updated; the wind model always
            // gets the new value.
            if (vector.playing != value) {
                vector.playing = value;
                vector.update();
            }
        }
        animator.setPlay(value);
    }

    @Override
    public final void updatePosition() {
        // The position comes from the view's sky offset for this layer's distance. A null dob
        // reports an illegal state instead of moving anything.
        float[] offset = getView().computeSkyOffset(getDistance()).components;
        DisplayObject content = this.dob;
        if (content == null) {
            Checks.illegalState("Required value was null.");
        } else {
            content.setX(offset[0]);
            content.setY(offset[1]);
        }
    }

    /**
     * Squares the size but keeps the sign: 1.5 * length * |length|. Example: wind speed -2 with no
     * override gives 2 * (1.5 * -2) = -6. A NaN length gives 0.
     */
    public final float computeVectorLength() {
        float windSpeed = this.animator.wind.speed;
        float length = this.overrideLength;
        if (Float.isNaN(length)) {
            length = windSpeed;
        }

        return Float.isNaN(length) ? 0.0F : (Math.abs(length) * (1.5F * length));
    }

    public final void layoutContainers() {
        LandscapeView2 view = getView();
        getContainer().setX(0.0F);
        float pivotY = view.getPivotLevel() * view.pixelScale;
        LandscapeManifest.OrientationInfo orientationInfo = getLandscape().getLandscapeInfo().getManifest().getOrientationInfo(getLandscape().getOrientation());
        Vector2 pivot;
        Float pivotRatio;
        // Uses the manifest pivot for the current orientation when one exists, otherwise the
        // view's pivot level. Example: pivot value 300, pixelScale 2 and vertical shift 10 put the
        // container at y = 10*2 + 300*2 = 620.
        if (orientationInfo != null && (pivot = orientationInfo.getPivot()) != null) {
            pivotRatio = pivot.values[1];
        } else {
            pivotRatio = null;
        }
        float baseY = pivotRatio != null ? pivotRatio.floatValue() * getView().pixelScale : pivotY;

        DisplayObject container = getContainer();
        container.setY(((Number) this.vectorVerticalShift.value).floatValue() * getView().pixelScale + baseY);
        if (!Float.isNaN(this.scale)) {
            getContainer().setScale(this.scale);
        }

        if (!Float.isNaN(((Number) this.vectorLeftX.value).floatValue())) {
            DisplayObject leftContainer = getContainer().getChildByName("container_left_mc");
            leftContainer.setX(((Number) this.vectorLeftX.value).floatValue() * getView().pixelScale);
        }

        if (!Float.isNaN(((Number) this.vectorRightX.value).floatValue())) {
            DisplayObject rightContainer = getContainer().getChildByName("container_right_mc");
            rightContainer.setX(((Number) this.vectorRightX.value).floatValue() * getView().pixelScale);
        }
    }

    public final void setVectorRightX(float value) {
        Float boxed = value;
        vectorRightX.setValue(vectorProperties[2], boxed);
    }

    public final void setVectorVerticalShift(float value) {
        Float boxed = value;
        vectorVerticalShift.setValue(vectorProperties[0], boxed);
    }

    /**
     * Refreshes every vector from the current wind and play state, and also calls update() on
     * vectors whose playing flag changed.
     */
    public final void updateVectors() {
        this.currentLength = this.computeVectorLength();
        boolean playing = this.isPlay();
        float[] colors = getLightModel().colorTransform;
        LandscapeContext context = getContext();
        LandscapeContext.computeColorTransform(context, colors, 10.0F, null, 12);
        ArrayList vectors = this.vectors;
        int count = vectors.size();

        for (int i = 0; i < count; i++) {
            ForegroundVector vector = (ForegroundVector) vectors.get(i);
            if (vector.playing != playing) {
                vector.playing = playing;
                vector.update();
            }

            // When stopped, each vector's target and current value are forced to 0. onChange fires
            // only if the target was not already 0, and syncValue applies the value so the sprite
            // comes to rest.
            if (!playing) {
                if (vector.targetValue != 0.0F) {
                    vector.targetValue = 0.0F;
                    vector.onChange.dispatch(null);
                }
                vector.currentValue = vector.targetValue;
                vector.syncValue();
            }

            // Length and light are applied on every pass, whether playing or not.
            vector.setLength(this.currentLength);
            DisplayUtil.applyLight(vector.target, colors);
        }
    }

    @Override
    public final void onAttachShallow() {
        WindModel animator = this.animator;

        LandscapeContext context = getContext();
        // The wind model is started and subscribed before super.onAttachShallow runs, and the
        // position is set after it.
        animator.start(context);

        this.animator.onChange.add(this.changeListener);
        this.animator.setPlay(this.isPlay());
        super.onAttachShallow();
        this.updatePosition();
    }

    @Override
    public final void createVectors() {
        List children = getContainer().getChildren();
        int listSize = children.size();

        for (int index = 0; index < listSize; ++index) {
            GroupActor container = (GroupActor) children.get(index);
            int containerCount = container.getChildren().size();

            for (int index2 = 0; index2 < containerCount; ++index2) {
                DisplayObject child = container.getChildAt(index2);
                ForegroundVector vector = new ForegroundVector(child);
                child.getName();
                // Each vector gets a randomised period of 4 plus 8 times a random float in [0, 1).
                vector.setPeriod(4 + 8 * RandomGenerator.PROVIDER.nextFloat());
                // Inertia, enabled and period are all set before the first update() call.
                vector.inertia = 0.9F;
                vector.enabled = true;
                vector.update();
                vectors.add(vector);
            }
        }
        // Vectors get their length, play state and light before the layout pass.
        updateVectors();
        refreshLayout();
    }

    @Override
    public final void onDispose() {
        // Each vector is disposed before both lists are cleared. The wind model is kept until
        // onRelease.
        ArrayList vectors = this.vectors;
        int count = vectors.size();

        for (int i = 0; i < count; i++) {
            ForegroundVector vector = (ForegroundVector) vectors.get(i);
            vector.dispose();
        }

        vectors.clear();
        pendingVectors.clear();
    }

    @Override
    public final void onDetachHook() {
        // Removes the same changeListener that onAttachShallow added, so repeated attach and
        // detach cycles do not stack listeners.
        this.animator.onChange.remove(this.changeListener);
        super.onDetachHook();
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        this.animator.dispose();
    }
}
