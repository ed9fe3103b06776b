/*
 * Runs a time-swipe tutorial overlay on the landscape screen. start() loads a finger and an arrow
 * drawable, adds a description label and a close button, registers the listener fields on touch
 * gates, the time signal, the moment change signal and locale sync, and starts a ticking timer in
 * phase 1. Each tick runs update(), which ends the tutorial in phase 4 or once timeoutAt passes,
 * and otherwise animates the arrow and the finger. updatePositions() lays out every view from the
 * stage size and overlay scale. stop() undoes what start() added, choosing phase-specific teardown
 * from the phase it replaces with 0, then dispatches tutorialGate.
 */
package unnamed;

import yo.app.AppWindow;
import rs.core.MpLoggerKt;

public final class TutorialTimeSwipeController {
    /**
     * Set to 1 when update() ends the tutorial because the timeout passed.
     */
    public int hideReason;
    public boolean alternateLayout;
    // 1 and 2 show the swipe arrow, 3 highlights the live button, 4 ends the tutorial
    public int phase;
    public boolean started;
    public int stepCount;
    public long cachedHeight;
    public ScalableDisplayObject fingerImage;
    public ScalableDisplayObject arrowClip;
    public LabeledButton descriptionLabel;
    public LabeledButton closeButton;
    /**
     * Base finger scale: 0.35, or 0.525 on tablets; always multiplied by the overlay scale before
     * use.
     */
    public float fingerScale;
    public RsTimer timer;
    /**
     * Start of the 4-second finger cycle that update() measures from.
     */
    public long startTime;
    public boolean paused;
    /**
     * Wall-clock deadline set by resetTimeout(); once it passes in phases 1 to 3, update() stops
     * the tutorial.
     */
    public long timeoutAt;
    public boolean finished;
    public final AppWindow host;
    public final Signal tutorialGate;
    /**
     * The listeners are built once in the constructor so that stop() and removeArrow() can remove
     * the very instances that start() registered.
     */
    public final TutorialTimeSwipeListener viewportListener;
    public final ResetLambda resizeListener;
    public final TutorialTimeSwipeListener hideListener;
    public final TutorialTimeSwipeListener swipeListener;
    public final TutorialTimeSwipeListener timeListener;
    public final TutorialTimeSwipeListener closeListener;
    public final TutorialTimeSwipeListener timerTickListener;

    /**
     * Creates no views; start() must run before updatePositions() or update(), which dereference
     * the views and the timer it sets up.
     */
    public TutorialTimeSwipeController(AppWindow host) {
        this.host = host;
        this.tutorialGate = new Signal(false);
        this.viewportListener = new TutorialTimeSwipeListener(this, 1);
        this.resizeListener = new ResetLambda(this, 0);
        this.hideListener = new TutorialTimeSwipeListener(this, 4);
        this.swipeListener = new TutorialTimeSwipeListener(this, 3);
        this.timeListener = new TutorialTimeSwipeListener(this, 2);
        this.closeListener = new TutorialTimeSwipeListener(this, 0);
        this.timerTickListener = new TutorialTimeSwipeListener(this, 5);
    }

    /**
     * Detaches the touch-gate listeners and the arrow; the null-parent check skips removal when
     * the arrow is already detached.
     */
    public final void removeArrow() {
        HudScreenBase hudScreenBase = this.host.getHudScreen().getScreen().controller;
        NestTouchController nestTouchController = hudScreenBase.getLandscapeNest().touchController;
        nestTouchController.startGate.removeListener(hideListener);
        nestTouchController.moveGate.removeListener(swipeListener);
        DisplayObject item = this.arrowClip;
        GroupActor parent = item.parent;
        if (parent != null) {
            parent.removeChild(item);
        }
    }

