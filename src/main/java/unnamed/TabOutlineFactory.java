/*
 * Builds outlines from a size packed into a long, with the width float in the high 32 bits and the
 * height float in the low 32. TAB_TOP uses type 0 and TAB_BOTTOM uses type 1. toString gives
 * "RectangleShape" only for type 2.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TabOutlineFactory implements EventSource {
    public static final TabOutlineFactory TAB_TOP;
    public static final TabOutlineFactory TAB_BOTTOM;
    public final int type;
    
    static {
    	TAB_TOP = new TabOutlineFactory(0);
        TAB_BOTTOM = new TabOutlineFactory(1);
    }
    
    public TabOutlineFactory(final int type) {
        this.type = type;
    }
    
    @Override
	public final DebugFlags3 createOutline(final long n, final LayoutDirection layoutDirection, final UnitConverter unitConverter) {
        switch (this.type) {
	        default: {
	            return new KeyWrapper(ResultUtils.rectOf(0L, n));
	        }
	        case 0: {
	            final float n2 = unitConverter.toRoundedInt(30.0f);
	            // With width 100, height 40 and n2 of 30, this gives Rect2(0, -30, 100, 70): the
	            // outline grows by n2 both above and below.
	            return new KeyWrapper(new Rect2(0.0f, -n2, Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)) + n2));
	        }
	        case 1: {
	            final float n3 = unitConverter.toRoundedInt(30.0f);
	            // Same input gives Rect2(-30, 0, 130, 40): the outline grows by n3 both left and
	            // right.
	            return new KeyWrapper(new Rect2(-n3, 0.0f, Float.intBitsToFloat((int)(n >> 32)) + n3, Float.intBitsToFloat((int)(n & 0xFFFFFFFFL))));
	        }
        }
    }
    
    @Override
	public String toString() {
        if (this.type != 2) {
            return super.toString();
        }
        return "RectangleShape";
    }
}
