/*
 * Places every SizedLayout in items at offset 0,0 inside the LayoutAlignment passed as the scope,
 * in list order, and returns UnitValue.INSTANCE. The kind chosen at construction selects the
 * placement call: 0 uses plain placeAt, and any other value uses the RTL-aware placement with
 * paint.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutItemsApplier extends FunctionBase2 implements ScopeInitializer {
    public final int kind;
    public final ArrayList items;

    public LayoutItemsApplier(int collator, ArrayList list) {
        super(1);
        this.kind = collator;
        this.items = list;
    }

    @Override
    public Object invoke(Object scope) {
        // Both branches walk the same list in the same order and differ only in the placement
        // call, so kind has no effect on which items are placed.
        switch (this.kind) {
            case 0:
                LayoutAlignment alignment = (LayoutAlignment) scope;
                int collator = this.items.size();
                int i = 0;
                while (i < collator) {
                    LayoutAlignment.placeAt(alignment, (SizedLayout) this.items.get(i), 0, 0);
                    i++;
                }
                return UnitValue.INSTANCE;
            default:
                LayoutAlignment rtlAlignment = (LayoutAlignment) scope;
                int count = this.items.size();
                int index = 0;
                while (index < count) {
                    LayoutAlignment.placeRtlAwareWithPaint(rtlAlignment, (SizedLayout) this.items.get(index), 0, 0);
                    index++;
                }
                return UnitValue.INSTANCE;
        }
    }
}