    public final void stop() {
        // The old phase is kept before the reset so the checks below still know whether the arrow
        // or the live-button highlight exists.
        int phase2 = this.phase;
        this.phase = 0;
        // started is false only until start() is first called, so this returns before any setup
        // exists. It is never cleared here, so a later start() reports a second start.
        if (!this.started) {
            return;
        }
        RsTimer rsTimer = this.timer;
        rsTimer.stop();
        SignalDispatcher signalDispatcher = this.timer.tickSignal;
        signalDispatcher.removeListener(this.timerTickListener);
        AndroidWindow androidWindow = this.host.window;
        SignalDispatcher signalDispatcher2 = androidWindow.getHudScreen().getScreen().getTimeSignal();
        signalDispatcher2.removeListener(this.timeListener);
        if (phase2 == 1 || phase2 == 2) {
            removeArrow();
        }
        if (phase2 == 3) {
            DisplayObject button = androidWindow.getHudScreen().getScreen().getLiveButtonController().button;
            ((HighlightableItem) button).stopHighlight();
        }
        DisplayObject bVar = this.fingerImage;
        GroupActor parent = bVar.parent;
        if (parent != null) {
            parent.removeChild(bVar);
        }
        DisplayObject item3 = this.descriptionLabel;
        GroupActor parent1 = item3.parent;
        if (parent1 != null) {
            parent1.removeChild(item3);
        }
        SignalDispatcher pressSignal = this.closeButton.pressSignal;
        pressSignal.removeListener(this.closeListener);
        DisplayObject item6 = this.closeButton;
        GroupActor parent2 = item6.parent;
        if (parent2 != null) {
            parent2.removeChild(item6);
        }
        SignalDispatcher changed = androidWindow.getHudScreen().locationSource.value.moment.onChange;
        changed.removeListener(this.viewportListener);
        SignalDispatcher sync = LocaleManager.sync;
        sync.disconnect(this.resizeListener);
        // Dispatched last, after every view and listener has been removed.
        tutorialGate.dispatch(null);
    }

