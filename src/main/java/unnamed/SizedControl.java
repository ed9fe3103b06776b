/*
 * A group display object that sizes itself from requested, fixed and min/max values, takes a style
 * when initialized, and reports changes through sizeSignal, pressedSignal and initSignal. Joining
 * a stage runs initControl once, then scheduleValidation, which puts the control in the stage
 * ScaleProvider's controls list and posts the shared validateAllControls task. Child, enabled and
 * press changes reach the same path through invalidate. The pressable flag doubles as focus:
 * setting it makes the control the focus owner and connects its key listener, while an interactive
 * staged control also listens for motion. Construction and initControl expect the thread
 * controller's thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

public class SizedControl extends GroupActor implements Sizable {
    /**
     * Dispatched by applySize whenever width or height actually changes, carrying the styleLazy
     * value.
     */
    public final Signal sizeSignal = new Signal(false);
    /**
     * Carries the new flag from setPressable and the touch event from onMotion.
     */
    public final Signal pressedSignal = new Signal(false);
    /**
     * Dispatched with null once initControl has applied the style and run doInit.
     */
    public final Signal initSignal = new Signal(false);
    /**
     * NaN means no fixed size, so applySize clamps the requested size between the min and max
     * properties. setSize, setWidth and setHeight store a number here, which applySize then uses
     * as it stands.
     */
    public float fixedWidth = Float.NaN;
    public float fixedHeight = Float.NaN;
    /** Set by the owners that want the control sized to its content (no fixed size given). */
    public boolean autoSize;

    // Property refs for min/max width/height constraints
    public static final Property2[] PROPERTY_REFS = {
            new ReflectedProperty(SizedControl.class, "minWidth", "getMinWidth()F", 0),
            new ReflectedProperty(SizedControl.class, "minHeight", "getMinHeight()F", 0),
            new ReflectedProperty(SizedControl.class, "maxWidth", "getMaxWidth()F", 0),
            new ReflectedProperty(SizedControl.class, "maxHeight", "getMaxHeight()F", 0)
    };

    /**
     * Constraint values stored as Float and read through value as a Number. The setters pass the
     * PROPERTY_REFS entry at the same index: 0 to 3 in the order min width, min height, max width,
     * max height.
     */
    public final LazyImpl minWidthProp;
    public final LazyImpl minHeightProp;
    public final LazyImpl maxWidthProp;
    public final LazyImpl maxHeightProp;
    /**
     * The size applySize settled on; getWidth, getHeight and hitTest read these.
     */
    public float contentWidth;
    public float contentHeight;
    /**
     * The content size under the names that the layouts read; applySize keeps them equal.
     */
    public float width;
    public float height;
    public final Lazy styleLazy;
    /**
     * Read by isPressable, and through it by isFocused and by key and motion handling. Only
     * setPressable changes it here.
     */
    public boolean pressableFlag;

    public float alphaValue;
    /**
     * Moves the hit box's left edge inward in the left-to-right fallback of hitTest.
     */
    public float offsetX;
    /**
     * Trims the hit box's right edge in the left-to-right case, and both edges in the mirrored
     * right-to-left touch case.
     */
    public float edgeSlop;
    public int fillColor;
    /**
     * Together with LocaleManager.rtl, selects the mirrored hit box in hitTest.
     */
    public boolean touchMode;
    /**
     * Set once by initControl; a second call logs and leaves the style alone.
     */
    public boolean initialized;
    /**
     * Duration handed to the alpha tween when animateAlpha creates it; 500 by default.
     */
    public long animDuration;
    public Tween alphaTween;
    /**
     * Whether the control belongs in the focus state's callbacks list. doStageAdded,
     * doStageRemoved and setTracked keep the list matching it.
     */
    public boolean trackedInStage;
    /**
     * Whether the key listener is connected, so updateKeyListener and doStageRemoved connect or
     * disconnect it only once.
     */
    public boolean keyListening;
    public final FadeOutListener2 alphaListener;
    /**
     * Minimum width and height of the area hitTest accepts around the content's centre.
     */
    public float marginWidth;
    public float marginHeight;
    public boolean allowHit;

    /**
     * True from construction and after each deactivate, false after scheduleValidation. deactivate
     * does its work only while it is false.
     */
    public boolean needsInit;
    public boolean layoutPending;
    public boolean validating;

    /**
     * Runs at most once between scheduleValidation calls: it marks needsInit, calls the activate
     * hook and clears layoutPending and validating. A disposed control is skipped.
     */
    public void deactivate() {
        getThreadController().checkThread();
        if (this.needsInit || isDisposed()) {
            return;
        }
        this.needsInit = true;
        activate();
        this.layoutPending = false;
        this.validating = false;
    }

    /**
     * Validates now: the name most callers use for deactivate().
     */
    public final void validate() {
        // A control validated before it reaches the stage takes its style first (as RsControl.init(),
        // which LandscapeTransformPanel's buttons run before they read their label's style).
        if (!this.initialized) {
            initControl();
        }
        deactivate();
    }

    /**
     * Both values become fixed, so applySize keeps them exactly even outside the min/max bounds:
     * setSize(100, 40) with a max width of 50 still gives width 100.
     */
    @Override
    public final void setSize(float f, float f2) {
        this.fixedWidth = f;
        this.fixedHeight = f2;
        applySize(f, f2, true);
    }

    @Override
    public void addChild(DisplayObject other) {
        super.addChild(other);
        invalidate();
    }

    @Override
    public void doDispose() {
        // The tween is cancelled, released and cleared before the superclass disposes, so no alpha
        // tween stays attached to the disposed control.
        Tween tween = this.alphaTween;
        if (tween != null) {
            tween.cancel();
            tween.dispose();
            this.alphaTween = null;
        }
        super.doDispose();
    }

    public void doInit() {
    }

    @Override
    public void doSetInteractive(boolean interactive) {
        super.doSetInteractive(interactive);
        updateMotionListener();
    }

    @Override
    public void doStageAdded() {
        // Style comes first, then validation, which needs the stage that is now present. The focus
        // list and the key and motion listeners are set up last, since they also read the stage.
        if (!this.initialized) {
            initControl();
        }
        scheduleValidation();
        if (this.trackedInStage) {
            Stage stage = getStage();
            if (stage == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            FocusState focusState = stage.getScaleProvider().focusState;
            focusState.callbacks.add(this);
        }
        updateKeyListener();
        updateMotionListener();
    }

    @Override
    public void doStageRemoved() {
        // Undoes the stage hooks while the stage is still reachable: disconnects the key listener,
        // leaves the focus list and refreshes the motion listener. Removal with no stage throws
        // IllegalStateException.
        Stage stage = getStage();
        if (stage != null) {
            if (this.keyListening) {
                SignalDispatcher keySignal = stage.keySignal;
                keySignal.disconnect(new DelegatingFunction2(1, this, SizedControl.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 21));
                this.keyListening = false;
            }
            if (this.trackedInStage) {
                FocusState focusState = stage.getScaleProvider().focusState;
                focusState.callbacks.remove(this);
            }
            updateMotionListener();
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    public boolean isHitAllowed(TouchEvent e) {
        return this.allowHit;
    }

    public void onKeyPress(RsKeyEventMessage e) {
    }

    @Override
    public final float getHeight() {
        return this.contentHeight;
    }

    @Override
    public final float getWidth() {
        return this.contentWidth;
    }

    public void onOtherKey(RsKeyEventMessage e) {
    }

    /**
     * Beyond super's own test, accepts a box at least marginWidth by marginHeight centred on the
     * content; the locals named minWidth and maxWidth are the box's left edge and width. With
     * content 40 by 40 and margins of 60, the left-to-right box runs from x -10 + offsetX to 50 -
     * edgeSlop and from y -10 to 50. Margins smaller than the content leave the box equal to the
     * content.
     */
    @Override
    public boolean hitTest(float screenX, float screenY) {
        float f = this.contentWidth;
        float f2 = this.contentHeight;
        float f3 = 0.0f + (f / 2.0f);
        float f4 = 0.0f + (f2 / 2.0f);
        float minWidth = Math.min(0.0f, f3 - (this.marginWidth / 2.0f));
        float minHeight = Math.min(0.0f, f4 - (this.marginHeight / 2.0f));
        float maxWidth = Math.max(this.contentWidth, this.marginWidth);
        float maxHeight = Math.max(this.contentHeight, this.marginHeight);
        if (super.hitTest(screenX, screenY)) {
            return true;
        }
        if (this.touchMode && LocaleManager.rtl) {
            // The mirrored box lies left of the box's left edge: in the 40/60 example, x must fall
            // between -70 + edgeSlop and -10 - edgeSlop, and offsetX is not applied.
            if (!(screenX < minWidth - this.edgeSlop && screenX > (minWidth - maxWidth) + this.edgeSlop && screenY > minHeight && screenY < minHeight + maxHeight)) {
                return false;
            }
        } else if (!(screenX > minWidth + this.offsetX && screenX < (minWidth + maxWidth) - this.edgeSlop && screenY > minHeight && screenY < minHeight + maxHeight)) {
            return false;
        }
        return true;
    }

    public void onActivate() {
    }

    public String getStyleName() {
        return null;
    }

    /**
     * Reads the max width property's stored Float, which applySize clamps against.
     */
    public final float getMaxWidth2() {
        return ((Number) this.maxWidthProp.value).floatValue();
    }

    public final float getMaxWidth() {
        return getMaxWidth2();
    }

    public final void setMaxWidth(float value) {
        this.maxWidthProp.set(PROPERTY_REFS[2], Float.valueOf(value));
    }

    /**
     * Off the controller's thread it only warns and returns uninitialized, and a second call logs
     * severely and returns. Otherwise it looks up the style group named by getStyleName in the
     * thread's landscapeRoot style sheet, which must exist or IllegalStateException is thrown.
     */
    public final void initControl() {
        if (!getThreadController().isOnThread()) {
            DebugLog.warn("RsControl was created on the main thread");
            return;
        }
        if (this.initialized) {
            MpLoggerKt.severe("RsControl.init() control is already initialized(), skipped, control=" + this);
            return;
        }
        TypographyStyles styleSheet = AngleMath.currentForThread().getScaleProvider().landscapeRoot;
        if (styleSheet != null) {
            String styleName = getStyleName();
            StateHandler styleApplier = null;
            if (styleName != null) {
                ResourceIndex styleGroup = (ResourceIndex) styleSheet.styleEntries.get(styleName);
                if (styleGroup != null) {
                    String name = getName();
                    if (name != null) {
                        HashMap hashMap = styleGroup.cache;
                        if (hashMap != null) {
                            // A style cached under the control's name wins. Without a name or a
                            // cached entry, the group's source applies: a control named ok with no
                            // ok entry gets the source.
                            styleApplier = (StateHandler) hashMap.get(name);
                        }
                    }
                    if (styleApplier == null) {
                        styleApplier = styleGroup.source;
                    }
                }
                if (styleApplier != null) {
                    styleApplier.handleState(this);
                }
            }
            // The control counts as initialized even when no style was found, and this is set
            // before doInit and initSignal run.
            this.initialized = true;
            doInit();
            this.initSignal.dispatch(null);
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Clears needsInit in every case but queues only when staged. The ScaleProvider's validate
     * task and controls list are created once and shared. The task is posted only when this
     * control joins the list, so repeat calls while it is listed post nothing more.
     */
    public void scheduleValidation() {
        this.needsInit = false;
        if (getStage() != null) {
            getThreadController().checkThread();
            Stage stage = getStage();
            if (stage == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            ScaleProvider scaleProvider = stage.getScaleProvider();
            DispatchedTask dispatchedTask = scaleProvider.validateTask;
            if (dispatchedTask == null) {
                dispatchedTask = new DispatchedTask(new CallbackTask(0, scaleProvider, ScaleProvider.class, "validateAllControls", "validateAllControls()V", 0, 0), CommonHelpers.concatLong(Thread.currentThread().getId(), "RsControl.validateAllControls(), thread="), null);
                scaleProvider.validateTask = dispatchedTask;
            }
            ArrayList arrayList = scaleProvider.controls;
            if (arrayList == null) {
                arrayList = new ArrayList();
                scaleProvider.controls = arrayList;
            }
            if (arrayList.indexOf(this) == -1) {
                arrayList.add(this);
                dispatchedTask.postUpdate();
            }
        }
    }

    public void invalidate() {
        // Marks layout pending, then queues validation; child, world-enabled and press changes
        // route here.
        this.layoutPending = true;
        scheduleValidation();
    }

    /** invalidate() and validate() under the names some controls' owners call them by. */
    public void invalidateLayout() {
        invalidate();
    }

    public void requestLayout() {
        invalidate();
    }

    public void relayout() {
        validate();
    }

    public void revalidate() {
        validate();
    }

    /**
     * Tests whether this control is the stage's focus owner or one of its ancestors, walking
     * parent links up from the owner; with no stage it throws. If the owner is a button inside
     * this control, the result is true.
     */
    public final boolean isInStageTree() {
        Stage stage = getStage();
        if (stage == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        FocusState focusState = stage.getScaleProvider().focusState;
        DisplayObject displayObject = focusState.focusOwner;
        while (displayObject != null) {
            if (displayObject == this) {
                return true;
            }
            displayObject = displayObject.parent;
        }
        return false;
    }

    public boolean isPressable() {
        return this.pressableFlag;
    }

    public boolean getPressable() {
        return isPressable();
    }

    /**
     * Only calls the onActivate hook, which deactivate reaches.
     */
    public void activate() {
        onActivate();
    }

    /**
     * A pressable control is the focused one: it owns the stage focus and listens to keys.
     */
    public boolean isFocused() {
        return isPressable();
    }

    public void setFocused(boolean value) {
        setPressable(value);
    }

    /**
     * A focusable control is tracked in the stage's focus list.
     */
    public final void setFocusable(boolean value) {
        setTracked(value);
    }

    public final void dispatchKey(RsKeyEventMessage e) {
        // Only action 0 with one of the four listed key codes goes to onKeyPress. Any other key,
        // or a non-zero action on those codes, goes to onOtherKey.
        if (e.action == 0 && (e.keyCode == 23 || e.keyCode == 66 || e.keyCode == 96 || e.keyCode == 107)) {
            onKeyPress(e);
        } else {
            onOtherKey(e);
        }
    }

    @Override
    public void removeChild(DisplayObject other) {
        super.removeChild(other);
        invalidate();
    }

    /**
     * Does nothing when the value is unchanged. Off stage only the flag changes, and doStageAdded
     * adds the control to the focus list later.
     */
    public final void setTracked(boolean value) {
        if (this.trackedInStage != value) {
            this.trackedInStage = value;
            if (getStage() != null) {
                Stage stage = getStage();
                if (stage != null) {
                    FocusState focusState = stage.getScaleProvider().focusState;
                    ArrayList arrayList = focusState.callbacks;
                    if (value) {
                        arrayList.add(this);
                        return;
                    } else {
                        arrayList.remove(this);
                        return;
                    }
                }
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
    }

    @Override
    public final void setHeight(float value) {
        // Returns early when the heights are equal per Logger2.isSameFloat. Otherwise the height
        // becomes fixed and is reapplied together with the current content width; setWidth mirrors
        // this.
        if (Logger2.isSameFloat(fixedHeight, value)) {
            return;
        }
        fixedHeight = value;
        applySize(contentWidth, value, true);
    }

    @Override
    public void setVisible(boolean value) {
        if (isVisible() == value) {
            return;
        }
        super.setVisible(value);
    }

    @Override
    public final void setWidth(float value) {
        if (Logger2.isSameFloat(fixedWidth, value)) {
            return;
        }
        fixedWidth = value;
        applySize(value, contentHeight, true);
    }

    @Override
    public void setWorldEnabled(boolean value) {
        if (super.isWorldEnabled() == value) {
            return;
        }
        super.setWorldEnabled(value);
        invalidate();
    }

    /**
     * The flag and pressedSignal change first. Then, on a stage, the focus owner becomes this
     * control, or null when turned off. Last, validation is scheduled and the key listener follows
     * the new flag.
     */
    public void setPressable(boolean value) {
        if (pressableFlag == value) {
            return;
        }
        pressableFlag = value;
        pressedSignal.dispatch(value);
        Stage stage = getStage();
        if (stage != null) {
            FocusState focusState = stage.getScaleProvider().focusState;
            if (value) {
                focusState.setFocusOwner(this);
            } else {
                focusState.setFocusOwner(null);
            }
        }
        invalidate();
        updateKeyListener();
    }

    public final void setMinHeight(float value) {
        this.minHeightProp.set(PROPERTY_REFS[1], Float.valueOf(value));
    }

    public final void setMinWidth(float value) {
        this.minWidthProp.set(PROPERTY_REFS[0], Float.valueOf(value));
    }

    /**
     * A fixed size is used as it is; otherwise each side is first raised to its minimum, then
     * lowered to its maximum. With min 50 and max 200, 30 becomes 50 and 300 becomes 200. Returns
     * true when either side changed.
     */
    public final boolean applySize(float width, float height, boolean invalidate) {
        float floatValue;
        float floatValue2;
        boolean z = true;
        if (!Float.isNaN(this.fixedWidth)) {
            floatValue = this.fixedWidth;
        } else {
            floatValue = Math.min(getMaxWidth2(), Math.max(((Number) this.minWidthProp.value).floatValue(), width));
        }
        if (!Float.isNaN(this.fixedHeight)) {
            floatValue2 = this.fixedHeight;
        } else {
            floatValue2 = Math.min(((Number) this.maxHeightProp.value).floatValue(), Math.max(((Number) this.minHeightProp.value).floatValue(), height));
        }
        boolean z2 = false;
        // width and height are written only together with contentWidth and contentHeight, so the
        // two pairs stay equal.
        if (this.contentWidth != floatValue) {
            this.contentWidth = floatValue;
            this.width = floatValue;
            z2 = true;
        }
        if (this.contentHeight != floatValue2) {
            this.contentHeight = floatValue2;
            this.height = floatValue2;
        } else {
            // z ends up true exactly when the height changed or z2 records a width change.
            z = z2;
        }
        // On a change with invalidate set, validating is raised and validation scheduled.
        // sizeSignal fires on any change, even without invalidate.
        if (z) {
            if (invalidate) {
                scheduleValidation();
            }
            if (invalidate) {
                this.validating = true;
                scheduleValidation();
            }
            EventWrapper event = (EventWrapper) this.styleLazy.getValue();
            this.sizeSignal.dispatch(event);
        }
        return z;
    }

    @Override
    public final boolean wantHitTest() {
        return true;
    }

    /**
     * A running tween is disposed rather than reused, while an idle one is kept and retargeted.
     * Nothing starts when the target already equals the current alpha. Otherwise the control is
     * made visible and the tween, created on first need with the easing, listener and
     * animDuration, runs to the target: from 1 to 0 over 500 by default.
     */
    public final void animateAlpha(float targetAlpha) {
        Tween tween = this.alphaTween;
        if (tween != null && tween.isRunning()) {
            tween.dispose();
            this.alphaTween = null;
        }
        float f = this.alphaValue;
        float targetAlphaFinal = targetAlpha;
        if (f != targetAlpha) {
            this.alphaValue = targetAlpha;
            f = targetAlpha;
        }
        if (f != getAlpha()) {
            if (!isVisible()) {
                setVisible(true);
            }
            if (this.alphaTween == null) {
                EasingCurve easingCurve = new EasingCurve(1);
                Tween tween2 = new Tween(this, new ViewPropertyAccessor2("alpha", 0));
                this.alphaTween = tween2;
                tween2.addListener(this.alphaListener);
                tween2.easing = easingCurve;
                tween2.setDuration(this.animDuration);
            }
            Tween tween3 = this.alphaTween;
            if (tween3 != null) {
                tween3.setTarget(targetAlphaFinal);
                tween3.start();
            }
        }
    }

    /**
     * Acts only on a stage, and only when keyListening differs from isPressable: a pressable
     * control connects onKey to the stage's keySignal, and any other disconnects it.
     */
    public void updateKeyListener() {
        Stage stage = getStage();
        if (stage != null) {
            boolean isPressable = isPressable();
            if (this.keyListening != isPressable) {
                this.keyListening = isPressable;
                SignalDispatcher keySignal = stage.keySignal;
                if (isPressable) {
                    keySignal.connect(new DelegatingFunction2(1, this, SizedControl.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 22));
                } else {
                    keySignal.disconnect(new DelegatingFunction2(1, this, SizedControl.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 23));
                }
            }
        }
    }

    /**
     * The control's motion listener (updateMotionListener connects it while the control is
     * interactive and on a stage): a press on a pressable control is told to pressedSignal and the
     * event is taken (true); any other event keeps its consumed state.
     */
    public boolean onMotion(TouchEvent e) {
        // Only a down event on a pressable control fires pressedSignal and is taken.
        if (!isPressable() || !e.isDown()) {
            return e.consumed;
        }
        this.pressedSignal.fire(e);
        return true;
    }

    /**
     * Motion is wanted exactly when the control is interactive and staged. The listener is
     * connected or disconnected only when its presence differs from that.
     */
    public final void updateMotionListener() {
        boolean z;
        if (!isInteractive() || getStage() == null) {
            z = false;
        } else {
            z = true;
        }
        if (getOnMotion().hasListener(new DelegatingFunction2(1, this, SizedControl.class, "onMotion", "onMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 24)) != z) {
            if (z) {
                SignalDispatcher onMotion = getOnMotion();
                onMotion.connect(new DelegatingFunction2(1, this, SizedControl.class, "onMotion", "onMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 25));
            } else {
                SignalDispatcher onMotion2 = getOnMotion();
                onMotion2.disconnect(new DelegatingFunction2(1, this, SizedControl.class, "onMotion", "onMotion(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 26));
            }
        }
    }

    /**
     * Each constraint property starts at its default (0 for the minimums) with a UnitFloatFunction
     * callback whose index, 0 to 3, matches PROPERTY_REFS. needsInit starts true, so deactivate
     * waits for the first scheduleValidation.
     */
    public SizedControl() {
        UnitCallbackAdapter unitCallbackAdapter = new UnitCallbackAdapter(0, new UnitFloatFunction(this, 0));
        this.minWidthProp = new LazyImpl(12, Float.valueOf(0.0f), unitCallbackAdapter);
        UnitCallbackAdapter unitCallbackAdapter2 = new UnitCallbackAdapter(0, new UnitFloatFunction(this, 1));
        this.minHeightProp = new LazyImpl(12, Float.valueOf(0.0f), unitCallbackAdapter2);
        // Default maximum is Integer.MAX_VALUE as a float
        UnitCallbackAdapter unitCallbackAdapter3 = new UnitCallbackAdapter(0, new UnitFloatFunction(this, 2));
        this.maxWidthProp = new LazyImpl(12, Float.valueOf(2.1474836E9f), unitCallbackAdapter3);
        UnitCallbackAdapter unitCallbackAdapter4 = new UnitCallbackAdapter(0, new UnitFloatFunction(this, 3));
        this.maxHeightProp = new LazyImpl(12, Float.valueOf(2.1474836E9f), unitCallbackAdapter4);
        new Lazy(new SwitchSupplier2(this, 11));
        this.styleLazy = new Lazy(new SwitchSupplier2(this, 12));
        this.fillColor = 16777215;
        this.needsInit = true;
        this.animDuration = 500L;
        // Built off the controller's thread, the control logs a warning and construction throws.
        if (!getThreadController().isOnThread()) {
            DebugLog.warn("RsControl was created on the main thread");
            throw null;
        }
        this.alphaListener = new FadeOutListener2(this);
    }
}
