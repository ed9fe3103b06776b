/*
 * Shows the current landscape's actions grouped by category. A vertical container holds a toolbar
 * of categories above a list of action buttons; both are created lazily and reused. On stage add
 * it fills both and connects to the presenter's change event and the landscape's change signal; on
 * stage removal it disconnects them. A landscape switch moves the action-change listener from the
 * old landscape to the new one and, when visible, resets the category from the landscape info. A
 * click emits pendingActions, queues a "category/action" key on the landscape and logs an
 * analytics event.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import yo.lib.mp.model.landscape.LandscapeActions;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.ui.LandscapeAction;

/**
 * A panel with icon buttons for landscape actions.
 */
public final class LandscapeActionsPanel2 extends SkinnedContainer {
    public final LandscapePresenter model;
    public final TaggedDispatcher deviceHolder;
    public final LayoutContainer container;
    /**
     * Both holders build their value on the first getValue through DeferredInstance (0 for the
     * toolbar, 1 for the list). Every later call reuses that same instance.
     */
    public final Lazy toolbarHolder;
    public final Lazy listHolder;
    /**
     * Starts as "main". Changed only through setCategory, and used as the first part of each
     * clicked action's key.
     */
    public String currentCategoryId;

    /**
     * Signal raised when an action is selected. Emits the current category id together with the selected action.
     */
    public final Signal pendingActions;

    // Non-phone devices use 1.25 while phones use 1 (no scaling).
    public float scale;
    public Map actions;
    /**
     * Returned as the style name.
     */
    public final String panelName = "LandscapeActionsPanel";

    public LandscapeActionsPanel2(LandscapePresenter model, TaggedDispatcher deviceHolder) {
        super(null);
        this.model = model;
        this.deviceHolder = deviceHolder;
        this.currentCategoryId = "main";
        this.scale = 1f;
        this.actions = EmptyMap.INSTANCE;
        this.pendingActions = new Signal(false);

        VerticalLayout layout = new VerticalLayout();
        layout.setAlignment(7);
        this.container = new LayoutContainer(layout);
        this.container.setName("verticalContainer");
        this.toolbarHolder = new Lazy(new DeferredInstance(this, 0));
        this.listHolder = new Lazy(new DeferredInstance(this, 1));
        setName("landscapeActionsContainer");
    }

    @Override
    public final void doDispose() {
        // No-op
    }