    public final void updatePositions() {
        HudScreenBase bvt = this.host.getHudScreen();
        LandscapeViewScreen var1 = bvt.getScreen();
        Stage bvo = bvt.getLandscapeRenderer();
        float scale = bvo.getOverlay().getScale();
        int var2 = bvo.width;
        // True in portrait, when the stage is narrower than it is tall.
        boolean var3 = var2 < bvo.height;
        // In phase 3 the finger points at the live button. It is placed 35 times scale right of
        // the container's left edge at the container's bottom, converted from the container's
        // parent to global and then to the finger's parent coordinates, then moved 5 times scale
        // lower. A container without a parent ends the method before the label is placed.
        if (this.phase == 3) {
            LayoutContainer container = var1.getLiveButtonController().container;
            float var6 = scale * 5.0f;
            this.fingerImage.setVisible(true);
            if (this.fingerImage.isVisible()) {
                container.invalidate();
                Vector2 point = new Vector2(container.getX() + 35.0f * scale, container.getY() + container.height);
                GroupActor parent = container.parent;
                if (parent == null) {
                    return;
                }
                parent.localToGlobal(point, point);
                Vector2 local = this.fingerImage.requireParent().globalToLocal(point);
                this.fingerImage.setX(local.components[0]);
                this.fingerImage.setY(local.components[1] + var6);
            }
        }
        this.descriptionLabel.deactivate();
        TextField zh1 = this.descriptionLabel.label;
        if (zh1 == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // The label wraps at the smaller of stage width minus 10 times scale and 300 times scale:
        // width 400 and scale 2 give min(380, 600) = 380.
        zh1.setMaxWidth(Math.min(bvo.width - 10.0f * scale, 300.0f * scale));
        this.descriptionLabel.scheduleValidation();
        this.descriptionLabel.deactivate();
        int var6_ = this.phase;
        int var7;
        int var12;
        if (var6_ != 1 && var6_ != 2) {
            if (var6_ == 3) {
                // Label goes below the finger in portrait, beside it in landscape
                float fingerX = this.fingerImage.getX();
                float pivotX = this.fingerImage.getPivotX();
                // The finger's left edge is x minus scale times pivot: x 100, pivot 72 and scale
                // 0.35 give 74.8, truncated to 74.
                var12 = (int) (fingerX - this.fingerImage.getScale() * pivotX);
                float fingerY = this.fingerImage.getY();
                var7 = (int) (5.0f * scale + (this.fingerImage.getHeight() + fingerY));
                if (!var3) {
                    float fingerX2 = this.fingerImage.getX();
                    float pivotX2 = this.fingerImage.getPivotX();
                    float left = fingerX2 - this.fingerImage.getScale() * pivotX2;
                    var12 = (int) (this.fingerImage.getWidth() + left);
                    var7 = (int) this.fingerImage.getY();
                }
            } else {
                // Phases 0 and 4 leave the label origin at 0, 0; phase 4 also skips the label
                // placement below.
                var12 = 0;
                var7 = 0;
            }
        } else {
            // In phases 1 and 2 the label is centred horizontally, below the time bar's content
            // height plus its bottom inset. In landscape, tablets and phones measure from the time
            // bar view's bottom plus 25 or 45 times scale instead. Other device types keep the time
            // bar height.
            float center = bvo.width / 2;
            var12 = (int) (center - this.descriptionLabel.contentWidth / 2.0f);
            SizedControl timeBar = var1.getTimeBar();
            float bottom = var1.getTimeBar().getInsets().getBottom();
            int top = (int) timeBar.contentHeight;
            if (!var3) {
                // The panel measured from is the time bar, as in TutorialController's twin layout
                // (tablet landscape: the time bar's bottom plus 25 times scale).
                TimeBarView panel = var1.getTimeBarController().getTimeBar();
                int panelBottom;
                float margin;
                if (DeviceQuirks.isTablet) {
                    panelBottom = (int) (panel.getY() + panel.height);
                    margin = 25.0f;
                    top = panelBottom + (int) (margin * scale);
                } else if (bvt.getDeviceType() == DeviceType.PHONE) {
                    panelBottom = (int) (panel.getY() + panel.height);
                    margin = 45.0f;
                    top = panelBottom + (int) (margin * scale);
                }
            }
            // The label top is the chosen top plus the time bar's bottom inset plus 5 times scale;
            // the alternate layout lifts it by 35 times scale.
            var7 = (int) (5.0f * scale) + (top + (int) bottom);
            if (this.alternateLayout) {
                var7 -= (int) (35.0f * scale);
            }
        }
        // Every phase except 4 drops the label a further 20 times scale before placing it; phase 4
        // leaves the label where it was.
        if (this.phase != 4) {
            var7 += (int) (20.0f * scale);
            this.descriptionLabel.setX(var12);
            this.descriptionLabel.setY(var7);
        }
        this.closeButton.deactivate();
        LabeledButton lastX5 = this.closeButton;
        float var12_reordered = var12;
        // The close button overlaps the label's top-right corner. Its x is the label's right edge
        // minus a quarter of the button width, and its y is the label top minus three quarters of
        // the button height. Label x 340, label width 400 and button width 100 give x 715.
        lastX5.setX(var12_reordered + this.descriptionLabel.contentWidth - lastX5.contentWidth / 4.0f);
        LabeledButton lastX6 = this.closeButton;
        lastX6.setY(var7 - lastX6.contentHeight * 3.0f / 4.0f);
        float gap = 5.0f * scale;
        // The arrow sits 5 times scale below the label's bottom. Its pivot is at half its width,
        // so an x of half the stage width centres it.
        int arrowY = var7 + (int) (this.descriptionLabel.contentHeight + gap);
        int phase2 = this.phase;
        if (phase2 == 1 || phase2 == 2) {
            this.arrowClip.setY(arrowY);
            this.arrowClip.setX(var2 / 2.0f);
            // Runs update() so the finger follows the moved arrow at once instead of waiting for
            // the next tick.
            update();
        }
    }

    public final void resetTimeout() {
        this.timeoutAt = System.currentTimeMillis() + 10000L;
    }

    public final void start() {
        // A repeated call only reports the fact; the phase check below is what blocks a second run
        // while one is active.
        if (this.started) {
            DebugLog.report("TutorialTimeSwipeController start() for the second time");
        }
        this.started = true;

        // started is already true at this point, even when this returns or when the missing ticker
        // host throws below.
        if (this.phase != 0) {
            MpLoggerKt.severe("TutorialTimeSwipeController is running");
            return;
        }

        AndroidWindow yl = this.host.window;
        HudScreenBase bvt = yl.getHudScreen();
        LandscapeViewScreen var1 = bvt.getScreen();
        ScaleProvider var2 = bvt.getLandscapeRenderer().getOverlay();
        float scale = var2.getScale();
        this.fingerScale = (DeviceQuirks.isTablet ? 1.5f : 1.0f) * 0.35f;
        TickerDialogHost sv = yl.tickerHost;
        if (sv != null) {
            ScalableDisplayObject fc = sv.requireDrawable("finger");
            this.fingerImage = fc;
            fc.setPivotX(72.0f);
            fc.setPivotY(7.0f);
            // 0.5235988 radians is 30 degrees.
            fc.setRotation(0.5235988f);
            fc.setScaleX(this.fingerScale * scale);
            fc.setScaleY(this.fingerScale * scale);
            var1.addChild(fc);
            ScalableDisplayObject sx = sv.requireDrawable("swipe_arrow");
            this.arrowClip = sx;
            sx.setPivotX(sx.getWidth() / 2.0f);
            float var3_2 = this.fingerScale * scale;
            this.arrowClip.setScaleX(var3_2);
            // In right-to-left locales, a negative x scale mirrors the arrow about its centre
            // pivot.
            if (LocaleManager.rtl) {
                this.arrowClip.setScaleX(-var3_2);
            }
            this.arrowClip.setScaleY(var3_2);
            var1.addChild(this.arrowClip);
            LabeledButton bs2 = new LabeledButton();
            bs2.setAlphaStyle("alpha");
            bs2.setColorStyle("color");
            bs2.setInteractive(false);
            bs2.fontStyle = var2.getLandscape().getMediumFontStyle();
            bs2.setStyleSource(var1.getHudReadConflict());
            this.descriptionLabel = bs2;
            var1.addChild(bs2);

            LabeledButton lastX = new LabeledButton();
            lastX.setName("close-button");
            lastX.initControl();
            float var12 = 50.0f * scale;
            lastX.marginWidth = var12;
            lastX.marginHeight = var12;
            this.closeButton = lastX;
            var1.addChild(lastX);
            lastX.pressSignal.addListener(this.closeListener);
            var1.getTimeSignal().addListener(this.timeListener);

            // Phase, timeout and text must be set before updatePositions(), which lays out by
            // phase and reads the label's content size.
            this.phase = 1;
            resetTimeout();
            this.stepCount = 0;
            updateDescriptionText();

            this.descriptionLabel.setAlpha(0.0f);
            this.descriptionLabel.animateAlpha(1.0f);
            HudScreenBase hudScreenBase = bvt.getScreen().controller;
            NestTouchController nestTouchController = hudScreenBase.getLandscapeNest().touchController;
            nestTouchController.startGate.addListener(this.hideListener);
            nestTouchController.moveGate.addListener(this.swipeListener);
            yl.getHudScreen().locationSource.value.moment.onChange.addListener(this.viewportListener);
            LocaleManager.sync.connect(this.resizeListener);
            updatePositions();
            this.startTime = System.currentTimeMillis();
            RsTimer rsTimer = new RsTimer(16L, 0);
            this.timer = rsTimer;
            rsTimer.tickSignal.addListener(this.timerTickListener);
            // One update() places the finger before the first tick.
            update();
            // In the alternate layout the timer stays stopped, and update() draws a still frame
            // with full arrow alpha and finger progress fixed at 0.7.
            if (!this.alternateLayout) {
                this.timer.start();
            }
        } else {
            // Reached when the window has no ticker host to supply the drawables.
            throw new IllegalStateException("Required value was null.");
        }
    }

    public final void update() {
        long curTime = System.currentTimeMillis();
        int phase1 = this.phase;

        // Phase 4 ends the tutorial on the next update.
        if (phase1 == 4) {
            this.timer.stop();
            stop();
            return;
        }

        if ((phase1 == 1 || phase1 == 2 || phase1 == 3) && curTime > this.timeoutAt) {
            this.hideReason = 1;
            stop();
        }

        // Read again because the timeout branch may have just reset the phase to 0, which skips
        // the animation.
        int phase2 = this.phase;
        if (phase2 == 1 || phase2 == 2) {
            Stage var1 = this.host.getHudScreen().getLandscapeRenderer();
            ScaleProvider var2 = var1.getOverlay();
            int width = var1.width;
            float scale = var2.getScale();

            // Compute opacity from time
            float alpha = Math.abs(System.currentTimeMillis() % 1000L / 1000.0f - 0.5f) * 2.0f * 0.5f + 0.5f;
            float var12_ = 1.0f;

            if (this.alternateLayout) {
                alpha = 1.0f;
            }

            this.arrowClip.setAlpha(alpha);

            long curTimeWithStartTime = System.currentTimeMillis() - this.startTime;

            if (this.fingerImage.isVisible()) {
                // Progress within the 4-second swipe cycle
                float var3_2 = Math.abs(curTimeWithStartTime % 4000L / 4000.0f);

                if (this.alternateLayout) {
                    var3_2 = 0.7f;
                }

                float arrowX = this.arrowClip.getX();
                // The slide starts at the arrow's left edge and ends at its right edge, both
                // shifted 20 times scale to the right, at the arrow's y plus half its height.
                float var10_3 = arrowX - this.arrowClip.getWidth() / 2.0f;
                float shift = 20.0f * scale;
                float fingerX = var10_3 + shift;
                float arrowX2 = this.arrowClip.getX();
                float endX = this.arrowClip.getWidth() / 2.0f + arrowX2 + shift;
                float arrowY = this.arrowClip.getY();
                float var11_ = this.arrowClip.getHeight() / 2.0f + arrowY;

                // Press, slide along the arrow, then release
                double progress = var3_2;
                // Below 0.05 the finger hovers at scale factor 1.3. Up to 0.1 it shrinks to 1.0,
                // so 0.075 gives 1.15. Up to 0.7 it slides linearly at factor 1.0, so 0.4 is
                // halfway. Up to 0.75 it grows back to 1.3 at the end point, where it stays for
                // the rest of the cycle.
                if (!(progress < 0.05)) {
                    if (progress < 0.1) {
                        var12_ = 1.3f - (var3_2 - 0.05f) / 0.05f * 0.3f;
                    } else if (progress < 0.7) {
                        fingerX += (var3_2 - 0.1f) * (endX - fingerX) / 0.6f;
                    } else if (progress < 0.75) {
                        var12_ = 1.0f + (var3_2 - 0.7f) / 0.05f * 0.3f;
                        fingerX = endX;
                    } else {
                        fingerX = endX;
                        var12_ = 1.3f;
                    }
                } else {
                    var12_ = 1.3f;
                }

                if (LocaleManager.rtl) {
                    // Mirrors the position across the stage: width 1080 and x 300 give 780.
                    fingerX = width - fingerX;
                }

                this.fingerImage.setX(fingerX);
                this.fingerImage.setY(var11_);
                this.fingerImage.setScaleX(this.fingerScale * var12_ * scale);
                this.fingerImage.setScaleY(this.fingerScale * var12_ * scale);
            }
        }
    }

    /**
     * Phase 0, phase 4 and any other value fall through to the closing message.
     */
    public final void updateDescriptionText() {
        int var1 = this.phase;
        String string;

        switch (var1) {
            case 1:
                string = LocaleManager.translate("Swipe the screen to see weather changes over time");
                break;
            case 2:
                string = LocaleManager.translate("And one more time");
                break;
            case 3:
                string = LocaleManager.translate("Press the 'LIVE' button to return to current time");
                break;
            default:
                string = LocaleManager.translate("Watch weather with pleasure");
                break;
        }

        this.descriptionLabel.setText(string);
    }

    /** The moment time (gmt) at which the current swipe began; 0 while no swipe has begun (TutorialTimeSwipeListener checks for two swiped hours). */
    public long swipeStartTime;

    /** Lets the live step be offered from the first qualifying swipe instead of the second; nothing in the tree sets it yet. */
    public boolean allowLiveStep;
}
