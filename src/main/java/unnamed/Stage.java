package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rs.lib.android.RsAndroidNativePhysics;

/**
 * Root of the display tree. Each instance is registered under its creating thread's id in
 * instancesByThread until doDispose removes it.
 */
public abstract class Stage extends GroupActor {
    public final Signal touchSignal;
    public final Signal resizeSignal;
    public final Signal scrollSignal;
    /** The scroll gestures (ScrollEvent) and the pinch-scale gestures (ScaleChangeEvent, GlScaleTask). */
    public final Signal onTouchStart, onTouchBegin;
    public final Signal onTouchEnd = new Signal(false);
    /** Steps run once after the current one, on the stage's thread (a human's turn end). */
    public final StageSignal signal = new StageSignal(this);
    public long threadId;
    public final ActionDispatcher3 dispatcher;
    public static final HashMap instancesByThread = new HashMap();
    // The same registry under the names that some readers take.
    public static final HashMap cache = instancesByThread;
    public static final HashMap fontMap = instancesByThread;
    public static final HashMap instances = instancesByThread;
    public static final HashMap stageCache = instancesByThread;
    public static final HashMap variables = instancesByThread;
    public PagedListView stageRoot;
    public final float[] colorA;
    public final float[] colorB;
    public final float[] colorC;
    /** The three scratch colour transforms under the names their users give them. */
    public final float[] colorTransform, dayColors, bodyColors, baseTint, skyColors, colorMatrix, colorBuffer;
    public final float[] lightColors, lightTint;
    public final float[] nightColors, snowColors, snowTint;
    public final Signal hoverSignal;
    public final Signal leaveSignal;
    public final Signal dropSignal;
    public final LazyValue interactionLazy;
    public final LazyValue treeUpdaterLazy;
    /** The tree updater under the name that the boxes read (ValidatingBox.scheduleValidation). */
    public final LazyValue treeUpdater;
    public final LazyValue selectionLazy;
    public final LazyValue scaleProviderLazy;

    public final RsTimer stageTimer;
    /**
     * The frame timer of the landscape that the stage shows (LandscapeContext sets a 33 ms one).
     */
    public RsTimer timer;
    public final float[] colorRgb;
    public int stageWidth;
    public int stageHeight;
    /** The stage size (stageWidth, stageHeight) under the names most readers use. */
    public int width, height;
    public boolean stageReady;
    /**
     * Whether the stage is taller than wide; the renderer sets it with the size (both names).
     */
    public boolean portrait;
    public boolean isPortrait;
    /** The portrait flag under the name the water layer's resize listener reads (EventDispatcher4 kind 1). */
    public boolean added;
    /**
     * Whether the stage is used with a mouse, so hover tooltips make sense even on a phone
     * (TooltipGuide, TooltipListener read it); nothing in the tree sets it.
     */
    public boolean wideScreen;
    /**
     * Whether the stage's screen counts as high density: the landscape actions panel then draws
     * its round buttons 1.2 times larger, without side padding (LandscapeActionsPanel). Nothing in
     * the tree sets it.
     */
    public boolean isHighDpi;
    public final AndroidPixiRenderer renderer;
    /** The renderer's frame ticker, and its tick signal under the name PlanePart reads. */
    public final TimingState ticker;
    public final Signal onChange;
    /** The window's key events, which dispatchKey hands to the screens (HudScreenBase's onKey). */
    public final Signal keyEvent = new Signal(false);
    public final Signal keySignal = this.keyEvent;
    /** The resize signal under the names its listeners use. */
    public final Signal onResize;
    public final Signal changeSignal;
    public final Signal onSizeChange;

