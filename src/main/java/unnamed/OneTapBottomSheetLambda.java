/*
 * Turns a two-argument call carrying a Composer and an Integer into a call to a static
 * OneTapBottomSheetAnalytics method. The captured analytics instance and changed value are passed
 * along unchanged; kind 0 picks w and any other value picks b.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

public final class OneTapBottomSheetLambda implements BinaryFunction {
    public final int kind;
    public final OneTapBottomSheetAnalytics analytics;
    public final int changed;

    public OneTapBottomSheetLambda(OneTapBottomSheetAnalytics analytics, int changed, int id) {
        this.kind = id;
        this.analytics = analytics;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The casts are unchecked, so object must be a Composer and a non-null object2 must be an
        // Integer, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return OneTapBottomSheetAnalytics.w(this.analytics, this.changed, (Composer) object, (Integer) object2);
            default:
                return OneTapBottomSheetAnalytics.b(this.analytics, this.changed, (Composer) object, (Integer) object2);
        }
    }
}
