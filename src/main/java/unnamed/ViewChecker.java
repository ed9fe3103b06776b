/*
 * Exposes one shared instance, INSTANCE, whose check takes a view, end transition values and a
 * view action.
 */
package unnamed;

import android.view.View;

public final class ViewChecker {
    public static final ViewChecker INSTANCE = new ViewChecker();

    public final boolean check(View view, androidx.transition.TransitionValues endValues, ViewAction viewAction) {
        throw null;
    }

}