    public Stage(AndroidPixiRenderer renderer) {
        this.renderer = renderer;
        this.ticker = renderer.ticker;
        this.onChange = renderer.ticker.onTick;
        this.touchSignal = new Signal(false);
        this.resizeSignal = new Signal(false);
        this.onResize = this.resizeSignal;
        this.changeSignal = this.resizeSignal;
        this.onSizeChange = this.resizeSignal;
        this.scrollSignal = new Signal(false);
        this.onTouchStart = this.onTouchBegin = this.scrollSignal;
        this.threadId = Thread.currentThread().getId();
        // The key is the constructing thread's id, and doDispose removes the same key.
        synchronized (instancesByThread) {
            instancesByThread.put(this.threadId, this);
        }
        this.setStage(this);
        // the tick handler and the lazy parts are built for the concrete stage type
        MainStage stage = (MainStage) this;
        this.dispatcher = new ActionDispatcher3(stage, 27);
        this.colorA = Constants2.createColorArray(0.0F, 3);
        this.colorB = Constants2.createColorArray(0.0F, 3);
        this.colorC = Constants2.createColorArray(0.0F, 3);
        this.colorTransform = this.dayColors = this.bodyColors = this.baseTint = this.skyColors = this.colorMatrix = this.colorBuffer = this.colorA;
        this.lightColors = this.lightTint = this.colorB;
        this.nightColors = this.snowColors = this.snowTint = this.colorC;
        this.hoverSignal = new Signal(false);
        this.leaveSignal = new Signal(false);
        this.dropSignal = new Signal(false);
        this.colorRgb = new float[]{0.0F, 0.0F, 0.0F};
        this.interactionLazy = new LazyValue(new ProviderFactory2((ResourceIds) stage, 0));
        this.treeUpdaterLazy = new LazyValue(new ProviderFactory2((ResourceIds) stage, 1));
        this.treeUpdater = this.treeUpdaterLazy;
        this.selectionLazy = new LazyValue(new ProviderFactory2((ResourceIds) stage, 2));
        this.scaleProviderLazy = new LazyValue(new ProviderFactory2((ResourceIds) stage, 3));
        // The dispatcher stays on the timer's tick signal until doDispose detaches it and stops
        // the timer.
        RsTimer stageTimer = new RsTimer(43200000L, 0);
        stageTimer.tickSignal.add(this.dispatcher);
        stageTimer.start();
        this.stageTimer = stageTimer;
        this.setInteractive(true);
    }

    /**
     * Fails with "Required value was null." when stageRoot is not set.
     */
    public final PagedListView requireStageRoot() {
        PagedListView root = this.stageRoot;
        if (root == null) {
            VersionLoadEntry.throwIllegalStateWithMessageId("Required value was null.");
        }
        return root;
    }

    /**
     * Asks the stage's renderer for a redraw after the stage's content changed (as the landscape
     * view does through its renderer when its pan margin changes).
     */
    public final void invalidate() {
        this.renderer.requestRedraw();
    }

    /**
     * The text style of the landscape's labels (LandscapeController.attach keeps it as the
     * context's ground): the theme's font style.
     */
    public final TextStyle getWeather() {
        return getUiManager().getLandscape().getFontStyle();
    }

    /** Asks for a redraw (invalidate), as the landscape controller does when a landscape attaches. */
    public final void refresh() {
        invalidate();
    }

    /**
     * Routes a touch either to the pressed object or to the nearest interactive hit.
     */
    public final void dispatchTouch(TouchEvent event) {
        InteractionManager interactionManager = this.getInputController();
        DisplayObject root = interactionManager.root;
        int phase = event.action;
        // From the deepest hit, climbs to the first interactive ancestor. If there is none, the
        // root takes the event.
        DisplayObject hit = interactionManager.hitTest(root, event.positionX, event.positionY, false);
        while (true) {
            if (hit != null) {
                if (hit.isInteractive()) {
                    break;
                }
                hit = hit.parent;
                continue;
            }

            hit = root;
            break;
        }

        DisplayObject pressedHit;
        // For phases other than 0 and 5, the pressed object keeps receiving events. A pressed
        // object that left the stage is replaced by root.
        if (phase != 0 && phase != 5) {
            pressedHit = interactionManager.pressedDob;
            if (pressedHit != null && !pressedHit.isOnStage()) {
                interactionManager.pressedDob = root;
            }

            pressedHit = interactionManager.pressedDob;
            if (pressedHit != null) {
                event.displayObject = pressedHit;
                interactionManager.processMotion(pressedHit, event);
                return;
            }
        }

        // Phases 0 and 5 start a press. The hit becomes pressed when nothing is pressed yet or the
        // event phase is 1.
        if (phase == 0 || phase == 5) {
            if (interactionManager.pressedDob == null || event.getPhase() == 1) {
                interactionManager.pressedDob = hit;
                hit.setHit(true);
            }
        }

        pressedHit = interactionManager.pressedDob;

        // With nothing pressed, the event goes on only when the hit is the root itself.
        if (pressedHit == null && hit != root) {
            return;
        }

        DisplayObject target = null;
        if (pressedHit != null) {
            target = pressedHit;
        } else {
            target = hit;
        }

        interactionManager.processMotion(target, event);
    }

