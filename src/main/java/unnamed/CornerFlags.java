/*
 * Holds lookup tables of corner kinds, plus a helper that turns one packed padding value into four
 * ruler entries on a tracker.
 */
package unnamed;

public abstract class CornerFlags {

    /**
     * Keys are single bits, 1 through 128, with one corner kind per bit. BOTTOM_END is listed in
     * corners but has no key here.
     */
    public static final IntKeyMap flagMap;


    public static final BaseHolder[] corners = new BaseHolder[]{
            CornerKinds.TOP_LEFT,
            CornerKinds.TOP_RIGHT,
            CornerKinds.BOTTOM_LEFT,
            CornerKinds.BOTTOM_RIGHT,
            CornerKinds.TOP_START,
            CornerKinds.TOP_END,
            CornerKinds.BOTTOM_START,
            CornerKinds.BOTTOM_END,
            CornerKinds.CIRCLE
    };

    static {
        IntKeyMap map = new IntKeyMap(8);
        map.put(1, CornerKinds.TOP_LEFT);

        map.put(2, CornerKinds.TOP_RIGHT);
        map.put( 4, CornerKinds.BOTTOM_LEFT);
        map.put( 8, CornerKinds.BOTTOM_START);
        map.put( 16, CornerKinds.TOP_START);

        map.put( 32, CornerKinds.TOP_END);
        map.put( 64, CornerKinds.BOTTOM_RIGHT);
        map.put( 128, CornerKinds.CIRCLE);
        flagMap = map;

    }


    // padding packs four 16-bit values, from the highest bits down
    public static final void applyPadding(ScaledTimeTracker spec, RectRulers bounds, long padding, int left, int top) {
        // A padding of -1 means none is set, and nothing is recorded. Otherwise padding
        // 0x0001000200030004 with left 100 and top 50 records 1, 2, 97 and 46, because the last
        // two fields are subtracted from left and top.
        if (!EasingBase.areLongsEqual(padding, -1)) {
            spec.recordEntry(bounds.startRuler, (int) (padding >>> 48 & 0xFFFFL));
            spec.recordEntry(bounds.innerRuler, (int) (padding >>> 32 & 0xFFFF));
            spec.recordEntry(bounds.endRuler, left - (int) (padding >>> 16 & 0xFFFF));
            spec.recordEntry(bounds.outerRuler, top - (int) (padding & 0xFFFF));
        }
    }


}
