/*
 * Holds selection state for a list, where -1 in selectedIndex and lastIndex means nothing is
 * chosen. It also finds the index just outside the placed items.
 */
package unnamed;

public final class SelectionNavigator {
    public boolean dirty;
    public float offset;
    public int selectedIndex = -1;
    public final ObjectArrayList2 selectionListeners = new ObjectArrayList2(new SelectionListener[16]);
    public int lastIndex = -1;

    // Index just after the last item when moving forward, otherwise just before the first item.
    public static int adjacentIndex(ListItemPlaceable listItemPlaceable, boolean forward) {
        if (forward) {
            LinePart lastItem = (LinePart) CollectionUtils.last(listItemPlaceable.items);
            // Vertical layouts read the primary coordinate, and all others the secondary. For
            // example, a last item at primary 5 gives 6 when moving forward.
            return listItemPlaceable.layoutDirection == Orientation.Vertical ? lastItem.primary + 1 : lastItem.secondary + 1;
        }
        LinePart firstItem = (LinePart) CollectionUtils.firstElement(listItemPlaceable.items);
        return listItemPlaceable.layoutDirection == Orientation.Vertical ? firstItem.primary - 1 : firstItem.secondary - 1;
    }
}
