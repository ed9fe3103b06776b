/*
 * Base GL surface that runs a startup preload, then builds an optional button HUD and keeps frame
 * statistics for an on-screen monitor. When the surface is created, a CompositeTask named
 * glPreload is made, given to the subclass's doGlSurfaceCreated to fill, and started, and the
 * renderer's contextSignal is wired to onDrawFrame. On a successful finish, onGlPreloadFinish sets
 * isGlPreloaded, installs theme properties and the HUD if a UI atlas task was set, lays out, and
 * starts listening for resizes. Each frame copies fps and render stats into fields the monitor
 * formatters read; doDispose cancels a running preload and removes the resize listener.
 */
package yo.lib.gl.ui.app;

import android.app.Activity;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.AngleMath;
import unnamed.AppContainer;
import unnamed.StringValue;
import unnamed.AppGlSurface;
import unnamed.DebugLog;
import unnamed.ButtonStyle;
import unnamed.CallbackDispatcher2;
import unnamed.DpiLevels;
import unnamed.ColumnLayout;
import unnamed.CompositeTask;
import unnamed.DeviceType;
import unnamed.DisplayObject;
import unnamed.EngineLocator;
import unnamed.EventHandler5;
import unnamed.GroupActor;
import unnamed.LabeledButton;
import unnamed.LayoutContainer;
import unnamed.NumberFormats;
import unnamed.PagedListView;
import unnamed.PendingResponse;
import unnamed.ResourceIds;
import unnamed.ScaleProvider;
import unnamed.SizedControl;
import unnamed.Stage;
import unnamed.StringUtil;
import unnamed.TextureAtlasLoadTask;
import unnamed.TypographyStyles;
import unnamed.UiAtlasLoadTask;
import unnamed.UnitValue;
import unnamed.ViewActionCallback;

public abstract class SimpleYoGlView extends AppGlSurface {

    /**
     * Set by doCreateHud; it exists only after a successful preload with uiAtlasTask set, which is
     * why doLayout checks uiAtlasTask before using it.
     */
    private LayoutContainer buttonContainer;

    /**
     * These three counters are overwritten from the renderer on every onDrawFrame.
     */
    private int lastFps;

    private int lastDrawCount;

    private int lastTotalQuadCount;

    /**
     * Becomes true only on the success path of onGlPreloadFinish; doDispose relies on it to know
     * the resize listener was added.
     */
    private boolean isGlPreloaded;

    /**
     * Non-null selects the HUD path in onGlPreloadFinish and doLayout.
     */
    private TextureAtlasLoadTask uiAtlasTask;

    private CompositeTask glPreloadTask;

    /**
     * While null, onDrawFrame queues no monitor update and writeMonitorText sets no text.
     */
    private TextView monitorTextView;

    /**
     * writeMonitorText copies the monitor text here, so that text must stay within 128 chars or
     * getChars throws IndexOutOfBoundsException.
     */
    private final char[] charArray = new char[128];

    /**
     * Held in a field so the same listener instance can be removed in doDispose.
     */
    private final EventHandler5 onResize = new EventHandler5() {
        @Override
        public void onEvent(Object e) {
            SimpleYoGlView.this.layout();
        }
    };

    private final SimpleYoGlView$onAAction$1 onAAction = new SimpleYoGlView$onAAction$1(this);

    private final SimpleYoGlView$onBAction$1 onBAction = new SimpleYoGlView$onBAction$1(this);

    public SimpleYoGlView(Activity context) {
        super(context);
    }

    // Entry points used by the shared lambda classes.
    public static UnitValue invokeUiAtlasLoaded(UiAtlasLoadTask t, SimpleYoGlView view, PendingResponse e) {
        return runPreloadUiAtlas(t, view, e);
    }

    public static UnitValue invokeMonitorUpdate(SimpleYoGlView view) {
        return writeMonitorText(view);
    }

    /**
     * Subclasses add their preload work to the given task here; it runs before the task is
     * started, so anything added becomes part of glPreload.
     */
    public abstract void doGlSurfaceCreated(CompositeTask preloadTasks);

    /**
     * Called only after a successful preload, after any HUD is added and before the first layout.
     */
    public void doGlPreloadFinish() {
    }

