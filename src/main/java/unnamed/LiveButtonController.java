/*
 * Places a LIVE button in a column layout on a landscape view screen and slides it in or out
 * horizontally. updateVisibility makes the button visible only while the moment is not live, no
 * live transition is pending and the owner's view mode is not 2. When that result changes, it
 * refreshes the owner and moves the container to the x from computeX. setCurrentX moves the
 * container at once, while animateX tweens it over 500 ms. Listeners on the button's press signal
 * and the moment's change signal are added in the constructor and removed in dispose, which also
 * cancels any tween.
 */
package unnamed;

import yo.lib.mp.model.moment.MomentController;

public final class LiveButtonController {
    /**
     * When set, the next visibility change applies setVisible directly instead of tweening, and
     * the flag is then cleared.
     */
    public boolean skipAnimation;
    public final LabeledButton button;
    /**
     * Last target passed to animateX. It starts as NaN, which never equals any float, so the first
     * call always proceeds.
     */
    public float animatedX;
    /**
     * Base x set through setCurrentX, which computeX offsets from.
     */
    public float currentX;
    /**
     * Starts true; updateVisibility changes it only when its computed value differs.
     */
    public boolean visible;
    public final LiveEventListener visibilityListener;
    public final LiveEventListener liveStateListener;
    public Tween transitionAnimation;
    public final LandscapeViewScreen owner;
    public final LayoutContainer container;
    public final ActionRunnable stageListener;
    public final VisibilityAnimationListener2 tweenListener;

    /**
     * Reads density from controller.requireStage(), builds the button and container, subscribes
     * both listeners, and posts ActionRunnable mode 2 to the main engine.
     */
    public LiveButtonController(LandscapeViewScreen controller) {
        this.owner = controller;
        this.button = new LabeledButton();
        this.visible = true;
        this.animatedX = Float.NaN;
        this.visibilityListener = new LiveEventListener(this, 0);
        this.liveStateListener = new LiveEventListener(this, 1);
        this.stageListener = new ActionRunnable(this, 1);
        HudLocation hudScreenBase = controller.hostScreen.locationSource;
        float density = controller.requireStage().getMetrics().getDensity();
        ColumnLayout layout = new ColumnLayout();
        layout.setJustification(2);
        // Spacing is 4 density units, so 8 at density 2.
        layout.setItemSpacing(density * 4.0f);
        this.container = new LayoutContainer(layout);
        // On devices flagged by DeviceQuirks.hideButtonOnStart, the button starts hidden.
        if (DeviceQuirks.hideButtonOnStart) {
            this.button.setVisible(false);
        }
        this.button.setName("yo-live-button");
        this.button.allowHit = false;
        this.button.initControl();
        this.button.setStyleSource(controller.getHudReadConflict());
        this.button.pressSignal.addListener(this.visibilityListener);
        this.button.ensureLabel().setText(LocaleManager.translate("LIVE"));
        this.container.addChild(this.button);
        LiveMomentModel liveMomentModel = hudScreenBase.model;
        liveMomentModel.moment.onChange.addListener(this.liveStateListener);
        EngineLocator.main().post(new ActionRunnable(this, 2));
        this.tweenListener = new VisibilityAnimationListener2(this, 1);
    }

    /**
     * Posts ActionRunnable mode 0 to the main engine and detaches the two listeners from the
     * constructor. It cancels the tween only if animateX has created one.
     */
    public final void dispose() {
        EngineLocator.main().post(new ActionRunnable(this, 0));
        this.button.pressSignal.removeListener(this.visibilityListener);
        this.owner.hostScreen.locationSource.model.moment.onChange.removeListener(this.liveStateListener);
        Tween transitionAnimation = this.transitionAnimation;
        if (transitionAnimation != null) {
            transitionAnimation.cancel();
        }
    }

    /**
     * In left-to-right layouts, a visible button sits headerHeight right of currentX, and a hidden
     * one is shifted its contentWidth left; right-to-left mirrors this. With currentX 100,
     * headerHeight 40 and contentWidth 60, LTR gives 140 visible and 40 hidden, and RTL gives 0
     * visible and 100 hidden.
     */
    public final float computeX() {
        boolean z = LocaleManager.rtl;
        boolean visible = this.visible;
        float currentX = this.currentX;
        SizedControl button = this.button;
        LandscapeViewScreen controller = this.owner;
        if (z) {
            if (visible) {
                return currentX - controller.headerHeight - button.contentWidth;
            }
            return currentX;
        }
        if (visible) {
            return currentX + controller.headerHeight;
        }
        return currentX - button.contentWidth;
    }

    /**
     * A repeated target is ignored. The first call builds a 500 ms tween on the container's x and
     * jumps the container straight to f without starting the tween. Later calls retarget the
     * tween, cancel it if it is running, and start it again.
     */
    public final void animateX(float f) {
        if (this.animatedX == f) {
            return;
        }
        this.animatedX = f;
        Tween transitionAnimation = this.transitionAnimation;
        if (transitionAnimation == null) {
            final LayoutContainer layoutContainer = this.container;
            Tween xChannel = new Tween(layoutContainer, new ViewPropertyAccessor2("x", 1));
            xChannel.setDuration(500L);
            layoutContainer.setX(f);
            xChannel.addListener(this.tweenListener);
            this.transitionAnimation = xChannel;
        } else {
            transitionAnimation.setTarget(f);
            if (transitionAnimation.isRunning()) {
                transitionAnimation.cancel();
            }
            transitionAnimation.start();
        }
    }

    /**
     * Moves the container immediately, with no tween, and only when the base x actually changes.
     */
    public final void setCurrentX(float f) {
        if (this.currentX == f) {
            return;
        }
        this.currentX = f;
        this.container.setX(computeX());
    }

    public final void updateVisibility() {
        LandscapeViewScreen controller = this.owner;
        HudLocation hudScreenBase = controller.hostScreen.locationSource;
        LiveMomentModel liveMomentModel = hudScreenBase.model;
        boolean visible = false;
        // All three conditions must hold for visible to become true; any one failing keeps it
        // false.
        if (!liveMomentModel.moment.isLive()) {
            Object moment = hudScreenBase.moment;
            if (!((MomentController)moment).isLiveTransitionPending()) {
                if (controller.viewMode != 2) {
                    visible = true;
                }
            }
        }
        if (this.visible != visible) {
            this.visible = visible;
            // The owner refreshes on every change, before any animation or setVisible.
            controller.refresh();
            if (!this.skipAnimation) {
                LabeledButton buttonController2 = this.button;
                // Hiding always animates, after the button is untracked.
                if (!visible) {
                    buttonController2.setTracked(false);
                    this.animateX(this.computeX());
                    return;
                }
                buttonController2.setTracked(true);
                // Showing marks the button tracked but animates only when the button already has a
                // parent.
                if (buttonController2.parent == null) {
                    return;
                }
                this.animateX(this.computeX());
                return;
            }
            // With skipAnimation set, visibility is applied directly and the flag cleared, so only
            // one change bypasses the tween.
            this.button.setVisible(visible);
            this.skipAnimation = false;
        }
    }
}
