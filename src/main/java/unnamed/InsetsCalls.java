package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Platform calls of the insets builders (API 30 and up). */
public final class InsetsCalls {
    private InsetsCalls() {
    }

    /** Sets the insets of the platform types in the mask on the platform builder. */
    public static void setInsets(WindowInsets.Builder builder, int platformTypes, Insets insets) {
        builder.setInsets(platformTypes, insets);
    }
}
