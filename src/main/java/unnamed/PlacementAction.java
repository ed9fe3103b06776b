/*
 * Places a measured child inside a layout scope, chosen by a fixed type code. invoke casts the
 * scope to LayoutAlignment. For codes 3, 4 and 8 it hands both objects to an external helper and
 * returns that helper's result. For every other code it places the child at offset (0, 0) and
 * returns the unit value. The placement is right-to-left aware for 0, 1, 5 and unknown codes, and
 * absolute for 2, 6 and 7.
 */
package unnamed;

import com.vk.id.group.subscription.compose.util.TightWrapTextKt;
import com.vk.id.onetap.compose.util.MeasureUnconstrainedViewWidthKt;

public final class PlacementAction implements ScopeInitializer {
    public final int type;
    public final SizedLayout layout;

    public PlacementAction(SizedLayout sizedLayout, int type) {
        this.type = type;
        this.layout = sizedLayout;
    }

    @Override
    public final Object invoke(Object scope) {
        UnitValue unit = UnitValue.INSTANCE;
        SizedLayout sizedLayout = this.layout;
        LayoutAlignment layoutAlignment = (LayoutAlignment) scope;
        // Unknown type codes fall through to the same right-to-left-aware placement as 0.
        switch (this.type) {
            case 0:
                LayoutAlignment.placeRtlAware(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 1:
                LayoutAlignment.placeRtlAware(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 2:
                LayoutAlignment.placeAt(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 3:
                return MeasureUnconstrainedViewWidthKt.e(sizedLayout, layoutAlignment);
            case 4:
                return MeasureUnconstrainedViewWidthKt.g(sizedLayout, layoutAlignment);
            case 5:
                LayoutAlignment.placeRtlAware(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 6:
                LayoutAlignment.placeAt(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 7:
                LayoutAlignment.placeAt(layoutAlignment, sizedLayout, 0, 0);
                return unit;
            case 8:
                return TightWrapTextKt.a(sizedLayout, layoutAlignment);
            default:
                LayoutAlignment.placeRtlAware(layoutAlignment, sizedLayout, 0, 0);
                return unit;
        }
    }
}
