/*
 * Group actor with its own width and height, NaN until set, that defers layout to a batched pass.
 * invalidate and setSize mark the box invalid and queue it in the stage's StageTreeUpdater set,
 * and that updater posts a validateAllBoxes task. revalidate later runs validateLayout, which
 * calls onValidate, fires the after-layout signal and sets the clip rectangle. Two flags propagate
 * through nested boxes: active means visible, parented, on stage and with an active parent box;
 * effectiveVisible also needs playing and an effectively visible parent box. Queuing must happen
 * on the stage's thread.
 */
package unnamed;

import java.util.HashSet;

import rs.core.MpLoggerKt;

public class ValidatingBox extends GroupActor implements Sizable {
    public boolean effectiveVisible;

    public boolean clipped;

    public boolean active;

    public final Signal sizeChanged = new Signal(false);

    public final ActionDispatcher playHandler = new ActionDispatcher(false);

    public final LazyValue lazyDispatcher;

    public boolean valid;

    public boolean validateOnActivate;

    public float width;

    public float height;

    public final ValidationCallback validateListener;

    public final ValidationCallback renderListener;

    public boolean playing;

    public ValidatingBox() {
        DefaultValueFactory dispatcherFactory = new DefaultValueFactory(9);
        this.lazyDispatcher = new LazyValue(dispatcherFactory);
        // A fresh box counts as valid, so nothing is laid out until something schedules
        // validation.
        this.valid = true;
        this.validateOnActivate = true;
        DefaultValueFactory unusedFactory = new DefaultValueFactory(10);
        new LazyValue(unusedFactory);
        // NaN size means never sized. revalidate skips validateLayout while width is NaN.
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.validateListener = new ValidationCallback(this, 1);
        this.renderListener = new ValidationCallback(this, 0);
        this.playing = true;
    }

    @Override 
    public final float getHeight() {
        return this.height;
    }

    public void onValidate() {
    }

    public final Signal getDispatcher() {
        // The after-layout Signal is created on first access. getOnAfterLayout returns this same
        // object.
        return (Signal) this.lazyDispatcher.getValue();
    }

    public final Signal getOnAfterLayout() {
        return getDispatcher();
    }

    public final void invalidateLayout() {
        invalidate();
    }

    public boolean isActive() {
        return this.active;
    }

    public void validateLayout() {
        // onValidate and the after-layout signal run only while active. The clip rectangle is
        // applied even when inactive.
        if (this.isActive()) {
            this.onValidate();
            this.getDispatcher().dispatch(null);
        }
        if (this.clipped) {
            this.setClipRect(new FloatRect(0f, 0f, this.width, this.height));
        }
    }

    @Override 
    public final float getWidth() {
        return this.width;
    }

    public void setActive(boolean value) {
        if (this.active != value) {
            this.active = value;
            this.onActiveChanged(value);
            // setSize schedules validation only while active. With validateOnActivate true,
            // activation catches up any changes made while inactive.
            if (value && this.validateOnActivate) {
                this.scheduleValidation();
            }
        }
    }

    public void onActiveChanged(boolean value) {
    }

    /**
     * The callers' names: invalidate lays the box out again on the next pass (scheduleValidation),
     * validate lays it out now if it is invalid (revalidate).
     */
    public void invalidate() {
        scheduleValidation();
    }

    public void validate() {
        revalidate();
    }

    public final void scheduleValidation() {
        // The box is marked invalid even off stage. It is queued only when on stage.
        this.valid = false;
        if (!this.isOnStage()) {
            return;
        }
        StageTreeUpdater updater = (StageTreeUpdater) this.requireStage().treeUpdater.getValue();
        Stage stage = updater.resources;
        if (stage.getThreadController().isOnThread()) {
            DispatchedTask task = updater.validateTask;
            if (task == null) {
                // The task and the pending set are created on first use and kept on the updater.
                // Being a HashSet, repeated calls queue the box once.
                task = new DispatchedTask(new MethodRef(0, updater, StageTreeUpdater.class, "validateAllBoxes", "validateAllBoxes()V", 0, 6), "RsBoxManager.validateAllBoxes()", null);
                updater.validateTask = task;
            }
            HashSet pendingBoxes = updater.updateSet;
            if (pendingBoxes == null) {
                pendingBoxes = new HashSet<>();
                updater.updateSet = pendingBoxes;
            }
            pendingBoxes.add(this);
            task.postUpdate();
            return;
        }
        // Called off the main thread: record diagnostics, then fail.
        MpLoggerKt.p("before the crash");
        CrashlyticsReporter.setCustomKey("stage.renderer.name", stage.renderer.name);
        int reportLevel = ReportConfig.level;
        CrashlyticsReporter.setCustomKey("currentThreadController", String.valueOf(EngineLocator.current()));
        CrashlyticsReporter.setCustomKey("mainThreadController", EngineLocator.main().toString());
        ThrowHelpers.throwIllegalState("Thread mismatch");
    }

    @Override 
    public void doDispose() {
        // Disposal deactivates the box, which calls onActiveChanged(false) if it was active.
        this.setActive(false);
    }

