/*
 * Window-insets implementation that answers each query by mapping the type mask to platform types,
 * asking the wrapped platform WindowInsets, and converting any result back to EdgeInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Impl extends WindowInsetsApi29 {

    public static final WindowInsetsCompat CONSUMED_INSETS;

    static {
        // Shared wrapper around the platform's consumed insets, built without a view.
        CONSUMED_INSETS = WindowInsetsCompat.toCompat(null, WindowInsets.CONSUMED);
    }

    public InsetsApi30Impl(WindowInsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    @Override
    public final void copyRootViewBounds(View view) {
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.fromPlatform(platformInsets.getInsets(InsetsTypeMapper.toPlatform(typeMask)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int k) {
        // Unlike getInsets, this reports insets for the given types even while those bars are
        // hidden.
        return EdgeInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatform(k)));
    }

    @Override
    public boolean isVisible(int k) {
        return platformInsets.isVisible(InsetsTypeMapper.toPlatform(k));
    }
}