    /**
     * The icon is drawn from the texture atlas of the landscape's cameraController, looked up by
     * the same name the button gets. Without an atlas the call goes to throwIllegalState; the null
     * return follows only that call.
     */
    public final StateIconWidget createActionButton(String str) {
        str.getClass();
        StateIconWidget button = new StateIconWidget();
        button.allowHit = true;
        TextureAtlasLoadTask textureAtlasLoadTask = this.model.landscape.cameraController;
        TickerDialogHost textureAtlas = textureAtlasLoadTask != null ? textureAtlasLoadTask.texture : null;
        if (textureAtlas != null) {
            button.typeName = "transparent-round-button";
            button.setIcon(textureAtlas.requireDrawable(str));
            button.refresh();
            button.setName(str);
            return button;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Null when the landscape has no info or no manifest; onLandscapeSwitch then does nothing.
     */
    public final LandscapeActions currentActions() {
        LandscapeManifest manifest;
        LandscapeInfo landscapeInfo = this.model.landscape.landscapeInfo;
        if (landscapeInfo != null && (manifest = landscapeInfo.getManifest()) != null) {
            return manifest.getActions();
        }
        return null;
    }

    public final LandscapeActionsContainer getActionList() {
        return (LandscapeActionsContainer) this.listHolder.getValue();
    }

    public final float getStageScale() {
        return requireStage().getScaleProvider().getScale();
    }

    public final float getIconSize() {
        // Four times the stage scale: a stage scale of 2 gives 8.
        return getStageScale() * 4.0f;
    }

    public final void onLandscapeSwitch(EventWrapper event) {
        LandscapeActions landscapeActions = currentActions();
        if (landscapeActions != null) {
            MessageEvent switchEvent = (MessageEvent) event;
            // The event's anchor is the landscape being left and its target the one being entered;
            // either may be null.
            ActionCategories oldLandscape = switchEvent.anchor;
            if (oldLandscape != null) {
                SignalDispatcher oldSignal = oldLandscape.changeSignal;
                if (oldSignal != null) {
                    // Moving the listener keeps onAvailableActionsChange tied to whichever
                    // landscape is current.
                    oldSignal.disconnect(new ReceiverInvoker(0, this, LandscapeActionsPanel2.class, "onAvailableActionsChange", "onAvailableActionsChange()V", 0, 9));
                }
            }
            ActionCategories newLandscape = switchEvent.target;
            if (newLandscape != null) {
                SignalDispatcher newSignal = newLandscape.changeSignal;
                if (newSignal != null) {
                    newSignal.connect(new ReceiverInvoker(0, this, LandscapeActionsPanel2.class, "onAvailableActionsChange", "onAvailableActionsChange()V", 0, 10));
                }
            }
            // Skipped while hidden. The category comes from the landscape info's "categoryId",
            // falling back to the manifest's default. The toolbar and list are refilled even when
            // the category is unchanged.
            if (isVisible()) {
                setCategory(this.model.landscape.requireInfo().getString("categoryId", landscapeActions.getDefaultCategoryId()));
                ((LandscapeActionsPanel) this.toolbarHolder.getValue()).populateCategories();
                getActionList().rebuildActions();
            }
        }
    }

    @Override
    public final boolean getPressable() {
        return this.pressableFlag;
    }

    @Override
    public final String getStyleName() {
        return this.panelName;
    }

    @Override
    public final void onActivate() {
        // 1.25 on any screen layout other than PHONE, 1 on phones. It is set before initControl
        // runs.
        this.scale = ((HudScreenBase) this.deviceHolder.payload).getScreenLayout() != DeviceType.PHONE ? 1.25f : 1.0f;
        initControl();
    }

    public final void onActionClicked(LandscapeAction landscapeAction) {
        // The key joins the current category id and the action id around "/".
        String join = DebugLog.join(this.currentCategoryId, "/", landscapeAction.getId());
        // Listeners get the category and action before the queue and analytics steps below.
        this.pendingActions.dispatch(new ObjectPair2(this.currentCategoryId, landscapeAction));
        ActionCategories actionCategories = this.model.landscape;
        // A key the landscape already contains is not queued again.
        if (!actionCategories.contains(join)) {
            actionCategories.pendingQueue.enqueue(join);
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", join);
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        // Without an analytics instance only the logging is skipped; the dispatch and queueing
        // above have already happened.
        if (analytics == null) {
            return;
        }
        analytics.logEvent2("land_action", hashMap);
    }

    public final void setCategory(String str) {
        str.getClass();
        // Setting the same category does nothing. A change made while off stage is only recorded,
        // and doStageAdded refills both views later.
        if (!AppUtilsKt.equalsNullSafe(this.currentCategoryId, str)) {
            this.currentCategoryId = str;
            if (getStage() != null) {
                ((LandscapeActionsPanel) this.toolbarHolder.getValue()).selectCategory();
                getActionList().rebuildActions();
            }
        }
    }

    @Override
    public final void setPressable(boolean z) {
        // No change means no work. Enabling goes to the action list and disabling to the base
        // class; either way a validation pass is scheduled.
        if (this.pressableFlag == z) {
            return;
        }
        if (!z) {
            super.setPressable(false);
        } else {
            getActionList().setPressable(true);
        }
        scheduleValidation();
    }

    @Override
    public final void doInit() {
        // The panel is interactive and tracked, but allowHit is false.
        setInteractive(true);
        this.allowHit = false;
        setTracked(true);

        LandscapeActionsPanel toolbar = (LandscapeActionsPanel) this.toolbarHolder.getValue();
        // The toolbar is added first, so the vertical layout places it above the action list.
        this.container.addChild(toolbar);
        this.container.addChild(getActionList());

        setContent(this.container);
    }

    @Override
    public final void doStageAdded() {
        // Both views are refilled on every stage add, from the current category and landscape.
        super.doStageAdded();
        ((LandscapeActionsPanel) this.toolbarHolder.getValue()).populateCategories();
        getActionList().rebuildActions();

        LandscapePresenter presenter = this.model;
        SignalDispatcher signalDispatcher = presenter.changeEvent;
        // The listeners connected here are disconnected in doStageRemoved.
        EventFunctionReference switchListener = new EventFunctionReference(1, this, LandscapeActionsPanel2.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 21);
        signalDispatcher.connect(switchListener);
        SignalDispatcher signalDispatcher2 = presenter.landscape.changeSignal;
        ReceiverInvoker receiverInvoker = new ReceiverInvoker(0, this, LandscapeActionsPanel2.class, "onAvailableActionsChange", "onAvailableActionsChange()V", 0, 7);
        signalDispatcher2.connect(receiverInvoker);
    }

    @Override
    public final void doStageRemoved() {
        // Mirrors doStageAdded. The action-change listener is removed from whichever landscape the
        // presenter holds at removal time.
        LandscapePresenter presenter = this.model;
        SignalDispatcher signalDispatcher = presenter.changeEvent;
        EventFunctionReference switchListener = new EventFunctionReference(1, this, LandscapeActionsPanel2.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 22);
        signalDispatcher.disconnect(switchListener);
        SignalDispatcher signalDispatcher2 = presenter.landscape.changeSignal;
        ReceiverInvoker receiverInvoker = new ReceiverInvoker(0, this, LandscapeActionsPanel2.class, "onAvailableActionsChange", "onAvailableActionsChange()V", 0, 8);
        signalDispatcher2.disconnect(receiverInvoker);
    }

    /** The panel's state flag as its screen sets it when shown (true while the UI overlay shows content). */
    public boolean panelState;

    public final void setPanelState(boolean state) {
        this.panelState = state;
    }
}