    /**
     * Classifies the device from stage width, height and orientation, then builds a ButtonStyle
     * from that with the stage's scale provider; runPreloadUiAtlas stores the result as
     * landscapeRoot.
     */
    public TypographyStyles doCreateTheme() {
        DeviceType deviceType = AngleMath.classifyScreen(getStage().width, getStage().height, !getStage().isPortrait);
        return (TypographyStyles) (new ButtonStyle(getStage().getScaleProvider(), deviceType));
    }

    private final GroupActor doCreateHud() {
        buttonContainer = doCreateButtonContainer();
        return (GroupActor) buttonContainer;
    }

    private final LayoutContainer doCreateButtonContainer() {
        ScaleProvider scaleProvider = getStage().getScaleProvider();
        ColumnLayout layout = new ColumnLayout();
        // Spacing scales with density: scale 2.0 gives 16.0 between items.
        layout.setItemSpacing(8.0f * scaleProvider.getScale());
        LayoutContainer container = new LayoutContainer(layout);
        doFillButtons(container);
        return container;
    }

    private final void doFillButtons(LayoutContainer container) {
    }

    /**
     * Hooks for the B and A buttons, run through the press handlers' static invokeAction.
     */
    public void doBAction() {
    }

    public void doAAction() {
    }

    @Override
    public void doDispose() {
        // Only a still-running preload is cancelled; a finished one is left as is.
        if (glPreloadTask != null && glPreloadTask.isRunning()) {
            glPreloadTask.cancel();
        }
        // The resize listener is added only when the preload succeeded, so its removal is guarded
        // by the same flag.
        if (isGlPreloaded) {
            getStage().resizeSignal.removeListener(onResize);
        }
    }

    /**
     * Lets the subclass draw, then snapshots renderer fps, draw count and quad count for the
     * monitor.
     */
    final void onDrawFrame() {
        doDrawFrame();
        lastFps = renderer.fps;
        lastDrawCount = renderer.getStats().drawCount;
        lastTotalQuadCount = renderer.getStats().quadCount;
        // Only with a TextView attached is a ViewActionCallback with tag 0 handed to the main
        // engine's cancelPost.
        if (monitorTextView != null) {
            EngineLocator.main()
                    .cancelPost(new ViewActionCallback(this, 0));
        }
    }

    public void doDrawFrame() {
    }

    /**
     * Builds the text with doFormatMonitor, copies it into charArray, then checks the TextView
     * again before setting the text.
     */
    private static final UnitValue writeMonitorText(SimpleYoGlView view) {
        StringBuilder result = view.doFormatMonitor();
        int len2 = result.length();
        result.getChars(0, len2, view.charArray, 0);
        if (view.monitorTextView != null) {
            TextView textView = view.monitorTextView;
            textView.setText(result.toString());
        }
        return UnitValue.INSTANCE;
    }

    public StringBuilder doFormatMonitor() {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        sb.append("FPS: " + lastFps + "  Draw count: " + lastDrawCount).append("\n");
        // Used heap in MiB (1048576 bytes) is total minus free: 64 MiB total with 24 MiB free
        // gives 40.0.
        double javaUsageMb = Runtime.getRuntime().totalMemory() / 1048576.0d - Runtime.getRuntime().freeMemory() / 1048576.0d;
        double totalMem = Runtime.getRuntime().maxMemory() / 1048576.0d;
        // Floors to one decimal: 40.37 becomes 403.7, floors to 403, then 40.3.
        sb.append("Memory: ").append(Math.floor(javaUsageMb * 10.0d) / 10.0d).append("/").append(Math.floor(totalMem * 10.0d) / 10.0d).append(" MB");
        return sb;
    }

    @Override
    public void doGlSurfaceCreated() {
        // A new task on each surface creation, so a recreated surface preloads again.
        this.glPreloadTask = new CompositeTask();
        renderer.contextSignal.connect(new SimpleYoGlView$doGlSurfaceCreated$1(this));
        glPreloadTask.setName("glPreload");
        // The finish callback is set before the subclass fills the task and before start, so
        // completion reaches onGlPreloadFinish.
        glPreloadTask.setOnFinishCallbackFun(new SimpleYoGlView$doGlSurfaceCreated$2(this));
        doGlSurfaceCreated(glPreloadTask);
        glPreloadTask.start();
    }

