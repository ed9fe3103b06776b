/*
 * Builds one gesture detector from the given context and listener, with no handler, and exposes it
 * through two fields.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureDetectorHolder {
    public final GestureDetector gestureDetector;
    public final GestureDetector detector;

    public GestureDetectorHolder(Context context, GestureDetector.OnGestureListener listener) {
        gestureDetector = new GestureDetector(context, listener, null);
        detector = gestureDetector;
    }

}
