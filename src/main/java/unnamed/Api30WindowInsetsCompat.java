/*
 * Answers inset queries on API 30 by mapping each compat type mask to platform inset types through
 * InsetsTypeMapper, querying the wrapped platform WindowInsets and wrapping the returned platform
 * Insets as EdgeInsets.
 */
package unnamed;

import android.view.WindowInsets;

public final class Api30WindowInsetsCompat extends InsetsApi30Impl {

    /**
     * Shared consumed instance built from the platform's CONSUMED insets, with no view.
     */
    public static final WindowInsetsCompat CONSUMED;

    static {
        CONSUMED = WindowInsetsCompat.toCompat(null, WindowInsets.CONSUMED);
    }

    public Api30WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public EdgeInsets getInsets(int i) {
        return EdgeInsets.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int i) {
        return EdgeInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(i));
    }
}
