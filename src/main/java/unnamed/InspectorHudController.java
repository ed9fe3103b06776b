/*
 * Switches the inspector folder between its phone view and its tablet view, and keeps it in step
 * with the HUD options, the stage size and the location data. Once the folder is added to stage,
 * onAddedToStage registers the listeners and sets the starting state through
 * updateVisibility(true) and updateLayers. unregister removes those listeners again. An animated
 * switch first runs prepareLayout, which fixes the start and target rectangles, a header tween
 * and, on phones, slide tweens for nearby widgets. applyProgress then maps a single progress value
 * onto all of these, and showInspector settles the final state. animateTo and stopAnimation manage
 * the timer and the tick listener, sharing isPrepared, progress and isAnimating with those steps.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.UiOptions;

public final class InspectorHudController implements ActionOwner {
    public final LandscapeViewScreen context;
    public final ScrollableWidget inspectorView;
    public final TemperatureIndicator infoWidget;
    /**
     * Built once in the constructor from the screen and both views; folder holds the same object,
     * so a change made through either name is seen through both.
     */
    public final InspectorFolder panel;
    // The folder and its two views under the names that the screen layouts take.
    public final InspectorFolder folder;
    public final ScrollableWidget inspectorPanel;
    /** The inspector panel under the name the second tablet layout shows and hides it by. */
    public final ScrollableWidget background;
    public final TemperatureIndicator temperatureIndicator;
    /**
     * Taken from the host's location source model by an unchecked cast. It supplies the clock data
     * for updateLayers and the change signal that the location listener is added to.
     */
    public final LandscapeInfoHolder locationSource;

    /**
     * Set by prepareLayout and cleared by showInspector; while it is set, animateTo resumes from
     * the current progress instead of preparing the layout again.
     */
    public boolean isPrepared;
    /**
     * When false, prepareLayout starts the precipitation-chance block lower by the weather block's
     * height plus the scroll offset.
     */
    public boolean hasExtraPadding;
    /**
     * Last value passed to applyProgress; showInspector picks the phone layout when this is above
     * 0.5.
     */
    public float progress;
    public boolean isTransitioning;
    /**
     * Slide tweens for neighbouring widgets. prepareLayout clears them on every call and rebuilds
     * them only on phone screen layouts; applyProgress skips any that are null.
     */
    public PointTween slideLeft;
    public PointTween slideMiddle;
    public PointTween slideRight;
    public PointTween slideBottom;
    /**
     * Guards onAddedToStage so that its registration runs once.
     */
    public boolean wasAdded;

    /**
     * Per-step change; animateTo keeps its absolute value and sets its sign, positive when opening
     * and negative when closing.
     */
    public float stepSize;
    public final EasingCurve frameListener;

    /**
     * Its tick signal carries animationTick, which animateTo adds and stopAnimation removes.
     */
    public final RsTimer animationTimer;
    /**
     * Direction that the current layout was prepared for.
     */
    public boolean openRequested;
    public boolean isAnimating;
    /**
     * Progress and wall-clock time at which the running animation began.
     */
    public float startProgress;
    public long startTime;
    /**
     * Listener kinds: 2 for options, 1 for location, 3 for stage resize, 0 for the inspector
     * motion helper and 4 for the timer tick. Each is added in onAddedToStage or animateTo and
     * removed in unregister or stopAnimation.
     */
    public final AnimationEventHandler optionsListener;
    public final AnimationEventHandler locationListener;
    public final AnimationEventHandler stageListener;
    public final AnimationEventHandler hudListener;
    public final LayoutEventHandler layoutListener;
    public final PostOnEventHandler inspectorListener;
    public final AnimationEventHandler animationTick;

    /**
     * Only builds the folder and the listeners; registration waits for onAddedToStage, which the
     * stage-added handler connected here calls.
     */
    public InspectorHudController(LandscapeViewScreen context, ScrollableWidget inspectorView, TemperatureIndicator infoWidget) {
        this.context = context;
        this.inspectorView = inspectorView;
        this.infoWidget = infoWidget;
        InspectorFolder merged = new InspectorFolder(context, inspectorView, infoWidget);
        this.panel = merged;
        this.folder = merged;
        this.inspectorPanel = inspectorView;
        this.background = inspectorView;
        this.temperatureIndicator = infoWidget;
        this.locationSource = (LandscapeInfoHolder) context.host.locationSource.model;
        // Starting magnitude of the step; animateTo changes only its sign.
        this.stepSize = 0.004f;
        this.frameListener = new EasingCurve(1);
        this.animationTimer = new RsTimer(1L, 0);
        SignalDispatcher afterAddedToStage = merged.getOnAddedToStage();
        ReceiverInvoker addedToStageHandler = new ReceiverInvoker(0, this, InspectorHudController.class, "onAddedToStage", "onAddedToStage()V", 0, 3);
        afterAddedToStage.connect(addedToStageHandler);
        this.optionsListener = new AnimationEventHandler(this, 2);
        this.locationListener = new AnimationEventHandler(this, 1);
        this.stageListener = new AnimationEventHandler(this, 3);
        this.hudListener = new AnimationEventHandler(this, 0);
        this.layoutListener = new LayoutEventHandler(this);
        this.inspectorListener = new PostOnEventHandler();
        this.animationTick = new AnimationEventHandler(this, 4);
    }

    /**
     * Sets the clock widget's date, font and blink flags from the view mode and from whether the
     * location's local time has reached the last update time. Does nothing when the inspector view
     * gives no clock widget.
     */
    public final void updateLayers() {
        ClockWidget panel = this.inspectorView.createLayout();
        if (panel != null) {
            LandscapeInfoHolder source = this.locationSource;
            LandscapeController2 controller = source.controller;
            LocationModel location = source.moment;
            // The time of the last current-weather update (0: none yet).
            long lastUpdate = controller.sunMoonHandler.current.lastUpdate;
            boolean updateReached = false;
            if (lastUpdate != 0L) {
                // The update time is shifted into the location's time zone before it is compared
                // with local time; a zero time skips the comparison and leaves updateReached
                // false.
                long updateTime = Clock2.applyTimeOffset(lastUpdate, location.timeZone);
                if (Clock2.compareDates(location.getLocalTime(), updateTime, true) >= 0) {
                    updateReached = true;
                }
            }
            // View mode 2 turns the date and the special font on whatever the update time is.
            boolean day = this.context.viewMode == 2 || updateReached;
            // Each flag is written and redrawn only when it changes, so repeated calls in the same
            // state do nothing.
            if (panel.showDate != day) {
                panel.showDate = day;
                // A date change redraws only while the widget is on stage, whereas a font change
                // below redraws at once.
                if (panel.getStage() != null) {
                    panel.applyFonts();
                    panel.refreshTime();
                }
            }
            if (panel.useSpecialFont != day) {
                panel.useSpecialFont = day;
                panel.applyFonts();
                panel.refreshTime();
            }
            // Blinking is on only in view mode 0.
            boolean day2 = this.context.viewMode == 0;
            if (panel.blinkEnabled != day2) {
                panel.blinkEnabled = day2;
                panel.updateColumnBlink();
            }
        }
    }

    /**
     * Shows the inspector only when both the HUD option and the inspector option are visible; on
     * phone screen layouts the stage must also be portrait. When immediate is set, it jumps to the
     * final progress instead of animating.
     */
    public final void updateVisibility(boolean immediate) {
        boolean hudVisible = UiOptions.hud.isVisible();
        boolean inspectorVisible = UiOptions.Hud.inspector.isVisible();
        LandscapeViewScreen ctx = this.context;
        boolean stageHeightOk = ctx.requireStage().portrait;
        boolean visible = hudVisible && inspectorVisible;
        InspectorFolder panel = this.panel;
        if (panel.host.host.getScreenLayout() == DeviceType.PHONE) {
            if (!visible || !stageHeightOk) {
                visible = false;
            }
        }
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        // If the layout already matches, there is no layout pass either.
        if (panel.phoneLayout == visible) return;
        // On tablet layouts a non-immediate call leaves phoneLayout unchanged and only asks the
        // screen to lay out again.
        if (immediate || panel.host.host.getScreenLayout() == DeviceType.PHONE) {
            panel.setPhoneLayout(visible);
            if (immediate) {
                // Visible gives progress 1 and hidden gives 0; at 0, applyProgress sets tablet
                // alpha to 1 and phone alpha to 0.
                this.applyProgress(visible ? 1.0f : 0.0f);
            }
        }
        ctx.updateLayout();
    }

    /**
     * Runs once; a second call throws. It disconnects its own stage-added handler and moves the
     * conflict listener to the screen's current read conflict. It then applies visibility
     * immediately, registers the listeners that unregister removes, refreshes the clock and logs
     * two analytics events.
     */
    public final void onAddedToStage() {
        if (this.wasAdded) {
            Preconditions2.throwIllegalState("Added twice");
            return;
        }
        SignalDispatcher afterAddedToStage = this.panel.getOnAddedToStage();
        ReceiverInvoker addedToStageHandler = new ReceiverInvoker(0, this, InspectorHudController.class, "onAddedToStage", "onAddedToStage()V", 0, 4);
        afterAddedToStage.disconnect(addedToStageHandler);
        this.wasAdded = true;

        InspectorFolder panel = this.panel;
        LandscapeViewScreen ctx = this.context;
        PooledBuffer conflict = ctx.getHudReadConflict();
        ReadConflictListener conflictListener = panel.conflictListener;
        // The listener moves only when the conflict buffer has changed: it is removed from the old
        // buffer's signal, if there is one, then added to the new one's. The skin state refreshes
        // only while the folder is on stage.
        if (!Checks.equalsNullSafe(panel.scrollInfo, conflict)) {
            PooledBuffer previousConflict = panel.scrollInfo;
            if (previousConflict != null) {
                Signal previousSignal = (Signal) previousConflict.storage;
                if (previousSignal != null) {
                    previousSignal.removeListener(conflictListener);
                }
            }
            panel.scrollInfo = conflict;
            Signal conflictSignal = (Signal) conflict.storage;
            if (conflictSignal != null) {
                conflictSignal.addListener(conflictListener);
            }
            if (panel.getStage() != null) {
                panel.updateSkinState();
            }
        }
        // Immediate, so progress jumps to 0 or 1 and no animation runs at attach time.
        this.updateVisibility(true);
        panel.hoverSignal.addListener(this.layoutListener);
        YoModel.INSTANCE.getOptions().optionsSignal.addListener(this.optionsListener);
        ctx.requireStage().onResize.addListener(this.stageListener);
        LandscapeInfoHolder source = this.locationSource;
        source.changeSignal.addListener(this.locationListener);
        ScrollableWidget inspectorView = this.inspectorView;
        inspectorView.motionSignal.addListener(this.inspectorListener);
        inspectorView.motionHelper.signal.addListener(this.hudListener);
        this.updateLayers();

        // Each event is logged only when an analytics instance exists; "open" records the
        // phoneLayout that updateVisibility has just set.
        HashMap params = new HashMap();
        params.put("open", FlowBuilder.boolToString(panel.phoneLayout));
        RsFirebaseAnalytics firebaseAnalytics0 = AnalyticsHolder.analytics;
        if (firebaseAnalytics0 != null) {
            firebaseAnalytics0.logEvent2("inspector_open", params);
        }

        params = new HashMap();
        params.put("swiped", FlowBuilder.boolToString(UiOptions.Hud.inspector.isPageChanged()));
        RsFirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        // With no analytics instance the method returns here, which is also its end.
        if (firebaseAnalytics == null) {
            return;
        }
        firebaseAnalytics.logEvent2("inspector_swiped", params);
    }

    /**
     * onAddedToStage under the name that its stage-added handler (ReceiverInvoker kinds 3 and 4)
     * calls.
     */
    public final void attach() {
        onAddedToStage();
    }

    public final void dispose() {
        unregister();
    }

    /**
     * Stops any running animation first, so the timer's tick listener goes too. It then removes
     * each listener added in onAddedToStage and disposes the folder.
     */
    public final void unregister() {
        if (this.isAnimating) {
            this.stopAnimation();
        }
        this.locationSource.changeSignal.removeListener(this.locationListener);
        YoModel.INSTANCE.getOptions().optionsSignal.removeListener(this.optionsListener);
        this.context.requireStage().onResize.removeListener(this.stageListener);
        InspectorFolder panel = this.panel;
        panel.hoverSignal.removeListener(this.layoutListener);
        // The motion listener is removed in every mode, as onAddedToStage always adds it.
        this.inspectorView.motionHelper.signal.removeListener(this.hudListener);
        this.inspectorView.motionSignal.removeListener(this.inspectorListener);
        panel.dispose();
    }

    /**
     * Finishes a transition. It clears isPrepared and picks the final layout from progress, so 0.6
     * selects the phone layout and 0.5 does not. If prepareLayout moved the header, it returns it
     * to the view it came from. It then shows one view at full alpha and hides the other.
     */
    public final void showInspector() {
        this.isPrepared = false;
        InspectorFolder panel = this.panel;
        boolean phoneLayout = this.progress > 0.5f;
        panel.setPhoneLayout(phoneLayout);

        ScrollableWidget view = panel.phoneView;
        TemperatureIndicator tablet = panel.tabletView;
        // A non-null tweenData means prepareLayout moved the header into the folder. The header
        // goes back at 0,0 in its previous parent, the tablet text it stood in for is shown again,
        // and previousView must be set by this point.
        if (panel.tweenData != null) {
            DisplayObject skin = view.createHeader();
            DisplayObject text = tablet.getText();
            text.setVisible(true);
            skin.setX(0.0f);
            skin.setY(0.0f);

            SizedControl column = panel.previousView;
            if (column == null) {
                Preconditions2.throwIllegalState("Required value was null.");
                return;
            }
            column.addChild(skin);
            column.invalidate();
            column.relayout();
        }
        view.setInteractive(true);
        view.invalidate();
        view.relayout();
        if (panel.phoneLayout) {
            view.setAlpha(1.0f);
            tablet.setVisible(false);
        } else {
            tablet.setAlpha(1.0f);
            view.setVisible(false);
        }
        // Mode 1 marks the settled state; prepareLayout sets 2 for the duration of a transition.
        panel.layoutMode = 1;
    }

    /**
     * Maps one progress value onto every part of the transition. The phone view fades in only over
     * the last sixteenth, so 0.96875 gives alpha 0.5. The tablet view fades out over the first
     * eighth, so 0.0625 gives 0.5. The skin rectangle and the header tween run over the whole
     * range, reversed when phoneLayout is already true, so 0.25 feeds them 0.75.
     */
    public final void applyProgress(float value) {
        this.progress = value;
        float t;
        InspectorFolder panel = this.panel;

        FloatInterpolator phoneAlpha = panel.phoneAlpha;
        t = Math.max(0.0f, (value - 0.9375f) * 1.0f / 0.0625f);
        phoneAlpha.setValue(t);
        FloatInterpolator tabletAlpha = panel.tabletAlpha;
        t = Math.min(1.0f, Math.max(0.0f, (-value + 0.125f) * 1.0f / 0.125f));
        tabletAlpha.setValue(t);

        LayoutInfo transition = panel.layoutInfo;
        if (transition == null) {
            // The rectangle transition must exist before any progress is applied.
            AppUtilsKt.throwUninitialized("skinRectangleTransition");
            throw null;
        }
        float progress = panel.phoneLayout ? 1.0f - value : value;
        transition.xInterpolator.interpolate(progress);
        transition.yInterpolator.interpolate(progress);
        transition.widthInterpolator.interpolate(progress);
        transition.heightInterpolator.interpolate(progress);

        PointTween tweenData = panel.tweenData;
        if (tweenData != null) {
            tweenData.setValue(panel.phoneLayout ? 1.0f - value : value);
        }
        // The slide tweens stay at 0 up to 0.2 and reach 1 at 0.7; for example, 0.45 gives 0.5.
        t = (float) Math.min(1.0, Math.max(0.0, (value - 0.2) * 2.0));
        PointTween slideLeft = this.slideLeft;
        if (slideLeft != null) {
            slideLeft.setValue(t);
        }
        PointTween slideMiddle = this.slideMiddle;
        if (slideMiddle != null) {
            slideMiddle.setValue(t);
        }
        PointTween slideRight = this.slideRight;
        if (slideRight != null) {
            slideRight.setValue(t);
        }
        PointTween slideBottom = this.slideBottom;
        if (slideBottom != null) {
            slideBottom.setValue(t);
        }
    }

    /**
     * Records the start and target of a transition before any progress is applied; openRequested
     * chooses the phone view or the tablet view as the target.
     */
    public final void prepareLayout(boolean openRequested) {
        this.isPrepared = true;
        this.openRequested = openRequested;
        // Slide tweens from an earlier preparation are dropped; only the phone-only block at the
        // end builds new ones.
        this.slideBottom = null;
        this.slideRight = null;
        this.slideMiddle = null;
        this.slideLeft = null;

        InspectorFolder panel = this.panel;
        TemperatureIndicator tablet = panel.tabletView;
        LandscapeViewScreen locationHolder = panel.host;
        ScrollableWidget phoneView = panel.phoneView;
        // The phone view takes no input until showInspector makes it interactive again.
        phoneView.setInteractive(false);

        if (openRequested) {
            panel.layoutMode = 2;
            if (phoneView.parent != panel) {
                panel.addChild(phoneView);
            }
            phoneView.setVisible(true);

            int padding;
            int width;

            // Phone layouts fill the folder width minus padding on both sides; other layouts keep
            // the view's own width and right-align it. With folder width 400, padding 16 and view
            // width 300, that gives x 84, while a phone gives width 368 at x 16.
            if (locationHolder.host.getScreenLayout() == DeviceType.PHONE) {
                width = (int) panel.width - panel.padding * 2;
                padding = panel.padding;
                phoneView.relayout();
            } else {
                phoneView.relayout();
                width = (int) phoneView.width;
                padding = (int) (panel.width - ((float) width) - (float) panel.padding);
            }
            float x = (float) padding;
            float y = 0.0f;
            phoneView.setX(x);
            phoneView.setWidth((float) width);
            phoneView.relayout();
            // Height is read only after relayout at the width just set.
            int height = (int) phoneView.height;

            LayoutInfo transition = panel.layoutInfo;
            if (transition == null) {
                AppUtilsKt.throwUninitialized("skinRectangleTransition");
                throw null;
            }
            float xStart = panel.getSkin().getX();
            float yStart = panel.getSkin().getY();
            // The width and height tweens start from the skin's width and height fields as read
            // here.
            float wStart = panel.getSkin().width;
            float hStart = panel.getSkin().height;
            // The interpolators start from the folder skin's current rectangle and end at the
            // phone view's target rectangle.
            transition.xInterpolator.setCurrentValue(xStart);
            transition.yInterpolator.setCurrentValue(yStart);
            transition.widthInterpolator.setCurrentValue(wStart);
            transition.heightInterpolator.setCurrentValue(hStart);
            transition.xInterpolator.setTargetValue(x);
            transition.yInterpolator.setTargetValue(y);
            transition.widthInterpolator.setTargetValue((float) width);
            transition.heightInterpolator.setTargetValue((float) height);

            DisplayObject skinRef = phoneView.createHeader();
            DisplayObject textRef = tablet.getText();
            // When the motion helper has children, no header tween is made and tweenData is
            // cleared.
            if (phoneView.motionHelper.getChildCount() > 0) {
                panel.tweenData = null;
            } else {
                // The header's home position in folder space is found before the header leaves its
                // parent, because the conversion goes through that parent.
                Vector2 scratchPoint = new Vector2(0.0f, 0.0f);
                skinRef.localToGlobal(scratchPoint, scratchPoint);
                panel.globalToLocal(scratchPoint, scratchPoint);
                float endX = scratchPoint.components[0];
                float endY = scratchPoint.components[1];

                // The old parent is kept in previousView so that showInspector can put the header
                // back.
                SizedControl oldParent = (SizedControl) skinRef.parent;
                oldParent.removeChild(skinRef);
                panel.previousView = oldParent;
                panel.addChild(skinRef);

                // The same point is reused: it is reset to the origin, then mapped from the tablet
                // text into folder space, so the header starts where the text is.
                scratchPoint.components[0] = 0.0f;
                scratchPoint.components[1] = 0.0f;
                textRef.localToGlobal(scratchPoint, scratchPoint);
                panel.globalToLocal(scratchPoint, scratchPoint);
                skinRef.setX(scratchPoint.components[0]);
                skinRef.setY(scratchPoint.components[1]);

                PointTween tweenData = panel.tweenData;
                if (tweenData == null) {
                    tweenData = new PointTween(skinRef.getXWrapper(), skinRef.getYWrapper());
                    panel.tweenData = tweenData;
                }
                tweenData.setStart(skinRef.getX(), skinRef.getY());
                tweenData.setEnd(endX, endY);
                // The text is hidden while the header stands in its place.
                textRef.setVisible(false);
            }
            // The phone view starts transparent, and applyProgress fades it in.
            phoneView.setAlpha(0.0f);
            panel.invalidate();
        } else {
            // Closing targets the tablet view, right-aligned at the folder width minus the tablet
            // width and padding, cut to a whole number.
            panel.layoutMode = 2;
            if (tablet.parent != panel) {
                panel.addChild(tablet);
            }
            tablet.setVisible(true);
            tablet.relayout();

            int width = (int) tablet.width;
            int height = (int) tablet.height;
            float x = (float) ((int) (panel.width - tablet.width - (float) panel.padding));
            float y = 0.0f;
            tablet.setX(x);
            tablet.setY(y);

            LayoutInfo transition = panel.layoutInfo;
            if (transition == null) {
                AppUtilsKt.throwUninitialized("skinRectangleTransition");
                throw null;
            }
            float xStart = panel.getSkin().getX();
            float yStart = panel.getSkin().getY();
            float wStart = panel.getSkin().width;
            float hStart = panel.getSkin().height;
            transition.xInterpolator.setCurrentValue(xStart);
            transition.yInterpolator.setCurrentValue(yStart);
            transition.widthInterpolator.setCurrentValue(wStart);
            transition.heightInterpolator.setCurrentValue(hStart);
            transition.xInterpolator.setTargetValue(x);
            transition.yInterpolator.setTargetValue(y);
            transition.widthInterpolator.setTargetValue((float) width);
            transition.heightInterpolator.setTargetValue((float) height);

            // Here the header tween runs the other way, from the header's current spot in folder
            // space to the tablet text's position.
            if (phoneView.motionHelper.getChildCount() > 0) {
                panel.tweenData = null;
            } else {
                DisplayObject skin = phoneView.createHeader();
                DisplayObject text = tablet.getText();
                text.setVisible(false);
                Vector2 point = new Vector2(0.0f, 0.0f);
                skin.localToGlobal(point, point);
                panel.globalToLocal(point, point);
                skin.setX(point.components[0]);
                skin.setY(point.components[1]);

                SizedControl oldParent = (SizedControl) skin.parent;
                oldParent.removeChild(skin);
                panel.previousView = oldParent;
                panel.addChild(skin);

                point.components[0] = 0.0f;
                point.components[1] = 0.0f;
                text.localToGlobal(point, point);
                panel.globalToLocal(point, point);
                PointTween tweenData = panel.tweenData;
                if (tweenData == null) {
                    tweenData = new PointTween(skin.getXWrapper(), skin.getYWrapper());
                    panel.tweenData = tweenData;
                }
                tweenData.setStart(skin.getX(), skin.getY());
                tweenData.setEnd(point.components[0], point.components[1]);
            }
            // The phone view starts fully shown and the tablet transparent, the reverse of the
            // opening branch.
            phoneView.setVisible(true);
            phoneView.setAlpha(1.0f);
            tablet.setAlpha(0.0f);
            panel.invalidate();
        }

        // Slide tweens are built only on phone screen layouts; they use the stage scale for fixed
        // gaps and add the screen's scroll offset to each vertical position.
        float scale = panel.requireStage().getScaleProvider().getScale();
        LandscapeViewScreen ctx = this.context;
        float scroll = ctx.scrollOffset;
        if (locationHolder.host.getScreenLayout() == DeviceType.PHONE) {
            TimeIndicatorWidget headerTime = ctx.getTimeIndicatorController().getView();
            PointTween slideHeader = new PointTween(headerTime.getXWrapper(), headerTime.getYWrapper());
            slideHeader.setStart(headerTime.getX(), headerTime.getY());
            // The time indicator ends off the left edge by its width plus 30 scaled units.
            slideHeader.setEnd(-headerTime.width - 30.0f * scale, headerTime.getY());
            this.slideLeft = slideHeader;

            DisplayObject liveButton = ctx.getLiveButtonController().button;
            PointTween slideButton = new PointTween(liveButton.getXWrapper(), liveButton.getYWrapper());
            float startY = headerTime.getY() + headerTime.height + scroll;
            // In right-to-left locales the live button starts below the folder top plus the info
            // widget's height and 15 scaled units, rather than below the time indicator.
            if (LocaleManager.rtl) {
                startY = panel.getY() + this.infoWidget.height + scroll + scale * 15.0f;
            }
            slideButton.setStart(liveButton.getX(), startY + 0.0f);
            slideButton.setEnd(liveButton.getX(), panel.getY() + phoneView.height + scroll + 0.0f);
            this.slideMiddle = slideButton;

            SizedControl weatherBlock = ctx.getContentContainer();
            PointTween slideWeather = new PointTween(weatherBlock.getXWrapper(), weatherBlock.getYWrapper());
            slideWeather.setStart(weatherBlock.getX(), panel.getY() + tablet.height + scroll + 0.0f);
            slideWeather.setEnd(weatherBlock.getX(), panel.getY() + phoneView.height + scroll + 0.0f);
            this.slideRight = slideWeather;

            float extraOffset = 0.0f;
            // Without extra padding the chance block starts lower by the weather block's height
            // plus the scroll offset; in every case it ends that far below the phone view's
            // bottom.
            if (!this.hasExtraPadding) {
                extraOffset = weatherBlock.height + scroll + 0.0f;
            }
            float endOffset = weatherBlock.height + scroll + 0.0f;
            DisplayObject chanceBlock = (DisplayObject) ctx.getPrecipitationChanceController().view;
            PointTween slideChance = new PointTween(chanceBlock.getXWrapper(), chanceBlock.getYWrapper());
            slideChance.setStart(chanceBlock.getX(), panel.getY() + tablet.height + scroll + extraOffset);
            slideChance.setEnd(chanceBlock.getX(), panel.getY() + phoneView.height + scroll + endOffset);
            this.slideBottom = slideChance;
        }
    }

    /**
     * Starts or redirects the transition. The sign of stepSize is set before the running check, so
     * a call during an animation only flips its direction. A new run prepares the layout and
     * starts at 0 when opening or 1 when closing; an already prepared run resumes from the current
     * progress.
     */
    public final void animateTo(boolean toOpen) {
        int frames = 1;
        float baseProgress;
        int count = toOpen ? frames : -frames;
        this.stepSize = count * Math.abs(this.stepSize);

        if (this.isAnimating) return;

        this.isAnimating = true;
        if (!this.isPrepared) {
            this.prepareLayout(toOpen);
            baseProgress = toOpen ? 0.0f : 1.0f;
        } else {
            baseProgress = this.progress;
        }
        this.startProgress = baseProgress;

        RsTimer timer = this.animationTimer;
        // The tick listener is added once per run, and stopAnimation removes it.
        timer.tickSignal.addListener(this.animationTick);
        int clockMarker = NumberFormats.ZERO;
        this.startTime = System.currentTimeMillis();
        timer.start();
    }

    /**
     * Does nothing when no animation is running; otherwise it stops the timer and removes the tick
     * listener.
     */
    public final void stopAnimation() {
        if (!this.isAnimating) {
            return;
        }
        RsTimer timer = this.animationTimer;
        timer.stop();
        timer.tickSignal.removeListener(this.animationTick);
        this.isAnimating = false;
    }
    /**
     * ActionOwner: a DeferredAction posted by the options listener (AnimationEventHandler case 2)
     * brings the layout in line with the HUD and inspector options, as updateVisibility does.
     */
    @Override
    public final void update(boolean force) {
        updateVisibility(force);
    }

    @Override
    public final void reset() {
        // A non-immediate visibility pass, so tablet layouts keep phoneLayout as it is and only
        // lay out again.
        updateVisibility(false);
    }
}
