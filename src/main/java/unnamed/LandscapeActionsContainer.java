/*
 * Shows the action buttons of the panel's current landscape category as a horizontally scrolling
 * grid of at most maxColumns rows. rebuildActions replaces the buttons from the panel's current
 * actions. It marks each button locked or not through isActionLocked and wires its click, press
 * and lock-switch signals. onActivate then sizes every button from the panel's stage scale, lays
 * the buttons out line by line (mirrored for right-to-left locales) and configures the
 * CarouselScrollController that doInit attached. Focus entering the container is passed on to one
 * of its buttons.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLogger;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeActions;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ui.LandscapeAction;
import yo.lib.mp.model.landscape.ui.LandscapeActionCategory;

public final class LandscapeActionsContainer extends ScrollableContentContainer {
    /**
     * Cell count for the scroll controller: the child count divided by columns, rounded up, so 9
     * buttons over 2 rows give 5.
     */
    public int cellCount;
    /**
     * Holds the number of grid rows. onActivate sets it to the rows the buttons need and caps it
     * at maxColumns, and the height becomes itemHeight times it.
     */
    public int columns;
    /**
     * Side of one square cell; it is also the row height and the horizontal step between buttons.
     */
    public float itemHeight;
    public int maxColumns;
    public final LandscapeActionsPanel2 panel;
    public final Signal expandedState;
    /**
     * Dispatches the LandscapeAction of a locked button that was clicked while landscapes and
     * actions are locked (ActionDispatcher5 kind 18); unlocked actions go to the panel's
     * onActionClicked instead.
     */
    public final Signal onLockedAction = new Signal(false);
    public StateIconWidget preferredItem;
    /**
     * Gap between cells, handed to the scroll controller as its separator width; it is 0 unless a
     * line overflows the control.
     */
    public float scrollOffset;

    public LandscapeActionsContainer(LandscapeActionsPanel2 panel) {
        this.panel = panel;
        this.expandedState = new Signal(false);
        this.columns = 1;
        this.maxColumns = 2;
        setName("actionsContainer");
        setInteractive(true);
        setFocusable(true);
    }

    /**
     * Decides whether the button for actionId shows as locked. It returns false when no category
     * holds the id, and null current actions go to throwIllegalState.
     */
    public final boolean isActionLocked(String actionId) {
        LandscapeActionsPanel2 landscapeActionsPanel2 = this.panel;
        LandscapeInfo landscapeInfo = landscapeActionsPanel2.model.landscape.getInfo();
        LandscapeActions landscapeActionsCurrentActions = landscapeActionsPanel2.currentActions();
        if (landscapeActionsCurrentActions != null) {
            LandscapeActionCategory[] categories = landscapeActionsCurrentActions.getCategories();
            LandscapeAction foundAction = null;
            // The last category that contains the id wins
            for (LandscapeActionCategory category : categories) {
                LandscapeAction match = null;
                for (LandscapeAction candidate : category.getActions()) {
                    if (Intrinsics.areEqual(candidate.getId(), actionId)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    foundAction = match;
                }
            }
            if (foundAction != null) {
                long timestamp = landscapeInfo.getTimestamp(foundAction.getUnlockedTimestampKey());
                boolean zIsPaid = false;
                // A stored unlock timestamp opens a window of 43,200,000 after it (12 hours if
                // both values are milliseconds). A stored 0 opens no window.
                boolean z = timestamp != 0 && Clock2.getCurrentTime() < timestamp + 43200000;
                // Locking needs all five conditions: a paid action, a free license,
                // GeoUtils.unlockAll off, getRd false and no open unlock window. If any one fails,
                // the action stays unlocked.
                if (foundAction.isPaid() && YoModel.INSTANCE.getLicenseManager().isFree() && !GeoUtils.unlockAll && !MpLogger.INSTANCE.getRd() && !z) {
                    zIsPaid = true;
                }
                return zIsPaid;
            }
            return false;
        }
        Assert.throwIllegalState("Required value was null.");
        return false;
    }

    /**
     * Rebuilds the buttons for the panel's currentCategoryId. It returns without change when there
     * are no current actions or no category has that id.
     */
    public final void rebuildActions() {
        LandscapeActionsPanel2 landscapeActionsPanel2 = this.panel;
        LandscapeActions landscapeActionsCurrentActions = landscapeActionsPanel2.currentActions();
        if (landscapeActionsCurrentActions == null) {
            return;
        }
        LandscapeActionCategory landscapeActionCategory = null;
        for (LandscapeActionCategory category : landscapeActionsCurrentActions.getCategories()) {
            if (Intrinsics.areEqual(category.getId(), landscapeActionsPanel2.currentCategoryId)) {
                landscapeActionCategory = category;
                break;
            }
        }
        if (landscapeActionCategory == null) {
            return;
        }
        LandscapeAction[] categoryActions = landscapeActionCategory.getActions();
        // Children are removed only after a category is found, so a missing category keeps the old
        // buttons on screen.
        this.contentContainer.removeChildren();
        for (LandscapeAction landscapeAction : categoryActions) {
            // Development actions are listed only when getRd is true; unavailable actions get no
            // button at all.
            if (!landscapeAction.isDevelopment() || MpLogger.INSTANCE.getRd()) {
                if (landscapeAction.isAvailable()) {
                    StateIconWidget stateIconWidgetCreateActionButton = landscapeActionsPanel2.createActionButton(landscapeAction.getId());
                    stateIconWidgetCreateActionButton.setName(landscapeAction.getId());
                    boolean zIsActionLocked = isActionLocked(landscapeAction.getId());
                    // A redraw is requested only when the locked flag actually changes.
                    if (stateIconWidgetCreateActionButton.locked != zIsActionLocked) {
                        stateIconWidgetCreateActionButton.locked = zIsActionLocked;
                        stateIconWidgetCreateActionButton.invalidate();
                    }
                    stateIconWidgetCreateActionButton.onClick.connect(new ActionDispatcher5(stateIconWidgetCreateActionButton, 18, this, landscapeAction));
                    stateIconWidgetCreateActionButton.onPress.connect(new ActionLambda2(17, this, stateIconWidgetCreateActionButton));
                    ObservableValue observableState = (ObservableValue) landscapeActionsPanel2.actions.get(landscapeAction.getId());
                    Signal lockSwitch = stateIconWidgetCreateActionButton.lockSwitch;
                    // Rewires the button's lockSwitch to the panel's observable for this action
                    // id. The old signal gets a disconnect of the onCloseChange listener, and the
                    // new one, if non-null, gets a connect. The redraw happens only when the
                    // observable differs.
                    if (lockSwitch != null) {
                        lockSwitch.disconnect(new EventFunctionReference(1, stateIconWidgetCreateActionButton, StateIconWidget.class, "onCloseChange", "onCloseChange(Z)V", 0, 17));
                    }
                    if (!Intrinsics.areEqual(stateIconWidgetCreateActionButton.lockSwitch, observableState)) {
                        stateIconWidgetCreateActionButton.lockSwitch = observableState;
                        if (observableState != null) {
                            observableState.connect(new EventFunctionReference(1, stateIconWidgetCreateActionButton, StateIconWidget.class, "onCloseChange", "onCloseChange(Z)V", 0, 18));
                        }
                        stateIconWidgetCreateActionButton.invalidate();
                    }
                    stateIconWidgetCreateActionButton.validate();
                    // This value is provisional; onActivate replaces itemHeight with the scaled
                    // cell size.
                    this.itemHeight = stateIconWidgetCreateActionButton.width;
                    this.contentContainer.addChild(stateIconWidgetCreateActionButton);
                }
            }
        }
        invalidate();
    }

    @Override
    public final void doInit() {
        addChild(this.contentContainer);
        CarouselScrollController carouselScrollController = this.scrollHelper;
        carouselScrollController.attachTo(this);
        // clipRectUpdater runs at the end of each drag. Scrolling and dragging are on, and
        // snapping is off.
        carouselScrollController.onDragEnd.add(this.clipRectUpdater);
        carouselScrollController.scrollEnabled = true;
        carouselScrollController.dragEnabled = true;
        carouselScrollController.isSnapEnabled = false;
    }

    @Override
    public final boolean isHitAllowed(TouchEvent event) {
        // Hits are refused while the carousel is being dragged, so a drag does not also count as a
        // press on a button.
        return this.allowHit && !this.scrollHelper.isDragged();
    }

    // SizedControl's layout pass (validate -> activate -> onActivate).
    @Override
    public final void onActivate() {
        // With width 0, perRow would be 0, and the integer division by perRow below would throw.
        if (this.width == 0.0f) {
            return;
        }
        LandscapeActionsPanel2 landscapeActionsPanel2 = this.panel;
        ArrayList<DisplayObject> children = this.contentContainer.getChildren();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            LabeledButton labeledButton = (LabeledButton) children.get(i);
            ScalableDisplayObject icon = labeledButton.icon;
            if (icon == null) {
                Assert.throwIllegalState("Required value was null.");
                return;
            }
            icon.setScale(landscapeActionsPanel2.getStageScale() * 0.6f * landscapeActionsPanel2.scale);
            // The cell side is floor(stageScale × 44 × 1.2 × scale). With stageScale 2 and scale 1
            // that is floor(105.6) = 105, the same for every button.
            float fFloor = (float) Math.floor(landscapeActionsPanel2.getStageScale() * 44.0f * 1.2f * landscapeActionsPanel2.scale);
            this.itemHeight = fFloor;
            labeledButton.setMinWidth(fFloor);
            labeledButton.setMinHeight(fFloor);
            labeledButton.setPadding(landscapeActionsPanel2.getStageScale() * 8.0f);
        }
        // perRow is how many whole cells fit in the width, and rows is the child count over
        // perRow, rounded up. For example, width 500 with cells of 105 gives 4 per row, and 9
        // buttons need 3 rows, capped to maxColumns 2.
        int perRow = (int) (this.width / this.itemHeight);
        int rows = this.columns = (this.contentContainer.getChildren().size() - 1) / perRow + 1;
        int i = this.maxColumns;
        if (rows > i) {
            this.columns = i;
        }
        // The integer division yields a float, and Math.ceil rounds it up: 9 / 2 = 4.5 gives 5.
        this.cellCount = (int) (float) Math.ceil((float) this.contentContainer.getChildren().size() / this.columns);
        this.scrollOffset = 0.0f;
        float iconSize = landscapeActionsPanel2.getIconSize();
        // totalWidth is the cells plus one icon margin on each side. With 5 cells of 105 and icons
        // of 40 it is 605, which is over a width of 500, so the gap comes from divideResidual. A
        // single cell never gets a gap.
        float contentWidth = this.cellCount * this.itemHeight + iconSize;
        float totalWidth = landscapeActionsPanel2.getIconSize() + contentWidth;
        float width = this.width;
        if (totalWidth > width && this.cellCount != 1) {
            float available = width - landscapeActionsPanel2.getIconSize();
            float itemSize = this.itemHeight;
            float count = perRow;
            this.scrollOffset = CommonHelpers.divideResidual(count, itemSize, available - itemSize / 2.0f, count);
        }
        // When items overflow the visible grid, a line holds size/columns items rounded up, so the
        // rows scroll together.
        int perLine = this.contentContainer.getChildren().size() > this.columns * perRow ? this.cellCount : perRow;
        // In right-to-left locales x runs leftward from -iconSize.
        float direction = LocaleManager.rtl ? -1.0f : 1.0f;
        float startX = landscapeActionsPanel2.getIconSize() * direction;
        ArrayList<DisplayObject> children2 = this.contentContainer.getChildren();
        int size2 = children2.size();
        float x = startX;
        int row = 0;
        int column = 0;
        for (int j = 0; j < size2; j++) {
            LabeledButton labeledButton2 = (LabeledButton) children2.get(j);
            labeledButton2.validate();
            // In right-to-left locales x is a button's right edge, so the button is shifted left
            // by one cell.
            labeledButton2.setX(LocaleManager.rtl ? x - this.itemHeight : x);
            labeledButton2.setY(this.itemHeight * row);
            x = LayoutMath.advance(this.itemHeight, this.scrollOffset, direction, x);
            // After perLine buttons, x returns to startX and layout moves down one row.
            if (++column == perLine) {
                row++;
                x = startX;
                column = 0;
            }
        }
        CarouselScrollController carouselScrollController = this.scrollHelper;
        carouselScrollController.setCellCount(this.cellCount);
        carouselScrollController.setCellWidth(this.itemHeight);
        carouselScrollController.setSeparatorWidth(this.scrollOffset);
        carouselScrollController.visibleCells = perRow;
        // The visible scroll width leaves out an icon margin on each side.
        float screenWidth = this.width - landscapeActionsPanel2.getIconSize() * 2.0f;
        carouselScrollController.screenWidthState.setValue(CarouselScrollController.PROPERTIES[4], screenWidth);
        // After the cell sizes change, scrollX is kept no lower than getMaxScroll.
        if (carouselScrollController.getScrollX() < carouselScrollController.getMaxScroll()) {
            carouselScrollController.setScrollX(carouselScrollController.getMaxScroll());
        }
        // The height covers the rows in use (columns), each one cell tall.
        setHeight(this.itemHeight * this.columns);
    }

    @Override
    public final boolean isFocused() {
        return this.pressableFlag;
    }

    @Override
    public final void setFocused(boolean z) {
        // Setting the current value again does nothing.
        if (this.pressableFlag == z) {
            return;
        }
        if (!z) {
            super.setFocused(false);
        } else {
            // Focus goes to preferredItem while it is still one of the children, otherwise to the
            // first button; losing focus goes through the base class.
            LabeledButton item = this.preferredItem;
            if (item == null || !this.contentContainer.getChildren().contains(item)) {
                item = (LabeledButton) this.contentContainer.getChildren().get(0);
            }
            item.setFocused(true);
        }
        invalidate();
    }
}
