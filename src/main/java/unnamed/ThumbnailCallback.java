/*
 * One callback class that serves two unrelated jobs, selected by which constructor built it. Mode
 * 0 places each measured child of a column at its horizontally aligned x and its precomputed y.
 * Mode 1 handles a finished thumbnail task. It drops the task key from the loader's pending tasks
 * and, when a URI came back and the loader is not disposed, records the URI and dispatches a
 * change event for the item's position. The Object fields hold different types in each mode and
 * are cast back in invoke.
 */
package unnamed;

import rs.core.MpLoggerKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class ThumbnailCallback implements Callback2 {
    /**
     * 0 selects column placement and 1 selects thumbnail completion; any value other than 0 takes
     * the thumbnail branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the measured width in mode 0 and the list position in mode 1.
     */
    public final int value;
    public final Object fourth;

    public ThumbnailCallback(LandscapeThumbnailLoader loader, String taskKey, ThumbnailTask thumbnailTask, int position, LandscapeViewItem listItem) {
        this.mode = 1;
        this.first = loader;
        this.second = taskKey;
        this.third = thumbnailTask;
        this.value = position;
        this.fourth = listItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        int value = this.value;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                SizedLayout[] sizedLayouts = (SizedLayout[]) first;
                ColumnMeasurePolicy measurePolicy = (ColumnMeasurePolicy) second;
                LayoutRenderer measureScope = (LayoutRenderer) third;
                int[] yPositions = (int[]) fourth;
                LayoutAlignment placementHost = (LayoutAlignment) obj;
                int nextIndex = 0;
                for (SizedLayout sizedLayout : sizedLayouts) {
                    // index follows each child's array position, so it lines up with yPositions.
                    int index = nextIndex;
                    nextIndex = index + 1;
                    sizedLayout.getClass();
                    Object parentData = sizedLayout.getContent();
                    RowColumnData rowColumnParentData = parentData instanceof RowColumnData ? (RowColumnData) parentData : null;
                    // The layout direction is passed along so that start and end alignment flip in
                    // right-to-left layouts.
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    // A child without RowColumnData parent data has no alignment of its own.
                    AlignmentSpec cellAlignment = rowColumnParentData != null ? rowColumnParentData.crossAxisAlignment : null;
                    // The child's own cross-axis alignment wins over the policy's horizontal alignment
                    int alignInColumn = cellAlignment != null ? cellAlignment.alignment.align(sizedLayout.width, value, layoutDirection) : measurePolicy.horizontalAlignment.align(sizedLayout.width, value, layoutDirection);
                    int placeableY = yPositions[index];
                    // For example, a child 40 wide in a column 100 wide with centered alignment is
                    // placed at x 30, with its y taken from yPositions.
                    LayoutAlignment.placeAt(placementHost, sizedLayout, alignInColumn, placeableY);
                }
                return unit;
            default:
                LandscapeThumbnailLoader landscapeThumbnailLoader = (LandscapeThumbnailLoader) first;
                String task = (String) second;
                ThumbnailTask thumbnailTask = (ThumbnailTask) third;
                LandscapeViewItem landscapeListItem = (LandscapeViewItem) fourth;
                ((PendingResponse) obj).getClass();
                // The task key is removed whether or not a URI came back, so it no longer counts
                // as pending.
                landscapeThumbnailLoader.pendingTasks.remove(task);
                String str = thumbnailTask.thumbnailUri;
                // A null thumbnailUri ends the callback without recording or dispatching anything.
                if (str != null) {
                    MpLoggerKt.p("LandscapeThumbnailLoader", "onThumbFileReady: ".concat(str));
                    // Once the loader is disposed, the URI is neither recorded nor announced.
                    if (!landscapeThumbnailLoader.disposed) {
                        landscapeThumbnailLoader.readyThumbnails.add(str);
                        Signal onChange = landscapeThumbnailLoader.onChange;
                        landscapeListItem.getClass();
                        EventWrapper.Companion.getClass();
                        String string = EventWrapper.CHANGE;
                        NamedValue2 event = new NamedValue2(string);
                        // The event carries the list position as value and the item as details.
                        event.value = value;
                        event.details = landscapeListItem;
                        onChange.dispatch(event);
                    }
                }
                return unit;
        }
    }

    public ThumbnailCallback(SizedLayout[] sizedLayouts, ColumnMeasurePolicy measurePolicy, int measuredWidth, LayoutRenderer measureScope, int[] yPositions) {
        this.mode = 0;
        this.first = sizedLayouts;
        this.second = measurePolicy;
        this.value = measuredWidth;
        this.third = measureScope;
        this.fourth = yPositions;
    }
}
