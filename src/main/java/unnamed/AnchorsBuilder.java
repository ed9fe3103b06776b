/*
 * Builds the drag anchors for a sheet by filling the collector's map: Hidden sits at $peekHeight,
 * PartiallyExpanded at half of it, and Expanded at $peekHeight minus the height unpacked from
 * $sheetHeight, never below zero.
 */
package unnamed;

import java.util.Map;

public final class AnchorsBuilder extends FunctionBase2 implements ScopeInitializer {
    public final float $peekHeight;
    public final long $sheetHeight;
    public final SheetController $sheetState;

    public AnchorsBuilder(float f, long j, SheetController sheetStateConfig) {
        super(1);
        this.$peekHeight = f;
        this.$sheetHeight = j;
        this.$sheetState = sheetStateConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        AnchorCollector anchorsHolder = (AnchorCollector) obj;
        Map map = anchorsHolder.anchors;
        map.put(SheetState.Hidden, Float.valueOf(this.$peekHeight));
        // Lower 32 bits of the packed size hold the height.
        int height = (int) (this.$sheetHeight & 4294967295L);
        float half = this.$peekHeight / 2.0f;
        // PartiallyExpanded is added only when the height exceeds half and is not skipped; e.g.
        // $peekHeight 1000 and height 600 give anchors 1000, 500 and 400.
        if ((height > half) && !this.$sheetState.skipPartiallyExpanded) {
            map.put(SheetState.PartiallyExpanded, Float.valueOf(half));
        }
        if (height != 0) {
            map.put(SheetState.Expanded, Float.valueOf(Math.max(0.0f, this.$peekHeight - height)));
        }
        return UnitValue.INSTANCE;
    }
}