    public final void setPlay(boolean playing) {
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        // playHandler fires before the effective flag is recomputed.
        this.playHandler.fireEmpty();
        this.updateEffectiveVisibility();
    }

    @Override 
    public void doStageAdded() {
        this.updateVisibility();
        this.updateEffectiveVisibility();
    }

    // Effective visibility: active, playing and, for a nested box, the parent box is effectively visible as well.
    public final void updateEffectiveVisibility() {
        boolean visible = this.isActive() && this.playing;
        GroupActor parent = this.parent;
        if (parent instanceof ValidatingBox) {
            visible = visible && ((ValidatingBox) parent).effectiveVisible;
        }
        // Children are walked only when this box's flag changes.
        if (this.effectiveVisible != visible) {
            if (this.effectiveVisible != visible) {
                this.effectiveVisible = visible;
                this.onVisibilityChanged(visible);
            }
            int size = this.getChildren().size();
            for (int i = 0; i < size; i++) {
                DisplayObject child = this.getChildAt(i);
                ValidatingBox box = child instanceof ValidatingBox ? (ValidatingBox) child : null;
                if (box != null) {
                    // A disposed child box ends the whole walk, so later children are not updated.
                    if (box.isDisposed()) {
                        return;
                    }
                    box.updateEffectiveVisibility();
                }
            }
        }
    }

    public void onVisibilityChanged(boolean value) {
    }

    @Override 
    public void doStageRemoved() {
        this.updateVisibility();
        this.updateEffectiveVisibility();
    }

    public final void updateVisibility() {
        // Active requires being visible, having a parent and being on stage. Inside another box,
        // that parent must be active too.
        boolean visible = super.isVisible() && this.parent != null && this.isOnStage();
        GroupActor parent = this.parent;
        if (parent instanceof ValidatingBox) {
            visible = visible && ((ValidatingBox) parent).isActive();
        }
        // With no change, nothing propagates to the children.
        if (this.isActive() == visible) {
            return;
        }
        this.setActive(visible);
        int size = this.getChildren().size();
        for (int i = 0; i < size; i++) {
            DisplayObject child = this.getChildAt(i);
            ValidatingBox box = child instanceof ValidatingBox ? (ValidatingBox) child : null;
            if (box != null) {
                if (box.isDisposed()) {
                    break;
                }
                box.updateVisibility();
            }
        }
        // This box's own effective flag is recomputed after the children's active flags. If it
        // changes, the call walks the children again.
        this.updateEffectiveVisibility();
    }

    public final void setBounds(float x, float y, float width, float height) {
        // A NaN width or height rejects the whole call, including x and y.
        if (Float.isNaN(width)) {
            MpLoggerKt.severe("width is NaN, skipped");
            return;
        }
        if (Float.isNaN(height)) {
            MpLoggerKt.severe("height is NaN, skipped");
            return;
        }
        // Nothing is set when all four values already match under floatEquals.
        if (Logger2.floatEquals(this.getX(), x) && Logger2.floatEquals(this.getY(), y) && Logger2.floatEquals(this.width, width) && Logger2.floatEquals(this.height, height)) {
            return;
        }
        this.setX(x);
        this.setY(y);
        this.setSize(width, height);
    }

    public final void setRect(FloatRect rect) {
        this.setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public final void revalidate() {
        if (this.isOnStage()) {
            // Must run on the stage's thread.
            this.getThreadController().checkThread();
            if (!this.valid && !this.isDisposed()) {
                // valid is set before layout, so a scheduleValidation made during validateLayout
                // marks the box invalid again and requeues it.
                this.valid = true;
                if (!Float.isNaN(this.width)) {
                    this.validateLayout();
                }
            }
        }
    }

    @Override 
    public void setSize(float w, float h) {
        if (Logger2.floatEquals(this.width, w) && Logger2.floatEquals(this.height, h)) {
            return;
        }
        // A negative height draws a warning only when assertsEnabled is on, and is still applied.
        if (AnalyticsAsserts.assertsEnabled && h < 0f) {
            DebugLog.warn("height is less than zero");
        }
        this.width = w;
        this.height = h;
        // An interactive box with no hit rect gets one at the new size. An existing hit rect is
        // resized and keeps its position.
        if (this.isInteractive() && this.getHitRect() == null) {
            this.setHitRect(new FloatRect(0f, 0f, w, h));
        }
        FloatRect hitRect = this.getHitRect();
        if (hitRect != null) {
            hitRect.setWidth(w);
            hitRect.setHeight(h);
        }
        // An inactive box is not queued here. setActive schedules validation when it becomes
        // active.
        if (this.isActive()) {
            this.scheduleValidation();
        }
        // sizeChanged fires on every real change, whether or not the box is active.
        this.sizeChanged.dispatch(null);
    }

    @Override 
    public final void setHeight(float value) {
        this.setSize(this.width, value);
    }

    @Override 
    public final void setWidth(float value) {
        this.setSize(value, this.height);
    }

    @Override 
    public final void setVisible(boolean value) {
        if (super.isVisible() == value) {
            return;
        }
        super.setVisible(value);
        // Visibility feeds the active flag, so any change goes through updateVisibility.
        this.updateVisibility();
    }
}
