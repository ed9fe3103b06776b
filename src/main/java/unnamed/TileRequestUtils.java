package unnamed;

import java.util.List;

/**
 * Pointer event tests the press handling of clickable nodes uses.
 */
public final class TileRequestUtils {
    private TileRequestUtils() {
    }

    /**
     * Whether every pointer of the event went down with it (Compose's PointerEvent.isChangedToDown):
     * with requireUnconsumed a change some handler already consumed does not count.
     */
    public static boolean allReady(TouchEventClassifier event, boolean requireUnconsumed) {
        List pointers = event.pointers;
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerChange change = (PointerChange) pointers.get(i);
            boolean down = requireUnconsumed
                    ? AnalyticsHolder.changedToDown(change)
                    : !change.previousPressed && change.pressed;
            if (!down) {
                return false;
            }
        }
        return true;
    }
}