    /**
     * A failed preload returns here: no flag, HUD, layout or resize listener, so doDispose later
     * skips the removal.
     */
    final void onGlPreloadFinish(PendingResponse e) {
        if (!e.requireTarget().isSuccess()) {
            return;
        }
        isGlPreloaded = true;
        // Theme properties and HUD are set up only when uiAtlasTask was set, by preloadUiAtlasTask
        // or setUiAtlasTask.
        if (uiAtlasTask != null) {
            ScaleProvider scaleProvider = getStage().getScaleProvider();
            HashMap mutableMap = new HashMap<>();
            // Colors go in as ints and alphas as Floats; the finished map replaces
            // scaleProvider.properties as a whole.
            mutableMap.put("color", 16777215);
            mutableMap.put("alpha", Float.valueOf(1.0f));
            mutableMap.put("minorColor", 16777215);
            mutableMap.put("focusColor", 6640780);
            mutableMap.put("selectionColor", 2712962);
            mutableMap.put("backgroundAlpha", Float.valueOf(0.6f));
            mutableMap.put("backgroundColor", 5073281);
            mutableMap.put("darkBackgroundAlpha", Float.valueOf(0.6f));
            mutableMap.put("darkBackgroundColor", 5592405);
            mutableMap.put("highlightColor", 6984515);
            scaleProvider.properties = mutableMap;
            GroupActor child = doCreateHud();
            getStage().addChild(child);
        }
        // Hook first, then layout, then the resize listener, so the first layout sees whatever the
        // hook added.
        doGlPreloadFinish();
        layout();
        getStage().resizeSignal.addListener(onResize);
    }

    private final void layout() {
        doLayout();
    }

    public void doLayout() {
        // Without a UI atlas task there is no buttonContainer to place.
        if (uiAtlasTask == null) {
            return;
        }
        float padding = 8.0f * getStage().getScaleProvider().getScale();
        SizedControl sizedControl = buttonContainer;
        sizedControl.deactivate();
        DisplayObject displayObject = buttonContainer;
        // Right-aligns the buttons: stage width 1080, content width 200 and padding 16 give x =
        // 864 and y = 16.
        displayObject.setX((getStage().width - sizedControl.contentWidth) - padding);
        displayObject.setY(padding);
    }

    /**
     * Finish callback of the UI atlas task: sets its texture, cast to PagedListView, as the
     * current stage's root and scene selection, then stores a fresh theme from doCreateTheme.
     */
    private static final UnitValue runPreloadUiAtlas(UiAtlasLoadTask t, SimpleYoGlView view, PendingResponse e) {
        int requireUiAtlasId = ResourceIds.uiAtlas;
        Stage stage = AngleMath.current();
        PagedListView pagedView2 = (PagedListView) t.getTexture();
        stage.stageRoot = pagedView2;
        stage.getScene().setSelection(pagedView2);
        view.getStage().getScaleProvider().landscapeRoot = view.doCreateTheme();
        return UnitValue.INSTANCE;
    }

    /**
     * The returned task is not started here; uiAtlasTask is set so the later preload finish builds
     * the HUD.
     */
    public final UiAtlasLoadTask preloadUiAtlasTask() {
        int requireUiAtlasId = ResourceIds.uiAtlas;
        // The theme's sizeIndex selects the file suffix, so the theme must already be set when
        // this runs.
        // The size index is the stage's dpi bucket capped at xxhdpi, as FlowBuilder.createUiLoadTask
        // picks the same file (UiAtlasLoadTask scales the xxhdpi atlas up for xxxhdpi).
        int sizeIndex = Math.min(AngleMath.current().getScaleProvider().getDpi().index, 4);
        // A dpi index of 5 is capped to 4; the chosen postfix forms the paths
        // ui/<postfix>_ui_png.png and ui/<postfix>_ui_bin.bin.
        String postfix = DpiLevels.uiDpiIds[sizeIndex];
        UiAtlasLoadTask t = new UiAtlasLoadTask(renderer, new StringValue(StringUtil.concat("ui/", postfix, "_ui_png.png")), new StringValue(StringUtil.concat("ui/", postfix, "_ui_bin.bin")));
        t.setOnFinishCallbackFun(new CallbackDispatcher2(18, t, this));
        uiAtlasTask = t;
        return t;
    }

