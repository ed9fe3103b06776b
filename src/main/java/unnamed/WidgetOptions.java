/*
 * Holds an app widget's size bounds and, on API 31 and later, its size list. Instances are built
 * from an options Bundle or from values given directly. toString reports the bounds and whether
 * sizes is non-empty.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class WidgetOptions {
    public int maxWidth;
    public int maxHeight;
    public int minWidth;
    public int minHeight;
    public List sizes;

    public WidgetOptions() {}

    public WidgetOptions(Bundle bundle) {
        // Keys that are missing from the bundle default to 0.
        this.maxWidth = bundle.getInt("appWidgetMaxWidth", 0);
        this.minWidth = bundle.getInt("appWidgetMinWidth", 0);
        this.maxHeight = bundle.getInt("appWidgetMaxHeight", 0);
        this.minHeight = bundle.getInt("appWidgetMinHeight", 0);
        // Below API 31 sizes stays null, which toString reports as having no sizes.
        if (Build.VERSION.SDK_INT >= 31) {
            this.sizes = bundle.getParcelableArrayList("appWidgetSizes");
        }
    }

    /**
     * Arguments come in the order min width, min height, max width, max height.
     */
    public WidgetOptions(int w, int h, int mw, int mh) {
        this.minWidth = w;
        this.minHeight = h;
        this.maxHeight = mh;
        this.maxWidth = mw;
    }

    @Override
    public final String toString() {
        Integer num = this.maxWidth;
        Integer num2 = this.maxHeight;
        Integer num3 = this.minWidth;
        Integer num4 = this.minHeight;
        Collection list = (Collection) this.sizes;
        boolean hasSizes = !(list == null || list.isEmpty());
        return String.format("WidgetOptions:maxW=%d,maxH=%d,minW=%d,minH=%d, hasSizes=%b", Arrays.copyOf(new Object[]{num, num2, num3, num4, Boolean.valueOf(hasSizes)}, 5));
    }
}