    /**
     * addChild and addChildAt set the child's stage root, and removeChild clears it.
     */
    @Override
    public final void addChild(DisplayObject displayObject) {
        super.addChild(displayObject);
        displayObject.setStageRoot(this);
    }

    @Override
    public final void addChildAt(DisplayObject displayObject, int index) {
        super.addChildAt(displayObject, index);
        displayObject.setStageRoot(this);
    }

    /**
     * Recycles cached tile bitmaps, drops the selection and stageRoot, clears the overlay's focus
     * state, then unhooks and stops the timer.
     */
    @Override
    public void doDispose() {
        Long threadId = this.threadId;
        synchronized (instancesByThread) {
            instancesByThread.remove(threadId);
        }
        SelectionHolder scene = this.getScene();
        for (Object value : scene.cache.values()) {
            StyleGlyphs atlas = (StyleGlyphs) value;
            for (Object item : atlas.textures.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                ImageTile imageTile = (ImageTile) entry.getValue();
                Bitmap bitmap = imageTile.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                imageTile.shape = null;
            }
        }
        scene.setSelection(null);
        PagedListView stageRoot = this.stageRoot;
        if (stageRoot != null) {
            stageRoot.dispose();
        }
        this.stageRoot = null;
        ScaleProvider overlay = this.getScaleProvider();
        FocusState focusState = overlay.scaleListener;
        focusState.callbacks.clear();
        RsTimer autoHideTimer = focusState.autoHideTimer;
        if (autoHideTimer.tickSignal.has(new ActionDispatcher2(1, focusState, FocusState.class, "autoHideFocusTick", "autoHideFocusTick(Lrs/core/time/RsTimer;)V", 0, 3))) {
            autoHideTimer.tickSignal.detach(new ActionDispatcher2(1, focusState, FocusState.class, "autoHideFocusTick", "autoHideFocusTick(Lrs/core/time/RsTimer;)V", 0, 4));
        }
        overlay.validateTask = null;
        ArrayList pendingItems = overlay.controls;
        if (pendingItems != null) {
            pendingItems.clear();
        }
        overlay.controls = null;
        StageTreeUpdater updater = (StageTreeUpdater) this.treeUpdaterLazy.getValue();
        updater.updateSet = null;
        RsTimer timer = this.stageTimer;
        timer.tickSignal.remove(this.dispatcher);
        timer.stop();
    }

    @Override
    public final void frameUpdate(long deltaTime) {
        NativeImageLoader.getInstance();
        // deltaTime is divided by 1000 for the physics step, so 16 becomes 0.016.
        RsAndroidNativePhysics.instance.updateWorld(0L, (float) deltaTime / 1000.0F);
        // The child count is read once, so children added during the loop are not updated this
        // frame.
        int count = this.getChildren().size();
        for (int i = 0; i < count && i < this.getChildren().size(); ++i) {
            this.getChildren().get(i).frameUpdate(deltaTime);
        }
    }

    public final InteractionManager getInputController() {
        return (InteractionManager) interactionLazy.getValue();
    }

    public final InteractionManager getInteractionManager() {
        return getInputController();
    }

    public final float getWidth() {
        return this.stageWidth;
    }

