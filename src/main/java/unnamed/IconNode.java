/*
 * Shows a landscape loading panel, driven by the landscape's content task: an error or loading
 * label, a progress bar and a retry button stacked in a vertical layout. When it is added to the
 * stage it subscribes to the task's start, progress, error and finish signals and to the
 * presenter's change event, and it unsubscribes on removal. updateView recomputes text, progress
 * and visibility from the task's state. While the task has an error, updateConnectionListener
 * keeps a connectivity listener attached; subscribe detaches it and posts work to the stage once
 * the network is available.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;

public abstract class IconNode extends SkinnedContainer {
    /**
     * Copied from the presenter at construction; its contentWatcher is the task the panel follows.
     */
    public ActionCategories landscape;

    public final SimpleProgressIndicator progressBar;

    public final LabeledButton errorLabel;

    public final LabeledButton retryButton;

    public final TimerBinding debugLabel;

    public final ListenerBinder startListener;

    public final ContentEventHandler progressListener;

    public final ContentEventHandler errorListener;

    public final ContentEventHandler finishListener;

    public final ListenerBinder stageListener;

    public final LandscapePresenter parent;
    /**
     * True while a connectivity handler is connected; every connect and disconnect path flips it,
     * so no path connects twice.
     */
    public boolean listening;
    /**
     * When set, updateView keeps the panel hidden even when there is something to show.
     */
    public boolean forceHidden;
    /**
     * Fired with the retry button when the panel's retry is tapped (ContentEventHandler, default
     * kind), after the reload has started; WallpaperViewController invalidates on it.
     */
    public final Signal onTap = new Signal(false);
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        // If the task already has an error when the panel appears, a running task gets its pending
        // callbacks flushed and the view refreshed. If the task is not running, the error is only
        // reported as an exception.
        this.updateConnectionListener();
        Task4 task = this.landscape.contentWatcher;
        RsError error = task.getError();
        if (error != null) {
            if (task.isRunning()) {
                this.landscape.flushPending(true, true);
                this.updateView();
            } else {
                CrashlyticsReporter listener = Registry.sharedInstance;
                CrashReporter.logException(new IllegalStateException("contentTask.getError() != null, but task not running, contentTask.getError()=" + error));
            }
        }

        // Listeners are attached after that check; the panel starts hidden and updateView decides
        // whether to show it.
        this.parent.changeEvent.add(this.stageListener);
        task.onStartSignal.add(this.startListener);
        task.onProgressSignal.add(this.progressListener);
        task.onErrorSignal.add(this.errorListener);
        task.onFinishSignal.add(this.finishListener);
        this.setVisible(false);
        this.updateView();
    }

    @Override
    public void doStageRemoved() {
        // Detaches the same listeners doStageAdded attached, then flushes any remaining pending
        // callbacks with false as the first argument.
        super.doStageRemoved();
        this.parent.changeEvent.remove(this.stageListener);
        Task4 controller = this.landscape.contentWatcher;
        controller.onStartSignal.remove(this.startListener);
        controller.onProgressSignal.remove(this.progressListener);
        controller.onErrorSignal.remove(this.errorListener);
        controller.onFinishSignal.remove(this.finishListener);
        if (this.landscape.pendingCallbacks.size() != 0) {
            this.landscape.flushPending(false, true);
        }

    }

    public final void subscribe() {
        // Does nothing while the network is unavailable.
        if (NetworkConnectivity.isNetworkAvailable()) {
            if (this.listening) {
                this.listening = false;
                SignalDispatcher connectivity = NetworkConnectivity.connectivityState;

                ReceiverInvoker handler = new ReceiverInvoker(0, this, IconNode.class, "onConnectionChange", "onConnectionChange()V", 0, 13);

                connectivity.disconnect(handler);
            }
            DisplayObject stage = this.getStage();
            if (stage != null) {
                // Requires the panel to be on a stage.
                stage.getThreadController().cancelPost(new PanelRunnable(this, 0));
                return;
            }
            Checks.illegalState("Required value was null.");
        }

    }

    public final void updateView() {
        // Requires the presenter to be on a stage and the error label to have its text field.
        Task4 task = this.landscape.contentWatcher;
        LandscapePresenter presenter = this.parent;
        ActionCategories landscape = presenter.landscape;
        Stage stage = presenter.getStage();
        if (stage == null) {
            Checks.illegalState("Required value was null.");
            return;
        }
        float scale = stage.getOverlay().getScale();
        LabeledButton label = this.errorLabel;
        TextField textField = label.label;
        if (textField == null) {
            Checks.illegalState("Required value was null.");
            return;
        }
        // The label width is the display width less 20 scaled units; for example, 1080 at scale 2
        // gives 1040.
        textField.setMaxWidth(DeviceQuirks.getDisplayWidth() - 20.0f * scale);

        RsError error = task.getError();
        LandscapeInfo landscapeInfo = landscape.landscapeInfo;
        String landscapeName = null;
        if (landscapeInfo != null) {
            landscapeName = landscapeInfo.getManifest().getName();
        }

        // Visible when there is an error or the task is running; an idle task with no error hides
        // the label and, below, the whole panel.
        boolean visible;
        if (error != null) {
            String title = LocaleManager.translate("Landscape");
            if (landscapeName != null) {
                title = CommonHelpers.concat4(title, " \"", LocaleManager.translate(landscapeName), "\"");
            }

            String message = error.message;
            String text;
            if (message != null) {
                // Puts the title and the translated message on separate lines.
                text = StringMargins.trimMarginIndent("\n                    " + title + "\n                    " + LocaleManager.translate(message) + "\n                    ");
            } else {
                // Without a message, the text is the title followed by the translated word Error.
                text = StringConcat.concat(title, " ", LocaleManager.translate("Error"));
            }

            label.setText(text);
            visible = true;
        } else if (!task.isRunning()) {
            visible = false;
        } else {
            label.setText(LocaleManager.translate("Loading landscape..."));
            visible = true;
        }

        label.setVisible(visible);
        // The progress bar shows only while loading with no error.
        boolean loading = task.isRunning() && error == null;
        SimpleProgressIndicator progressBar = this.progressBar;
        progressBar.setVisible(loading);
        // Progress is units over total times 100: 3 of 12 gives 25, and 0 of 0 is NaN, which is
        // shown as 0.
        float value = (float) task.getUnits() / task.getTotalUnits();
        progressBar.setProgress((Float.isNaN(value) ? 0.0F : value) * 100.0f);
        boolean hasError = error != null;

        // An error without an error event is treated as inconsistent. A build with debug logging
        // throws with the details; otherwise they are sent as an analytics assert. The error's
        // construction stack must be set.
        if (error != null && task.getErrorEvent() == null) {
            boolean finished = task.isFinished();
            ActionCategories current = this.landscape;
            Exception constructionStack = error.trace;
            if (constructionStack == null) {
                AppUtilsKt.throwUninitialized("constructionStack");
                throw null;
            }
            String trace = MpLoggerKt.formatStackTrace(constructionStack);
            String log = MpLogger.INSTANCE.buildLimitedLog();
            String details = StringMargins.trimMarginIndent("\n                    error=" + error + ", contentTask.isFinished()=" + finished
                    + ", landscape=" + current + ", error.constructionStack...\n                    " + trace
                    + "\n                    log...\n                    " + log + "\n                    ");
            if (AnalyticsAsserts.debugLogged) {
                Assert.throwIllegalState("LandscapePanel, contentTask.getErrorEvent() is null, ".concat(details));
                return;
            }
            AnalyticsAsserts.analyticsAssert("LandscapePanel, contentTask.getErrorEvent() is null", details);
        }

        this.retryButton.setVisible(hasError);
        // forceHidden overrides visible.
        this.setVisible(!this.forceHidden ? visible : false);
        this.invalidateSkin();
        this.invalidate();
    }

    public final void updateConnectionListener() {
        // Connects while the task has an error and disconnects once it clears; the listening guard
        // makes each state change connect or disconnect only once.
        RsError error = this.landscape.contentWatcher.getError();
        if (error != null) {
            if (!this.listening) {
                this.listening = true;
                SignalDispatcher connectivity = NetworkConnectivity.connectivityState;

                ReceiverInvoker handler = new ReceiverInvoker(0, this, IconNode.class, "onConnectionChange", "onConnectionChange()V", 0, 15);

                connectivity.connect(handler);
            }
        } else if (this.listening) {
            this.listening = false;
            SignalDispatcher connectivity = NetworkConnectivity.connectivityState;

            ReceiverInvoker handler = new ReceiverInvoker(0, this, IconNode.class, "onConnectionChange", "onConnectionChange()V", 0, 16);
            connectivity.disconnect(handler);
        }

    }

    @Override
    public final void doDispose() {
        // Stops the debug timer and removes its tick listener before the parent disposes, so
        // nothing stays attached to the timer.
        TimerBinding debugLabel = this.debugLabel;
        RsTimer timer = debugLabel.timer;
        timer.stop();
        timer.onTick.remove(debugLabel.tickListener);
        if (this.listening) {
            this.listening = false;
            SignalDispatcher connectivity = NetworkConnectivity.connectivityState;

            ReceiverInvoker handler = new ReceiverInvoker(0, this, IconNode.class, "onConnectionChange", "onConnectionChange()V", 0, 12);
            connectivity.disconnect(handler);
        }

        super.doDispose();
    }

    /**
     * Static because it runs inside the super call, before any field is set. It requires the
     * presenter's stage and sets alignment 5 and a bottom padding of 4 scaled units, dispatching
     * onChange only when the padding changes.
     */
    private static VerticalLayout createPanelLayout(LandscapePresenter presenter) {

        int alignment = 5;

        Stage stage = presenter.getStage();
        if (stage == null) {
            Checks.illegalState("Required value was null.");
            throw null;
        }

        float scale = stage.getOverlay().getScale();
        VerticalLayout layout = new VerticalLayout();
        layout.setAlignment(alignment);
        float padding = 4.0f * scale;
        if (layout.bottomPadding != padding) {
            layout.bottomPadding = padding;
            layout.onChange.dispatch(null);
        }
        return layout;
    }

    /**
     * The presenter must already be on a stage and its overlay must have landscapeRoot, or
     * construction fails.
     */
    public IconNode(LandscapePresenter parent) {
        super(new LayoutContainer(createPanelLayout(parent)));

        this.parent = parent;
        this.landscape = parent.landscape;

        this.debugLabel = new TimerBinding(new PanelRunnable(this, 1));

        // A kind 3 handler, attached below to the retry button's press signal.
        ContentEventHandler retryHandler = new ContentEventHandler(this, 3);

        this.setName("landscapePanel");
        Stage stage = parent.getStage();
        if (stage == null) {
            Checks.illegalState("Required value was null.");
            throw null;
        }

        ScaleProvider overlay = stage.getOverlay();
        float scale = overlay.getScale();
        LabeledButton errorLabel = new LabeledButton();
        errorLabel.setName("RsButtonTransparent");
        errorLabel.setAlphaStyle("alpha");
        errorLabel.setColorStyle("color");
        errorLabel.setInteractive(false);

        errorLabel.initLabel();

        TypographyStyles styles = overlay.landscapeRoot;
        if (styles == null) {
            Checks.illegalState("Required value was null.");
            throw null;
        }

        errorLabel.ensureLabel().setStyle(styles.getSmallFontStyle());
        errorLabel.setVisible(false);
        // The label, progress bar and retry button are added to this content in that order.
        SizedControl sharedMember = this.content;
        if (sharedMember == null) {
            Checks.illegalState("Required value was null.");
            throw null;
        }

        sharedMember.addChild(errorLabel);

        this.errorLabel = errorLabel;

        this.progressBar = new SimpleProgressIndicator();

        DisplayObject fillBar = this.progressBar.fillBar;
        // Both bar parts are white (0xFFFFFF), with the fill at alpha 0.8 over a track at alpha
        // 0.2.
        if (fillBar.getColor() != 16777215) {
            fillBar.setColor(16777215);
        }

        DisplayObject track = this.progressBar.track;
        if (track.getColor() != 16777215) {
            track.setColor(16777215);
        }

        if (fillBar.getAlpha() != 0.8F) {
            fillBar.setAlpha(0.8F);
        }

        if (track.getAlpha() != 0.2F) {
            track.setAlpha(0.2F);
        }

        this.progressBar.setHeight(8.0f * scale);
        sharedMember.addChild(this.progressBar);
        LabeledButton retryButton = new LabeledButton();
        retryButton.setName("RsButtonTransparent");
        retryButton.setAlphaStyle("alpha");
        retryButton.setColorStyle("color");

        retryButton.initLabel();
        retryButton.ensureLabel().setStyle(styles.getSmallFontStyle());
        retryButton.ensureLabel().setText(LocaleManager.translate("Retry"));
        retryButton.setIconAlign(2);

        if (DeviceQuirks.workaround) {
            retryButton.setCompact(true);
        }

        retryButton.allowHit = true;
        retryButton.pressSignal.add(retryHandler);

        int resourceId = ResourceIds.id;
        retryButton.setIcon(Assets.getInstance().getUiAtlas().createImage("reload"));
        float pivot = 0.0f * scale;
        retryButton.setPivotX(pivot);
        retryButton.setPivotY(pivot);
        // The retry button is 44 scaled units square, with its pivot at 0.
        retryButton.height = retryButton.width = 44.0f * scale;
        retryButton.setVisible(false);
        sharedMember.addChild(retryButton);
        this.retryButton = retryButton;
        this.debugLabel.description = CommonHelpers.concat2("LandscapePanel, stage=", stage.getName());
        // The listener objects are created once here, so doStageAdded and doStageRemoved add and
        // remove the same instances.
        this.startListener = new ListenerBinder(this, 0);
        this.progressListener = new ContentEventHandler(this, 2);
        this.errorListener = new ContentEventHandler(this, 0);
        this.finishListener = new ContentEventHandler(this, 1);
        this.stageListener = new ListenerBinder(this, 1);
    }
}
