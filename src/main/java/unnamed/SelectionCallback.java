/*
 * One callback class holding an index and a kind. Kind 0 tests whether a TimeLabel has that id.
 * Kind 1 stores a landscape item at that index in LandscapeRepository2's pending list, registers
 * it and dispatches a pending change. Kind 2 always throws an index error. Any other kind stores
 * the item in RecentItemsProvider's recent list, flags it for action mode and selection, and
 * dispatches a pending change.
 */
package unnamed;

public final class SelectionCallback implements Callback2 {
    public final int index;
    public final int kind;

    public SelectionCallback(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean z = false;
        int i2 = this.index;
        switch (i) {
            case 0:
                TimeLabel timeLabel = (TimeLabel) obj;
                timeLabel.getClass();
                if (timeLabel.id == i2) {
                    z = true;
                }
                // With index 3, a label whose id is 3 gives true and any other id gives false.
                return Boolean.valueOf(z);
            case 1:
                LandscapeViewItem landscapeViewItem = (LandscapeViewItem) obj;
                landscapeViewItem.getClass();
                // set replaces the entry at the index, which must already exist; the item is
                // written before the event so listeners find it.
                LandscapeRepository2.pendingItems.set(i2, landscapeViewItem);
                LandscapeRepository2 landscapeRepository2 = LandscapeRepository2.instance;
                LandscapeRepository2.registerItem(landscapeViewItem);
                SignalDispatcher dispatcher = LandscapeRepository2.lock;
                // The pending flag is set after construction and before dispatch.
                ItemChange itemEvent = new ItemChange(i2, landscapeViewItem, true, false);
                itemEvent.pending = true;
                dispatcher.dispatch(itemEvent);
                return unitValue;
            case 2:
                ((Integer) obj).intValue();
                // The message uses the stored index, not the argument: index 5 gives "Collection
                // doesn't contain element at index 5."
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i2 + ".");
            default:
                LandscapeViewItem landscapeViewItem2 = (LandscapeViewItem) obj;
                landscapeViewItem2.getClass();
                RecentItemsProvider.recentIds.set(i2, landscapeViewItem2);
                RecentItemsProvider recentItemsProvider = RecentItemsProvider.INSTANCE;
                landscapeViewItem2.supportsActionMode = true;
                landscapeViewItem2.showComments = false;
                String str = landscapeViewItem2.landscapeId;
                LandscapeOrganizerParams organizerParams = RecentItemsProvider.params;
                // organizerParams must be set before this kind runs, or it throws.
                if (organizerParams == null) {
                    AppUtilsKt.throwUninitialized("organizerParams");
                    throw null;
                }
                // The item is marked selected when its landscape id equals the organizer's
                // selected id.
                landscapeViewItem2.isSelected = Checks.equalsNullSafe(str, organizerParams.selectedLandscapeId);
                SignalDispatcher signalDispatcher = RecentItemsProvider.recentSetting;
                ItemChange itemEvent2 = new ItemChange(i2, landscapeViewItem2, true, false);
                itemEvent2.pending = true;
                signalDispatcher.dispatch(itemEvent2);
                return unitValue;
        }
    }
}