    public final float getHeight() {
        return this.stageHeight;
    }

    public final SelectionHolder getScene() {
        return (SelectionHolder) selectionLazy.getValue();
    }

    public final ScaleProvider getScaleProvider() {
        return (ScaleProvider) scaleProviderLazy.getValue();
    }

    /**
     * The stage's font manager (getScene()) under the names that its users take.
     */
    /** The UI manager: the stage's scale provider. */
    public final ScaleProvider getUiManager() {
        return getScaleProvider();
    }

    public final ScaleProvider getUi() {
        return getScaleProvider();
    }

    /** The theme (colours and alphas by name, onChange): the scale provider's style values. */
    /** The signals of the stage's screen that its HUD items follow (the football's hint): its size changes. */
    public final Signal getScreenSignals() {
        return this.resizeSignal;
    }

    public final ScaleProvider getTheme() {
        return getScaleProvider();
    }

    /** The scale provider under the name the wallpaper's clock label takes (its skin: controller). */
    public final ScaleProvider getRoot() {
        return getScaleProvider();
    }

    public final ScaleProvider getOverlay() {
        return getScaleProvider();
    }

    public final SelectionHolder getFont() {
        return getScene();
    }

    public final SelectionHolder getFontFace() {
        return getScene();
    }

    public final SelectionHolder getFontManager() {
        return getScene();
    }

    public final SelectionHolder getFontProvider() {
        return getScene();
    }

    public final SelectionHolder getDefaultFont() {
        return getScene();
    }

    public final SelectionHolder getFontHolder() {
        return getScene();
    }

    public final SelectionHolder getFontSource() {
        return getScene();
    }

    public final SelectionHolder getFontCache() {
        return getScene();
    }

    public final SelectionHolder getSelection() {
        return getScene();
    }

    public final SelectionHolder getSelectionHolder() {
        return getScene();
    }

    public final SelectionHolder getTextRenderer() {
        return getScene();
    }

    public final SelectionHolder getStyleContext() {
        return getScene();
    }

    /**
     * The stage's UI texture atlas (stageRoot).
     */
    public final PagedListView getUiAtlas() {
        return requireStageRoot();
    }

    public final PagedListView getAtlas() {
        return getUiAtlas();
    }

    /**
     * The stage's scale provider under the names that its users take.
     */
    public final ScaleProvider getDisplay() {
        return getScaleProvider();
    }

    public final ScaleProvider getScreen() {
        return getScaleProvider();
    }

    public final ScaleProvider getMetrics() {
        return getScaleProvider();
    }


    /** Hands a key event to the stage's listeners; true when one of them consumed it. */
    public final boolean dispatchKey(RsKeyEventMessage event) {
        this.keyEvent.dispatch(event);
        return event.consumed;
    }

    /**
     * Side 1 is stage x 0 and side 2 is stageWidth, both converted into the parent's local
     * coordinates. Any other side fails.
     */
    public final float getSideX(GroupActor parent, int side) {
        if (side == 1) {
            return parent.globalToLocal(new Vector2(0.0F, 0.0F)).components[0];
        }
        if (side == 2) {
            return parent.globalToLocal(new Vector2(this.stageWidth, 0.0F)).components[0];
        }
        VersionLoadEntry.throwIllegalStateWithMessageId("Unexpected side=" + side);
        return 0.0F;
    }

    public final void setBackgroundColor(int color) {
        // Reads 0xRRGGBB and ignores the top byte. For example, 0xFF8000 gives 1.0, about 0.502,
        // and 0.
        this.colorRgb[0] = (float) (color >> 16 & 255) / 255.0F;
        this.colorRgb[1] = (float) (color >> 8 & 255) / 255.0F;
        this.colorRgb[2] = (float) (color & 255) / 255.0F;
    }

    @Override
    public final void removeChild(DisplayObject displayObject) {
        super.removeChild(displayObject);
        displayObject.setStageRoot(null);
    }

    /** The stage's mode as its window sets it (0 once the preloaded UI is installed, PageLoadFinishHandler). */
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
