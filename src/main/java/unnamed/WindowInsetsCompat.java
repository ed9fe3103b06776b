/*
 * Wraps platform WindowInsets in an InsetsImpl chosen by SDK level: 34 and up, 30 to 33, 29, 28,
 * and older each get their own class. Edge reads, equality and hashing all go through impl.
 * CONSUMED is chosen by a coarser split, and every level below 30 shares the base constant.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final InsetsImpl impl;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            CONSUMED = Api30WindowInsetsCompat.CONSUMED;
        } else if (sdkInt >= 30) {
            CONSUMED = InsetsApi30Impl.CONSUMED_INSETS;
        } else {
            CONSUMED = InsetsImpl.CONSUMED;
        }
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        InsetsImpl insetsImpl;
        int i = Build.VERSION.SDK_INT;
        if(i >= 34) {
            insetsImpl = new Api30WindowInsetsCompat(this, windowInsets);
        } else if(i >= 30) {
            insetsImpl = new InsetsApi30Impl(this, windowInsets);
        }
        else if(i >= 29) {
            insetsImpl = new WindowInsetsApi29(this, windowInsets);
        }
        else if(i >= 28) {
            insetsImpl = new DisplayCutoutWindowInsets(this, windowInsets);
        }
        else {
            insetsImpl = new LegacyInsetsImpl(this, windowInsets);
        }
        this.impl = insetsImpl;
    }


    /**
     * Clamps each edge at 0 and returns the same object when nothing changes. For example, a left
     * inset of 10 minus 15 gives 0.
     */
    public static EdgeInsets subtractInsets(EdgeInsets a, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, a.left - left);
        int newTop = Math.max(0, a.top - top);
        int newRight = Math.max(0, a.right - right);
        int newBottom = Math.max(0, a.bottom - bottom);
        return newLeft == a.left && newTop == a.top && newRight == a.right && newBottom == a.bottom ? a : EdgeInsets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat toCompat(View view, WindowInsets windowInsets) {
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // Only an attached view supplies root insets, root view bounds and window system UI
        // visibility. Otherwise the wrapper holds just the given insets.
        if(view != null && view.isAttachedToWindow()) {
            WindowInsetsCompat rootWindowInsetsCompat = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
            final InsetsImpl insetsImpl = windowInsetsCompat.impl;
            insetsImpl.setRootWindowInsets(rootWindowInsetsCompat);
            final View rootView = view.getRootView();
            insetsImpl.copyRootViewBounds(rootView);
            int windowSystemUiVisibility = view.getWindowSystemUiVisibility();
            insetsImpl.setSystemUiVisibility(windowSystemUiVisibility);
        }

        return windowInsetsCompat;
    }

    public int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public int getLeft() {
        return this.impl.getInsets().left;
    }

    public int getRight() {
        return this.impl.getInsets().right;
    }

    public int getTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof WindowInsetsCompat)) {
            return false;
        }

        // Two wrappers are equal when their impl objects are equal.
        return Objects.equals(this.impl, ((WindowInsetsCompat)o).impl);
    }

    public WindowInsets toWindowInsets() {
        InsetsImpl insetsImpl = this.impl;

        // Null unless impl is a PlatformInsetsImpl.
        return insetsImpl instanceof PlatformInsetsImpl ? ((PlatformInsetsImpl)insetsImpl).platformInsets : null;
    }

    @Override
    public int hashCode() {
        InsetsImpl impl3 = this.impl;
        return impl3 == null ? 0 : impl3.hashCode();
    }

    /**
     * Backed by the base InsetsImpl, with no WindowInsets passed in.
     */
    public WindowInsetsCompat() {
        this.impl = new InsetsImpl(this);
    }
}
