/*
 * Builds a column of two buttons, restore view and save, that slides in over the landscape screen
 * while the user pans or zooms and slides out otherwise. The constructor subscribes to locale
 * changes, the touch handler's reset gate and each button's press and state signals, and dispose
 * removes those same subscriptions. updateVisibility decides whether the panel is active; on each
 * change it subscribes or unsubscribes the landscape switch and data mode listeners and moves the
 * container's x through animateToX. restoreView picks a transform by data mode and orientation and
 * applies it to the landscape view.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeTransform;

public final class LandscapeTransformPanel {
    public boolean isActive;
    public int visibleX;
    public int hiddenX;
    public Tween tween;
    public boolean immediate;
    public final LandscapeViewScreen screen;
    public float targetX;
    public final LayoutContainer container;
    public final LabeledButton restoreButton;
    public final LabeledButton saveButton;
    public final ViewStateAction2 panStateHandler;
    public final VisibilityAnimationListener2 tweenListener;

    public LandscapeTransformPanel(LandscapeViewScreen screenController) {
        this.screen = screenController;
        // NaN compares unequal to every value, so the first animateToX call never returns early.
        this.targetX = Float.NaN;
        ScaleProvider scaleProvider = this.getPresenter().requireStage().getScaleProvider();
        TypographyStyles viewport = scaleProvider.getLandscape();
        float scale = scaleProvider.getScale();
        ActionDispatcher localeChange = LocaleManager.sync;
        LandscapeTransformPanel thisObj = this;
        // The handler calls onLocaleChange; dispose removes a handler built the same way, so
        // removal depends on ReceiverInvoker matching by receiver and method, not by identity.
        ReceiverInvoker localeHandler = new ReceiverInvoker(0, thisObj, LandscapeTransformPanel.class, "onLocaleChange", "onLocaleChange()V", 0, 21);
        localeChange.getClass();
        localeChange.addTask(localeHandler);
        this.getPresenter().touchHandler.resetGate.add(new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onPanStateChange", "onPanStateChange(Ljava/lang/Object;)V", 0, 5));
        ColumnLayout layoutParams = new ColumnLayout();
        // Spacing and padding scale with the stage: at scale 2 the buttons sit 8 units apart with
        // 4 units of padding.
        layoutParams.setItemSpacing(4.0f * scale);
        this.container = new LayoutContainer(layoutParams);
        this.restoreButton = new LabeledButton();
        LabeledButton backButton = this.restoreButton;
        backButton.setInteractive(true);
        backButton.validate();
        backButton.getLabel().setStyle(viewport.getFontStyle());
        backButton.setStyleSource(this.screen.getHudReadConflict());
        int resourceId = ResourceIds.base;
        String iconAtlasPath = "undo";
        ScalableDisplayObject eventIcon = MemoryUtils.getInstance().getUiAtlas().createSprite(iconAtlasPath);
        backButton.setAlignment(0);
        float padding = scale * 2.0f;
        backButton.setPadding(padding);
        backButton.setIcon(eventIcon);
        ReceiverFunction backHandler = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onRestoreAction", "onRestoreAction(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 6);
        backButton.pressSignal.add(backHandler);
        ReceiverFunction backStateHandler = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onButtonStateChange", "onButtonStateChange(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 7);
        backButton.stateSignal.add(backStateHandler);
        String str1 = "Restore view";
        backButton.getLabel().setText(Localizer.translate(str1));
        this.container.addChild(backButton);
        this.saveButton = new LabeledButton();
        LabeledButton saveButton1 = this.saveButton;
        saveButton1.setInteractive(true);
        saveButton1.setName("action-button");
        saveButton1.validate();
        saveButton1.getLabel().setStyle(viewport.getFontStyle());
        saveButton1.setStyleSource(this.screen.getHudReadConflict());
        saveButton1.setAlignment(0);
        saveButton1.setPadding(padding);
        ReceiverFunction saveHandler = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onSaveAction", "onSaveAction(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 8);
        saveButton1.pressSignal.add(saveHandler);
        ReceiverFunction saveStateHandler = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onButtonStateChange", "onButtonStateChange(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 9);
        saveButton1.stateSignal.add(saveStateHandler);
        String str2 = "Save";
        saveButton1.getLabel().setText(Localizer.translate(str2));
        this.container.addChild(saveButton1);
        // Sets isActive from the current touch and button state before the panel is first shown.
        this.updateVisibility();
        this.panStateHandler = new ViewStateAction2(this, 1);
        this.tweenListener = new VisibilityAnimationListener2(this, 0);
    }

    public final void dispose() {
        LabeledButton labeledButton = this.restoreButton;
        // Each removal passes a newly built ReceiverFunction naming the same method as the one
        // added in the constructor.
        ReceiverFunction backButton = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onRestoreAction", "onRestoreAction(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 10);
        labeledButton.pressSignal.remove(backButton);
        ReceiverFunction callback = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onButtonStateChange", "onButtonStateChange(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 11);
        labeledButton.stateSignal.remove(callback);
        LabeledButton labeledButton2 = this.saveButton;
        ReceiverFunction saveButton = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onSaveAction", "onSaveAction(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 12);
        labeledButton2.pressSignal.remove(saveButton);
        ReceiverFunction saveButton1 = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onButtonStateChange", "onButtonStateChange(Lrs/lib/mp/gl/ui/RsButton;)V", 0, 13);
        labeledButton2.stateSignal.remove(saveButton1);
        ActionDispatcher localeChange = LocaleManager.sync;
        LandscapeTransformPanel thisObj = this;
        ReceiverInvoker localeHandler = new ReceiverInvoker(0, thisObj, LandscapeTransformPanel.class, "onLocaleChange", "onLocaleChange()V", 0, 22);
        localeChange.getClass();
        localeChange.removeTask(localeHandler);
        this.getPresenter().touchHandler.resetGate.remove(new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onPanStateChange", "onPanStateChange(Ljava/lang/Object;)V", 0, 14));
        // The landscape switch listener is only added while the panel is active, so it is removed
        // only if still present.
        if (this.getPresenter().changeEvent.hasListener(new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 15))) {
            Signal changeEvent = this.getPresenter().changeEvent;
            ReceiverFunction signal = new ReceiverFunction(1, this, LandscapeTransformPanel.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 16);
            changeEvent.getClass();
            changeEvent.remove(signal);
        }
        ActionDispatcher holder = this.getPresenter().onDataModeChange;
        ViewStateAction2 panSignal = this.panStateHandler;
        // panStateHandler likewise sits on onDataModeChange only while active.
        if (holder.hasListener(panSignal)) {
            ActionDispatcher redrawSignal = this.getPresenter().onDataModeChange;
            redrawSignal.getClass();
            redrawSignal.remove(panSignal);
        }
        Tween tween = this.tween;
        // The tween exists only after the first animateToX call.
        if (tween != null) {
            tween.dispose();
        }
    }

    /** The landscape shown in the panel's screen; the locale listener posts to its thread. */
    public final ActionCategories getLandscape() {
        return this.screen.getLandscape();
    }

    public final LandscapePresenter getPresenter() {
        // Looked up through the screen's host on every call, so it follows whatever presenter the
        // host holds at that time.
        return this.screen.host.getPresenter();
    }

    public final void onButtonStateChange(LabeledButton labeledButton) {
        labeledButton.getClass();
        // Only a change into state 1 re-runs updateVisibility, which itself tests for state 2.
        if (labeledButton.getState() == 1) {
            this.updateVisibility();
        }
    }

    public final void restoreView() {
        LandscapeView2 view = this.getPresenter().landscape.getView();
        // Orientation mode is 1 on a portrait stage and 2 otherwise; it selects which stored
        // orientation transform is read.
        int mode = 1;
        if (!this.getPresenter().landscape.requireStage().isPortrait) {
            mode = 2;
        }
        ValueHolder3 holder = new ValueHolder3();
        // The view's default transform, kept for data modes other than manifest and none.
        holder.value = view.defaultTransform;
        // In manifest mode a new transform fits the whole view inside the presenter with no pan,
        // using the smaller of the width and height ratios: a 2000 by 1000 presenter over a 1000
        // by 1000 view gets min(2, 1) = 1.
        if (Intrinsics.areEqual(this.getPresenter().dataMode, "manifest")) {
            LandscapeTransform transform = new LandscapeTransform();
            holder.value = transform;
            transform.scale = Math.min(this.getPresenter().width / this.getPresenter().landscape.getView().getWidth(), this.getPresenter().height / this.getPresenter().landscape.getView().getHeight());
            ((LandscapeTransform) holder.value).getPan().values[0] = 0.0f;
            ((LandscapeTransform) holder.value).getPan().values[1] = 0.0f;
        } else if (Intrinsics.areEqual(this.getPresenter().dataMode, "none")) {
            // In none mode the stored transform for the current orientation is used, falling back
            // to the view's default when none is stored.
            LandscapeTransform transform = this.getPresenter().landscape.requireInfo().getOrientationInfo(mode).getTransform();
            holder.value = transform == null ? view.defaultTransform : transform;
        }
        Object value = holder.value;
        // With no transform nothing is applied, but the touch handler is still reset.
        if (value != null) {
            LandscapeView.applyTransform(view, (LandscapeTransform) value, new DispatchTask2(this, mode, holder, 6), 2);
        }
        this.getPresenter().touchHandler.reset();
    }

    public final void animateToX(float endX) {
        // Repeat calls with the current target do nothing, so an animation in flight is not
        // restarted.
        if (this.targetX == endX) {
            return;
        }
        this.targetX = endX;
        Tween tween = this.tween;
        // The first call builds a 500 ms tween on the container's x and places the container at
        // endX at once, without animating.
        if (tween == null) {
            DisplayObject target = this.container;
            tween = new Tween(target, new ViewPropertyAccessor2("x", 1));
            tween.setDuration(500L);
            this.tween = tween;
            target.setX(endX);
            tween.addListener(this.tweenListener);
            return;
        }
        // Later calls retarget the tween, cancel any run in progress, then start it again.
        tween.setTargetX(endX);
        if (tween.isRunning()) {
            tween.cancel();
        }
        tween.start();
    }

    public final void updateVisibility() {
        LandscapeViewScreen owner = this.screen;
        HudScreenBase host = owner.host;
        boolean panning = this.getPresenter().touchHandler.touchingLandscape;
        LabeledButton save = this.saveButton;
        boolean enabled;
        // Active only while panning, zooming or either button is in state 2, and never under a
        // modal screen or a nonzero view mode.
        // The modal screen is the game screen that the HUD runs over the landscape (pendingSize).
        if (!panning && !this.getPresenter().touchHandler.pinching && this.restoreButton.getState() != 2 && save.getState() != 2
                || host.pendingSize != null || owner.viewMode != 0) {
            enabled = false;
        } else {
            enabled = true;
        }
        // Subscriptions, layout and animation change only when the active flag flips, so repeated
        // calls with unchanged state do nothing.
        if (this.isActive != enabled) {
            this.isActive = enabled;
            owner.requestLayout();
            LandscapePresenter presenter = host.getPresenter();
            ActionDispatcher redrawSignal = presenter.onDataModeChange;
            Signal changeEvent = presenter.changeEvent;
            ViewStateAction2 panSignal = this.panStateHandler;
            LandscapeTransformPanel thisObj = this;
            // While active, the panel follows landscape switches and data mode changes; both are
            // dropped when it deactivates.
            if (enabled) {
                ReceiverFunction listener = new ReceiverFunction(1, thisObj, LandscapeTransformPanel.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 17);
                changeEvent.getClass();
                changeEvent.add(listener);
                redrawSignal.addObserver(panSignal);
            } else {
                ReceiverFunction listener = new ReceiverFunction(1, thisObj, LandscapeTransformPanel.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 18);
                changeEvent.getClass();
                changeEvent.remove(listener);
                redrawSignal.removeObserver(panSignal);
            }
            // Save is hidden in manifest data mode, leaving only restore view.
            save.setVisible(!Intrinsics.areEqual(presenter.dataMode, "manifest"));
            LayoutContainer container = this.container;
            // immediate is a one-shot flag: the next change shows or hides the container at once
            // without sliding, then the flag clears.
            if (this.immediate) {
                this.immediate = false;
                container.setVisible(enabled);
                return;
            }
            // Deactivating slides the container to hiddenX.
            if (!enabled) {
                this.animateToX(this.hiddenX);
                return;
            }
            // Activating slides to visibleX only when the container is attached to a parent.
            if (container.parent != null) {
                this.animateToX(this.visibleX);
            }
        }
    }
}
