/*
 * Builds and lays out a header bar: an up button on the leading edge, a row of trailing buttons (a
 * hidden warning button and a "more" menu button), and a content control filling the space between
 * them. onModeChanged swaps that content whenever the model's renderMode differs from the mode
 * last applied, and updateUpButton shows the up button in landscape editing or during an active
 * landscape touch. doStageAdded first syncs the mode and then subscribes to the model's redraw
 * signal and the touch controller's pan gate, and doStageRemoved unsubscribes from both.
 * onActivate places every child, mirroring horizontally when LocaleManager.rtl is set.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.window.edit.EditLandscapeController;

public final class HeaderPanel extends SizedControl {
    /**
     * Vertical shift for the children: onActivate subtracts it from the height to get the content
     * band and adds it back when centering each child.
     */
    public float yOffset;
    /**
     * Control between the up button and the trailing buttons; only setContentChild replaces it,
     * and refreshContent expects it to be a LabeledButton.
     */
    public SizedControl currentContent;
    /**
     * Horizontal start of the up button: floored and measured from the left in left-to-right
     * layouts, measured back from the right edge in right-to-left ones.
     */
    public float scrollOffset;
    /**
     * Optional backdrop that onActivate stretches over the whole panel; setContentChild inserts
     * new content just above it.
     */
    public HighlightableItem background;
    /** Padding around the header's content, which the Header skin (SkinApplier case 6) sets. */
    public float contentPadding;
    public final LandscapeViewScreen holder;
    public final String name;
    /**
     * Render mode last applied by onModeChanged, which does nothing while it equals the model's
     * renderMode.
     */
    public ViewMode mode;
    public final UpButton transparentButton;
    public final LabeledButton moreButton;
    /**
     * Leading button that onActivate positions and doSetInteractive toggles; the constructor and
     * onModeChanged both set it to transparentButton.
     */
    public UpButton activeButton;
    /** The header's item list, whose current item takes a chosen index. */
    public final HeaderItemList list = new HeaderItemList();
    /**
     * Warning first, more button second; onActivate walks this from the end, so the more button
     * takes the outer edge and a visible warning button sits just inside it.
     */
    public final LabeledButton[] buttons;
    public final HeaderLocationButton headerContent;
    /**
     * Holds the more button's press handler and added-to-stage task, with counts pointing back at
     * this panel; doDispose marks it closed.
     */
    public final EditorSession listeners;

    public HeaderPanel(final LandscapeViewScreen screen) {
        super();
        HudScreenBase hudScreen = screen.owner;
        holder = screen;
        name = "Header";
        mode = ViewMode.REGULAR;
        allowHit = false;
        // Trailing button width is 48 units times the UI scale, or 70 units on large-control
        // devices, truncated to int: at scale 2 that is 96 or 140.
        float settings = screen.requireStage().getUiManager().getScale();
        int dpi = (int) (48.0F * settings);
        if (DeviceQuirks.largeControls) {
            dpi = (int) (70.0F * settings);
        }
        UpButton transparent = new UpButton(hudScreen);
        transparent.setName("RsButtonTransparent");
        transparent.initControl();
        transparent.rtlDelegate.setValue(LabeledButton.PROPERTY_DESCRIPTORS[6], Boolean.valueOf(LocaleManager.rtl));
        transparent.setPadding(settings * 8);
        // The up button starts hidden; updateUpButton sets the same property later.
        transparent.upVisibleDelegate.setValue(LabeledButton.PROPERTY_DESCRIPTORS[5], Boolean.valueOf(false));
        this.addChild(transparent);
        this.transparentButton = transparent;
        LabeledButton labeled = new LabeledButton();
        labeled.setName("RsButtonTransparent");
        this.addChild(labeled);
        this.moreButton = labeled;
        // The warning button is reachable only through the buttons array and starts hidden, so
        // onActivate skips it until something makes it visible.
        WarningButton warning = new WarningButton(hudScreen);
        warning.transparentBackground = true;
        warning.setVisible(false);
        this.addChild(warning);
        this.activeButton = this.transparentButton;
        ArrayList<LabeledButton> bs = new ArrayList<>();
        bs.add(warning);
        bs.add(labeled);
        this.buttons = bs.toArray(new LabeledButton[0]);
        // Default content, used when the render mode's ordinal is 0.
        this.headerContent = new HeaderLocationButton(this);
        this.setContentChild(headerContent);
        EditorSession session = new EditorSession();
        session.counts = this;
        session.flags = new ActionTask3(session, 1);
        session.holder = new ClickHandler(session, 1);
        this.listeners = session;
        float scale = hudScreen.getScreen().requireStage().getUiManager().getScale();
        TickerDialogHost atlas = MemoryUtils.getInstance().getUiAtlas();
        // An app mode of 2 hides the more button here; onModeChanged later sets its visibility
        // from the render mode again.
        if (hudScreen.app.mode == 2) {
            labeled.setVisible(false);
        }
        float padding = 14.0F * scale;
        labeled.setPaddingLeft(padding);
        labeled.setPaddingRight(padding);
        labeled.setWidth(dpi);
        labeled.setIcon(new ScalableDisplayObject(atlas.requireItem("ic_more_vert_white_24dp"), false));
        labeled.setAlphaStyle("alpha");
        // The session's handlers, created above, are attached to the more button here.
        ClickHandler pressListener = (ClickHandler) listeners.holder;
        labeled.pressSignal.add(pressListener);
        labeled.getOnAddedToStage().addListener((ActionTask3) listeners.flags);
        this.setInteractive(true);
    }

    public final EditLandscapeController getEditLandscapeController() {
        return this.getModel().getEditLandscapeController();
    }

    public final YoWindowApp getModel() {
        return this.holder.owner.app;
    }

    /**
     * Must run on the main thread, which checkThread verifies. Throws NullPointerException when
     * there is no content and ClassCastException when the content isn't a LabeledButton; otherwise
     * the content is handed to a DispatchingThunk posted to the thread controller rather than
     * handled inline.
     */
    public final void refreshContent() {
        EngineLocator.main().checkThread();
        this.updateUpButton();
        SizedControl currentContent = this.currentContent;
        currentContent.getClass();
        LabeledButton content = (LabeledButton) currentContent;
        getThreadController().post(new DispatchingThunk(18, this, content));
    }

    public final void onModeChanged() {
        if (this.mode == this.getModel().renderMode) {
            return;
        }
        ViewMode previous = this.mode;
        // Leaving landscape editing drops the title-change subscription, and the connect below
        // subscribes again only on entry, so the subscription follows the mode.
        if (previous == ViewMode.EDIT_LANDSCAPE) {
            SignalDispatcher titleChange = this.getEditLandscapeController().getOnTitleChange();
            ReferenceDispatcher listener = new ReferenceDispatcher(0, this, HeaderPanel.class, "onEditLandscapeTitleChange", "onEditLandscapeTitleChange()V", 0, 29);
            titleChange.disconnect(listener);
        }
        if (this.getModel().renderMode == ViewMode.EDIT_LANDSCAPE) {
            SignalDispatcher titleChange = this.getEditLandscapeController().getOnTitleChange();
            ReferenceDispatcher listener = new ReferenceDispatcher(0, this, HeaderPanel.class, "onEditLandscapeTitleChange", "onEditLandscapeTitleChange()V", 0, 29);
            titleChange.connect(listener);
        }
        // The mode is stored before the content is built, so an unexpected ordinal throws with the
        // new mode already recorded.
        this.mode = this.getModel().renderMode;
        final int ordinal = this.getModel().renderMode.ordinal();
        SizedControl refreshContent;
        if (ordinal != 0) {
            if (ordinal != 1) {
                ThrowHelpers.throwNoWhenBranch();
                return;
            }
            // Ordinal 1 builds a fresh, non-interactive title button each time, showing the
            // controller's glTitle or "?" when it is null.
            LabeledButton titleButton = new LabeledButton();
            refreshContent = titleButton;
            refreshContent.setName("RsButtonTransparent");
            refreshContent.setInteractive(false);
            refreshContent.initControl();
            titleButton.labelAlign = 0;
            TextField label = titleButton.ensureLabel();
            String glTitle = this.getEditLandscapeController().getGlTitle();
            label.setText(glTitle == null ? "?" : glTitle);
        } else {
            refreshContent = this.headerContent;
        }
        this.setContentChild(refreshContent);
        // The more button shows only in REGULAR mode, overriding any earlier visibility.
        boolean showMoreButton = this.getModel().renderMode == ViewMode.REGULAR;
        SizedControl moreButton = this.moreButton;
        moreButton.setVisible(showMoreButton);
        moreButton.validate();
        this.updateUpButton();
        this.activeButton = this.transparentButton;
    }

    /**
     * Passing null just removes the old content. The insertion index is computed before the old
     * content is removed, and invalidate then schedules a new layout pass.
     */
    public final void setContentChild(SizedControl sizedControl) {
        // the content goes right above the background, or first if there is none
        int i = CollectionUtils.indexOf(this.getChildren(), background);
        if (i != -1) {
            i++;
        } else {
            i = 0;
        }
        SizedControl currentContent = this.currentContent;
        if (currentContent != null) {
            this.removeChild(currentContent);
        }
        this.currentContent = sizedControl;
        if (sizedControl != null) {
            this.addChildAt(sizedControl, i);
        }
        this.invalidate();
    }

    /**
     * Example: outside landscape editing the button still shows whenever landscapeTouchActive is
     * true; in EDIT_LANDSCAPE it also shows when the controller's getShowUpButton is true.
     */
    public final void updateUpButton() {
        boolean showUpButton = this.getModel().renderMode == ViewMode.EDIT_LANDSCAPE && getEditLandscapeController().getShowUpButton()
                || this.holder.owner.getLandscapeNest().touchController.landscapeTouchActive;
        transparentButton.upVisibleDelegate.setValue(LabeledButton.PROPERTY_DESCRIPTORS[5], showUpButton);
    }

    @Override
    public final void doDispose() {
        // Marks the session closed, then stops a running highlight on the more button's default
        // skin, which must be a HighlightableItem, but only while that button is on a stage.
        EditorSession gl1 = this.listeners;
        gl1.closed = true;
        LabeledButton button = ((HeaderPanel) gl1.counts).moreButton;
        if (button.getStage() != null) {
            DisplayObject skin = button.getDefaultSkin();
            skin.getClass();
            HighlightableItem item = (HighlightableItem) skin;
            if (item.highlighting) {
                try {
                    item.stopHighlight();
                } catch (Exception e) {
                    String message = StringMargins.trimMarginIndent("\n                        Unexpected crash, cause...\n                        "
                            + MpLoggerKt.formatStackTrace(e) + "\n                        ");
                    // With asserts enabled the formatted stack trace is raised as
                    // IllegalStateException and super.doDispose is not reached; otherwise it is
                    // logged as severe and disposal continues.
                    if (AnalyticsAsserts.assertsEnabled) {
                        ThrowHelpers.throwIllegalState(message);
                        return;
                    }
                    MpLoggerKt.severe(message);
                }
            }
        }
        super.doDispose();
    }

    @Override
    public final void doSetInteractive(boolean z) {
        // Applies the flag to the panel, the active leading button and every trailing button,
        // hidden ones included.
        this.setInteractive(z);
        DisplayObject button = activeButton;
        if (button != null) {
            button.setInteractive(z);
        }
        for (LabeledButton item : this.buttons) {
            item.setInteractive(z);
        }
    }

    @Override
    public final void doStageAdded() {
        // onModeChanged runs before the subscriptions, so the content matches the current render
        // mode as soon as the panel is on stage.
        this.onModeChanged();
        SignalDispatcher j = this.getModel().redrawSignal;
        ReferenceDispatcher listener = new ReferenceDispatcher(0, this, HeaderPanel.class, "onWindowModeChange", "onWindowModeChange()V", 0, 27);
        j.connect(listener);
        this.holder.owner.getLandscapeNest().touchController.transformGate
                .connect(new ReferenceAdapter(1, this, HeaderPanel.class, "onPanStateChange", "onPanStateChange(Ljava/lang/Object;)V", 0, 19));
        super.doStageAdded();
    }

    @Override
    public final void doStageRemoved() {
        SignalDispatcher j = this.holder.owner.app.redrawSignal;
        ReferenceDispatcher listener = new ReferenceDispatcher(0, this, HeaderPanel.class, "onWindowModeChange", "onWindowModeChange()V", 0, 28);
        j.disconnect(listener);
        this.holder.owner.getLandscapeNest().touchController.transformGate
                .disconnect(new ReferenceAdapter(1, this, HeaderPanel.class, "onPanStateChange", "onPanStateChange(Ljava/lang/Object;)V", 0, 20));
        super.doStageRemoved();
    }

    // SizedControl's layout pass (validate -> activate -> onActivate).
    @Override
    public final void onActivate() {
        // Layout is skipped until the panel has a stage and a non-zero width.
        Stage stage = getStage();
        if (stage != null && width != 0.0F) {
            // Example: height 56 and yOffset 8 give a band of 48; a 40-high button then gets y =
            // floor(24 - 20 + 8) = 12.
            float contentHeight = height - yOffset;
            boolean rtl = LocaleManager.rtl;
            float scale = stage.getUiManager().getScale();
            HighlightableItem background = this.background;
            if (background != null) {
                background.setX(0.0F);
                background.setY(0.0F);
                background.setSize(width, height);
            }
            // direction is +1 left-to-right and -1 right-to-left; it turns widths into signed
            // steps along the row.
            float direction;
            if (rtl) {
                direction = -1.0F;
            } else {
                direction = 1.0F;
            }
            // left edge of the content, after the up button
            int left = (int) (rtl ? width - scrollOffset : (float) Math.floor(scrollOffset));
            UpButton button = activeButton;
            if (button != null && button.isVisible()) {
                button.validate();
                button.setHeight(contentHeight);
                button.setX(left);
                float offset = yOffset;
                button.setY((float) Math.floor(contentHeight / 2.0F - button.height / 2.0F + offset));
                left += (int) (button.width * direction);
            }
            // right edge of the content; buttons are laid out from the far side inwards
            int right = (rtl ? (Number) Integer.valueOf(0) : Float.valueOf(width)).intValue();
            // The gap is scale times 0, so it is 0 and adjacent buttons touch.
            int gap = (int) (scale * 0.0F);
            LabeledButton[] items = buttons;
            int length = items.length;
            for (int i = 0; i < length; i++) {
                // Example left-to-right with width 400 and two visible 48-wide buttons: the more
                // button lands at x 352, the warning button at 304, and right ends at 304.
                LabeledButton item = items[length - 1 - i];
                if (item.isVisible()) {
                    // Round button styles keep their own height; all others stretch to the band
                    // height.
                    if (!Intrinsics.areEqual(item.getStyleName(), "round-button") && !Intrinsics.areEqual(item.getStyleName(), "transparent-round-button")) {
                        item.setHeight(contentHeight);
                    }
                    item.validate();
                    if (!rtl) {
                        right -= (int) item.width;
                    }
                    item.setX(right);
                    if (rtl) {
                        right += (int) item.width;
                    }
                    right -= (int) (gap * direction);
                    float offset = yOffset;
                    item.setY((float) Math.floor(contentHeight / 2.0F - item.height / 2.0F + offset));
                }
            }
            SizedControl content = currentContent;
            if (content != null) {
                content.validate();
                // Example: scrollOffset 0, a 48-wide up button and right at 352 give content x 48
                // and width 304; right-to-left, the content starts at right instead.
                content.setX(rtl ? right : left);
                content.setWidth(Math.abs(right - left));
                content.setHeight(contentHeight);
                // Validated again after sizing, so the height used for centering below reflects
                // the new size.
                content.validate();
                content.setY((float) Math.floor(contentHeight / 2.0F + yOffset - content.height / 2.0F));
            }
        }
    }

    @Override
    public final String getStyleName() {
        return this.name;
    }
}