    public static void isGlPreloaded$annotations() {
    }

    /**
     * Returns the live buffer, so callers see each later monitor write.
     */
    public final char[] getCharArray() {
        return this.charArray;
    }

    public final int getLastFps() {
        return this.lastFps;
    }

    public final void setLastFps(int lastFps) {
        this.lastFps = lastFps;
    }

    public final int getLastDrawCount() {
        return this.lastDrawCount;
    }

    public final void setLastDrawCount(int lastDrawCount) {
        this.lastDrawCount = lastDrawCount;
    }

    public final int getLastTotalQuadCount() {
        return this.lastTotalQuadCount;
    }

    public final void setLastTotalQuadCount(int lastTotalQuadCount) {
        this.lastTotalQuadCount = lastTotalQuadCount;
    }

    public final boolean isGlPreloaded() {
        return this.isGlPreloaded;
    }

    public final void setGlPreloaded(boolean isGlPreloaded) {
        this.isGlPreloaded = isGlPreloaded;
    }

    public final TextureAtlasLoadTask getUiAtlasTask() {
        return this.uiAtlasTask;
    }

    public final void setUiAtlasTask(TextureAtlasLoadTask textureAtlasLoadTask) {
        this.uiAtlasTask = textureAtlasLoadTask;
    }

    public final TextView getMonitorTextView() {
        return this.monitorTextView;
    }

    public final void setMonitorTextView(TextView textView) {
        this.monitorTextView = textView;
    }

    /**
     * Adds two buttons, A then B, each initialized before its press listener and label are set;
     * presses go to onAAction and onBAction.
     */
    public final void fillABButtons(LayoutContainer container) {
        LabeledButton b = new LabeledButton();
        b.initControl();
        b.pressSignal.addListener(onAAction);
        b.setText("A");
        container.addChild(b);
        b = new LabeledButton();
        b.initControl();
        b.pressSignal.addListener(onBAction);
        b.setText("B");
        container.addChild(b);
    }

    /**
     * Fuller monitor text than doFormatMonitor: adds quad count, memory floored to two decimals,
     * the texture manager figure and a total line.
     */
    public final StringBuilder fullFormatMonitor() {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        sb.append("FPS: ");
        sb.append(this.lastFps);
        sb.append("\n");
        sb.append("Draw count: ");
        sb.append(this.lastDrawCount);
        sb.append("\n");
        sb.append("Quad count: ");
        sb.append(this.lastTotalQuadCount);
        sb.append("\n");
        double javaUsageMb = (Runtime.getRuntime().totalMemory() / 1048576.0d) - (Runtime.getRuntime().freeMemory() / 1048576.0d);
        double totalMem = Runtime.getRuntime().maxMemory() / 1048576.0d;
        sb.append("Memory: ");
        // Floors to two decimals: 40.376 becomes 4037.6, floors to 4037, then 40.37.
        sb.append(Math.floor(javaUsageMb * 100.0d) / 100.0d);
        sb.append("/");
        sb.append(Math.floor(100.0d * totalMem) / 100.0d);
        DebugLog.appendFourStrings(sb, " MB", "\n", "\n", "App Texture Manager: ");
        // The texture manager's version value is reported after dividing by 1024 twice.
        sb.append(this.renderer.getTextureManager().version / 1024 / 1024.0d);
        // Floors heap in MiB, adds the texture figure and floors again: 64.7 and 3.34 give
        // floor(64 + 3.34) = 67.0, which the later multiply and divide by 100 leave as is.
        double totalMb = Math.floor(Math.floor(Runtime.getRuntime().totalMemory() / 1048576.0d) + this.renderer.getTextureManager().version / 1024 / 1024.0d);
        sb.append(" MB").append("\n").append("Total: ").append(totalMb * 100.0d / 100.0d).append(" MB");
        return sb;
    }

}
