/*
 * Horizontal carousel panel with one icon button for each action category of the host's current
 * landscape actions. The buttons sit in an RTL column container, stacked in a vertical container
 * above a wrapper built lazily by a factory. populateCategories rebuilds the buttons and wires
 * their press signals, then calls selectCategory to mark the button for host.currentCategoryId.
 * onActivate sizes the buttons from the host's stage scale and configures the carousel scroll
 * helper that doInit attached. Focus is kept in the inherited pressableFlag and handed to a button
 * when the panel gains focus.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.model.landscape.LandscapeActions;
import yo.lib.mp.model.landscape.ui.LandscapeActionCategory;

public final class LandscapeActionsPanel extends ScrollableContentContainer {
    /**
     * Button now marked selected. selectCategory clears its selected state before marking another
     * one.
     */
    public StateIconWidget selectedButton;
    /**
     * Read only by setFocused, as the second choice when no button is selected.
     */
    public StateIconWidget pendingButton;
    /**
     * Width of the last button validated in populateCategories. onActivate uses it as the carousel
     * cell width.
     */
    public float buttonHeight;
    public final LandscapeActionsPanel2 host;
    public final LazyValue scrollWrapper;
    public final LayoutContainer buttonContainer;

    public LandscapeActionsPanel(LandscapeActionsPanel2 landscapeActionsPanel2) {
        this.host = landscapeActionsPanel2;
        // The lazy wrapper is asked for its value later in this constructor, so it is created when
        // the panel is built.
        DeferredAction5 factory = new DeferredAction5(this, 13);
        this.scrollWrapper = new LazyValue(factory);
        ColumnLayout columnLayout = new ColumnLayout();
        // RTL lets the column lay the category buttons out right to left, matching the RTL scroll
        // helper set up in doInit.
        columnLayout.isRtlEnabled = true;
        this.buttonContainer = new LayoutContainer(columnLayout);
        setInteractive(true);
        setFocusable(true);
        VerticalLayout verticalLayout = new VerticalLayout();
        verticalLayout.setAlignment(7);
        LayoutContainer container = new LayoutContainer(verticalLayout);
        container.setName("category-container");
        container.addChild(this.buttonContainer);
        // The wrapper sits after the button column in the vertical container, so it is laid out
        // below the buttons.
        container.addChild((SkinnedContainer) this.scrollWrapper.getValue());
        this.contentContainer = container;
    }

    /**
     * Does nothing when the host has no current actions. Otherwise it clears the old buttons
     * before adding new ones, so calling it again replaces buttons rather than adding more.
     */
    public final void populateCategories() {
        LandscapeActionsPanel2 landscapeActionsPanel2 = this.host;
        LandscapeActions currentActions = landscapeActionsPanel2.currentActions();
        if (currentActions != null) {
            LandscapeActionCategory[] categories = currentActions.getCategories();
            LayoutContainer layoutContainer = this.buttonContainer;
            layoutContainer.removeChildren();
            // With no categories, the container is left empty and neither selection nor invalidate
            // runs.
            if (categories.length != 0) {
                for (LandscapeActionCategory landscapeActionCategory : categories) {
                    StateIconWidget createActionButton = landscapeActionsPanel2.createActionButton(landscapeActionCategory.getIconName());
                    SignalDispatcher pressSignal = createActionButton.pressSignal;
                    // Each button gets a press handler that also knows its category, and a pressed
                    // handler that knows only the button.
                    ActionDispatcher5 pressHandler = new ActionDispatcher5(this, 17, createActionButton, landscapeActionCategory);
                    pressSignal.getClass();
                    pressSignal.connect(pressHandler);
                    SignalDispatcher pressedSignal = createActionButton.pressedSignal;
                    ActionLambda2 pressedHandler = new ActionLambda2(16, this, createActionButton);
                    pressedSignal.getClass();
                    pressedSignal.connect(pressedHandler);
                    createActionButton.setName("button-" + landscapeActionCategory.getId());
                    // Validating before reading width makes the width reflect the button's own
                    // layout instead of an unmeasured zero.
                    createActionButton.validate();
                    // Overwritten each time, so after the loop it holds the last button's width.
                    this.buttonHeight = createActionButton.width;
                    layoutContainer.addChild(createActionButton);
                }
                // Selection runs after all buttons are added because selectCategory indexes
                // children by category position.
                selectCategory();
                invalidate();
            }
        }
    }

    /**
     * Finds the category whose id equals host.currentCategoryId and marks the child at that index.
     * With categories [a, b, c] and current id b, the index is 1 and the second button is
     * selected. With no match, the index falls back to 0. If the host has no current actions, it
     * throws IllegalStateException.
     */
    public final void selectCategory() {
        LandscapeActionsPanel2 landscapeActionsPanel2 = this.host;
        LandscapeActions currentActions = landscapeActionsPanel2.currentActions();
        if (currentActions != null) {
            LandscapeActionCategory[] categories = currentActions.getCategories();
            int length = categories.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    i2 = -1;
                    break;
                } else if (AppUtilsKt.equalsNullSafe(categories[i2].getId(), landscapeActionsPanel2.currentCategoryId)) {
                    break;
                } else {
                    i2++;
                }
            }
            // Falls back to the first category when the current one is not found
            if (i2 == -1) {
                i2 = 0;
            }
            LayoutContainer layoutContainer = this.buttonContainer;
            // Without buttons there is nothing to select, and get(0) below would throw.
            if (layoutContainer.getChildren().isEmpty()) {
                return;
            }
            StateIconWidget stateIconWidget = this.selectedButton;
            if (stateIconWidget != null) {
                stateIconWidget.setSelected(false);
            }
            // Child order matches category order because populateCategories adds one button per
            // category in array order.
            StateIconWidget stateIconWidget2 = (StateIconWidget) layoutContainer.getChildren().get(i2);
            stateIconWidget2.setSelected(true);
            this.selectedButton = stateIconWidget2;
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * Adds the content and sets up the scroll helper: RTL, enabled, no snapping. clipRectUpdater
     * runs at the end of each drag.
     */
    @Override
    public final void doInit() {
        addChild(this.contentContainer);
        CarouselScrollController scrollHelper = this.scrollHelper;
        scrollHelper.attachTo(this);
        scrollHelper.onDragEnd.add(this.clipRectUpdater);
        scrollHelper.isRtl = true;
        scrollHelper.isEnabled = true;
        scrollHelper.isSnapEnabled = false;
    }

    // SizedControl's layout pass (validate -> activate -> onActivate).
    @Override
    public final void onActivate() {
        // Layout is skipped until the panel is on a stage and has a non-zero width.
        if (getStage() != null && this.width != 0.0f) {
            LayoutContainer layoutContainer = this.buttonContainer;
            ArrayList<DisplayObject> children = layoutContainer.getChildren();
            int size = children.size();
            int i = 0;
            LandscapeActionsPanel2 landscapeActionsPanel2;
            while (true) {
                landscapeActionsPanel2 = this.host;
                if (i >= size) {
                    break;
                }
                DisplayObject child = children.get(i);
                i++;
                StateIconWidget stateIconWidget = (StateIconWidget) child;
                ScalableDisplayObject icon = stateIconWidget.icon;
                if (icon == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // Icon scale is stageScale × 0.6 × host scale. For example, stage scale 2 and host
                // scale 1 give 1.2.
                icon.setScale(landscapeActionsPanel2.getStageScale() * 0.6f * landscapeActionsPanel2.scale);
                // The factor 0.0 always sets the padding to zero.
                stateIconWidget.setPadding(landscapeActionsPanel2.getStageScale() * 0.0f);
                double floor;
                // Minimum size is floor(stageScale × 44 × 1.2 × scale) on high-DPI stages. For
                // stage scale 2 and scale 1 that is floor(105.6) = 105. Otherwise it is
                // floor(stageScale × 44 × scale) = 88, plus start and end padding of stageScale ×
                // 8.
                if (requireStage().isHighDpi) {
                    floor = Math.floor(landscapeActionsPanel2.getStageScale() * 44.0f * 1.2f * landscapeActionsPanel2.scale);
                } else {
                    stateIconWidget.setStartPadding(landscapeActionsPanel2.getStageScale() * 8.0f);
                    stateIconWidget.setEndPadding(landscapeActionsPanel2.getStageScale() * 8.0f);
                    floor = Math.floor(landscapeActionsPanel2.getStageScale() * 44.0f * landscapeActionsPanel2.scale);
                }
                float buttonSize = (float) floor;
                stateIconWidget.setMinWidth(buttonSize);
                stateIconWidget.setMinHeight(buttonSize);
            }
            // Validation goes from the inside out (buttons, then wrapper, then whole content), so
            // the content height read next includes both parts.
            this.contentContainer.setWidth(this.width);
            layoutContainer.validate();
            ((SkinnedContainer) this.scrollWrapper.getValue()).validate();
            this.contentContainer.validate();
            setHeight(this.contentContainer.height);
            int cellCount = layoutContainer.getChildren().size();
            CarouselScrollController scrollHelper = this.scrollHelper;
            scrollHelper.setCellCount(cellCount);
            scrollHelper.setCellWidth(this.buttonHeight);
            scrollHelper.setSeparatorWidth(0.0f);
            scrollHelper.visibleCells = layoutContainer.getChildren().size();
            // Visible carousel width leaves out two icon sizes. A width of 400 with icon size 40
            // gives 320.
            float screenWidth = this.width - landscapeActionsPanel2.getIconSize() * 2.0f;
            scrollHelper.screenWidthState.setValue(CarouselScrollController.PROPERTIES[4], screenWidth);
            // After each layout pass, a scroll position below the maximum is raised to the
            // maximum.
            if (scrollHelper.getScrollX() < scrollHelper.getMaxScroll()) {
                scrollHelper.setScrollX(scrollHelper.getMaxScroll());
            }
            return;
        }
    }

    /**
     * Focus state is the inherited pressableFlag. This class never writes that flag directly.
     */
    @Override
    public final boolean isFocused() {
        return this.pressableFlag;
    }

    @Override
    public final void setFocused(boolean z) {
        // Setting the same state again does nothing.
        if (this.pressableFlag == z) {
            return;
        }
        // Gaining focus passes to the selected button, or else the pending button, or else the
        // first child. With no buttons at all, get(0) throws IndexOutOfBoundsException.
        if (z) {
            StateIconWidget stateIconWidget = this.selectedButton;
            if (stateIconWidget == null) {
                stateIconWidget = this.pendingButton;
                if (stateIconWidget == null) {
                    stateIconWidget = (StateIconWidget) this.buttonContainer.getChildren().get(0);
                }
            }
            stateIconWidget.setFocused(true);
        } else {
            // Only losing focus goes through the base implementation.
            super.setFocused(false);
        }
        invalidate();
    }
}
