/*
 * A HUD part with a soccer ball icon and a text label, both driven by a date window checker read
 * from the landscape's sun state. The ball shows when the checker is in range or in window, dimmed
 * to 0.6 alpha in range. The label shows the remaining millis only while in window. start
 * subscribes to the checker's changes; being added to the stage starts the timer and screen
 * listener, and removal stops them. onActivate positions the ball and label and sizes the part
 * around them.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.options.GameOptions;

public final class FootballBallSprite extends SwitchablePart {
    public RsTooltip tooltip;
    public final HudScreenBase hud;
    public final float angleStep;
    public long hintDeadline;
    public final MotionTracker motionTracker;
    public final ScalableDisplayObject ball;
    public final TextField label;
    public final float ballWidth;
    public final RsTimer timer;
    public final HintTimerListener stateListener;
    public final HintTimerListener timerListener;
    public final TaskCompletionListener tickListener;

    public FootballBallSprite(HudScreenBase hud) {
        super();
        this.hud = hud;
        angleStep = 0.004363323F;
        // Stays -1 until doStageAdded schedules a hint one second ahead.
        hintDeadline = -1L;
        motionTracker = new MotionTracker();
        ActionTask2 tapAction = new ActionTask2(this, 4);
        int stable = ResourceIds.stable;
        TickerDialogHost textureStore = MemoryUtils.getInstance().getUiAtlas();
        ScaleProvider scaleProvider = hud.getUiContext().getScaleProvider();
        float scale = scaleProvider.getScale();
        Object companion = ScalableDisplayObject.Companion;
        Cell cell = textureStore.findItem("soccer-ball");
        ball = new ScalableDisplayObject(cell, false);
        ball.setName("ball");
        // The pivot is the centre in unscaled units (size divided by scale), so setX and setY in
        // onActivate place the ball's centre.
        ball.setPivotX(ball.getWidth() / 2.0F / ball.getScale());
        ball.setPivotY(ball.getHeight() / 2.0F / ball.getScale());
        setInteractive(true);
        motionTracker.attach(this, tapAction);
        setMinHeight(50.0F * scale);
        setMinWidth(50.0F * scale);
        addChild(ball);
        SelectionHolder font = scaleProvider.getFontManager();
        HashMap styles = Stage.instancesByThread;
        TextStyle textStyle = AngleMath.getTheme().getTextStyle();
        TextField hintLabel = new TextField(font, textStyle);
        hintLabel.setText("?");
        hintLabel.alignment = 0;
        ShadowOffset offset = new ShadowOffset();
        offset.y = 2.0F;
        offset.x = 2.0F;
        // The shadow is only replaced, and layout marked dirty, when the new offset differs from
        // the current one.
        if (!Checks.equalsNullSafe(hintLabel.shadow, offset)) {
            hintLabel.shadow = offset;
            hintLabel.layoutDirty = true;
        }
        addChild(hintLabel);
        label = hintLabel;
        addChild(label);
        ball.setScaleX(0.6F);
        ball.setScaleY(0.6F);
        // ballWidth is read after the 0.6 scale is applied, so every layout in onActivate uses the
        // shrunk width.
        ballWidth = ball.getWidth();
        // The timer is started in doStageAdded and stopped in doStageRemoved, with timerListener
        // on its ticks.
        timer = new RsTimer(16L, 0);
        // Kind 0 is registered on the stage's screen signals and kind 1 on the timer's ticks.
        stateListener = new HintTimerListener(this, 0);
        timerListener = new HintTimerListener(this, 1);
        tickListener = new TaskCompletionListener(this);
    }

    @Override
    public final boolean isVisibleState() {
        DateWindowChecker checker = getWindowChecker();
        return checker.inRange || checker.inWindow;
    }

    public final DateWindowChecker getWindowChecker() {
        // Goes through the stage content on every call rather than caching, so it reflects the
        // current landscape's sun state.
        return ((HudScreenBase) hud.getStage().content).getLandscapeNest().landscapeContext.sunState;
    }

    public final void positionTooltip() {
        ResourceIds stage = hud.getStage();
        ScalableDisplayObject ball = this.ball;
        // The ball is centre-pivoted, so subtracting half its size gives its top-left corner. For
        // example, a 20 wide, 20 high ball at (40, 30) gives (30, 20).
        Vector2 point = new Vector2(ball.getX() - ball.getWidth() / 2.0F, ball.getY() - ball.getHeight() / 2.0F);
        Vector2 globalPoint = localToGlobal(point, point);
        // The corner goes from this part's space to global space and then into the stage's local
        // space, where the tooltip is placed.
        Vector2 localPoint = stage.globalToLocal(globalPoint, globalPoint);
        float[] components = localPoint.components;
        FloatRect rect = new FloatRect(components[0], components[1], ball.getWidth(), ball.getHeight());
        RsTooltip tooltip = this.tooltip;
        if (tooltip != null) {
            tooltip.updatePosition(rect);
            return;
        }
        // The tooltip must exist when this is called. A null one goes to throwIllegalState.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void refreshState() {
        boolean visible;
        if (!getWindowChecker().inWindow && !getWindowChecker().inRange) {
            visible = false;
        } else {
            visible = true;
        }
        ScalableDisplayObject ballObject = ball;
        ballObject.setVisible(visible);
        if (visible) {
            ballObject.setAlpha(1.0F);
            // The in-range state wins over in-window for alpha, so a ball in both shows at 0.6.
            if (getWindowChecker().inRange) {
                ballObject.setAlpha(0.6F);
            }
        }
        boolean active = getWindowChecker().inWindow;
        TextField label = this.label;
        label.setVisible(active);
        if (getWindowChecker().inWindow) {
            // The remaining millis are shown as a plain number, with no formatting.
            label.setText("" + getWindowChecker().remainingMillis);
        }
        // Label visibility and text change the content's size, so layout is invalidated after
        // every refresh.
        invalidateLayout();
    }

    @Override
    public final void doDispose() {
        motionTracker.detach();
        RsTooltip tooltip = this.tooltip;
        if (tooltip != null) {
            tooltip.dispose();
            this.tooltip = null;
        }
        Signal onChange = getWindowChecker().onChange;
        // Removes the change listener that start added, by building a reference to the same
        // onMonitorChange method.
        ReferenceDispatcher listener = new ReferenceDispatcher(0, this, FootballBallSprite.class, "onMonitorChange", "onMonitorChange()V", 0, 21);
        onChange.remove(listener);
        super.doDispose();
    }

    @Override
    public final void doStageAdded() {
        RsTimer timer = this.timer;
        timer.onTick.addListener(timerListener);
        timer.start();
        refreshState();
        // The hint is only scheduled when the football option has not been seen and all four
        // tutorial and HUD-swipe flags are set.
        if (!GameOptions.Football.INSTANCE.isSeen()) {
            if (AppSettings.tutorialComplete && AppSettings.tutorialInspectorComplete && AppSettings.wasHudSwipedDown && AppSettings.wasHudSwipedUp) {
                int stable = CoreUtils.stable;
                hintDeadline = System.currentTimeMillis() + 1000L;
            }
        }
        // This listener is removed again in doStageRemoved, before the timer is stopped.
        hud.getStage().getScreenSignals().addListener(stateListener);
    }

    @Override
    public final void doStageRemoved() {
        hud.getStage().getScreenSignals().removeListener(stateListener);
        RsTimer timer = this.timer;
        timer.onTick.removeListener(timerListener);
        timer.stop();
    }

    @Override
    public final void onActivate() {
        float scale = hud.getUiContext().getScaleProvider().getScale();
        float margin = 4.0F * scale;
        float ballWidth = this.ballWidth;
        float halfWidth = ballWidth / 2.0F;
        // Worked layout at scale 2 with ballWidth 40: margin 8, half 20, ball centre at (36, 20),
        // label x 64, and size = label width + 56 by 48.
        float ballX = ArrayExtensions.round(scale * 8.0F + halfWidth);
        ScalableDisplayObject ballObject = ball;
        ballObject.setX(ballX);
        ballObject.setY(ArrayExtensions.round(halfWidth));
        float labelX = ArrayExtensions.round(ballObject.getX() + halfWidth + margin);
        TextField label = this.label;
        label.setX(labelX);
        label.setY(ArrayExtensions.round(ballObject.getY() - label.getHeight() / 2.0F));
        setSize(label.getWidth() + (2.0F * margin + ballWidth), ballWidth + margin);
    }

    @Override
    public final void start() {
        // The change listener is added here and removed only in doDispose, so repeated starts
        // without a dispose add it again.
        Signal onChange = getWindowChecker().onChange;
        ReferenceDispatcher listener = new ReferenceDispatcher(0, this, FootballBallSprite.class, "onMonitorChange", "onMonitorChange()V", 0, 22);
        onChange.add(listener);
        refreshState();
    }
}
