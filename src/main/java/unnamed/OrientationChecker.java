/*
 * Reports portrait orientation by reading the context's current resource configuration, where 1 is
 * Android's Configuration.ORIENTATION_PORTRAIT.
 */
package unnamed;

import android.content.Context;

public final class OrientationChecker extends OrientationService {
    public final Context context;

    @Override
    public final boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == 1;
    }

    public OrientationChecker(Context context) {
        this.context = context;
    }
}
