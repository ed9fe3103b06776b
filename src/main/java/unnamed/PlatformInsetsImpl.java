/*
 * Answers window-insets queries from one platform WindowInsets, split into per-type insets. Each
 * query walks the single-bit types 1 to 512 in the mask and merges each type's insets, which come
 * from the system window insets, the stable insets of the root insets, any overridden IME insets,
 * the root view's visible insets and the system UI visibility flags. Those inputs arrive through
 * setRootWindowInsets, setOverriddenInsets, copyRootViewBounds and setSystemUiVisibility, so they
 * must be set before reading for the answers to reflect them. Without root insets, root stable
 * insets count as zero. The system window insets are read from the platform once and cached.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Insets backed by platform WindowInsets (androidx WindowInsetsCompat.Impl20): the per-type
 * insets are worked out from the system window, stable and root insets and from the system UI
 * visibility flags; the subclasses for newer APIs ask the platform directly.
 */
public class PlatformInsetsImpl extends InsetsImpl {
    /**
     * Static, so the reflective lookup runs only once per process; it is set whether or not the
     * lookup succeeded.
     */
    private static boolean visibleRectFetched;
    /**
     * These handles stay null when the lookup failed, and readVisibleInsets then gives null.
     */
    private static Method getViewRootImplMethod;
    private static Class attachInfoClass;
    private static Field visibleInsetsField;
    private static Field attachInfoField;

    public final WindowInsets platformInsets;
    /**
     * Indexed by the bit position of the type, so index 3 holds the IME insets (type 8 = 1 << 3).
     */
    public EdgeInsets[] overriddenInsets;
    /**
     * Cache for getInsets(); null until its first call.
     */
    public EdgeInsets systemWindowInsets;
    /**
     * Supplies the stable insets and the cutout.
     */
    public WindowInsetsCompat rootWindowInsets;
    /** The root view's visible insets (what the IME covers below API 30), or null. */
    public EdgeInsets visibleInsets;
    /**
     * Bit 4 hides the status bar and bit 2 hides the navigation bar here.
     */
    public int systemUiVisibility;

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public boolean isRound() {
        return this.platformInsets.isRound();
    }

    @Override
    public EdgeInsets getInsets(int typeMask) {
        return getInsets(typeMask, false);
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        return getInsets(typeMask, true);
    }

    @Override
    public boolean isVisible(int typeMask) {
        // A mask counts as visible only if each of its types is; mask 9 (status bars and IME) is
        // false when the IME insets are zero.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0 && !isTypeVisible(type)) {
                return false;
            }
        }
        return true;
    }

    private EdgeInsets getInsets(int typeMask, boolean ignoreVisibility) {
        EdgeInsets result = EdgeInsets.ZERO;
        // Types with no case give zero insets. Mask 3, for example, merges the status bar's (0,
        // top, 0, 0) with the navigation bar's (left, 0, right, bottom).
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                result = EdgeInsets.union(result, getInsetsForType(type, ignoreVisibility));
            }
        }
        return result;
    }

    /** One type's insets: 1 status bars, 2 navigation bars, 8 IME, 16/32/64 gestures and tappable, 128 cutout. */
    public EdgeInsets getInsetsForType(int type, boolean ignoreVisibility) {
        switch (type) {
            case 1: {
                if (ignoreVisibility) {
                    EdgeInsets rootStable = getRootStableInsets();
                    // The larger of the two tops, so a hidden status bar still reports its height
                    // when the root stable insets know it.
                    return EdgeInsets.of(0, Math.max(rootStable.top, getInsets().top), 0, 0);
                }
                // View.SYSTEM_UI_FLAG_FULLSCREEN hides the status bar.
                if ((this.systemUiVisibility & 4) != 0) {
                    return EdgeInsets.ZERO;
                }
                return EdgeInsets.of(0, getInsets().top, 0, 0);
            }
            case 2: {
                if (ignoreVisibility) {
                    EdgeInsets rootStable = getRootStableInsets();
                    EdgeInsets stable = getStableInsets();
                    // Ignoring visibility, each side is the larger of the root stable and own
                    // stable insets.
                    return EdgeInsets.of(Math.max(rootStable.left, stable.left), 0,
                            Math.max(rootStable.right, stable.right), Math.max(rootStable.bottom, stable.bottom));
                }
                // View.SYSTEM_UI_FLAG_HIDE_NAVIGATION hides the navigation bar.
                if ((this.systemUiVisibility & 2) != 0) {
                    return EdgeInsets.ZERO;
                }
                EdgeInsets systemWindow = getInsets();
                WindowInsetsCompat root = this.rootWindowInsets;
                EdgeInsets rootStable = root != null ? root.impl.getStableInsets() : null;
                // The bottom is capped at the root stable bottom so that space the IME takes is
                // not counted as navigation bar. With a root stable bottom of 48 and a system
                // window bottom of 800, the result is 48.
                int bottom = systemWindow.bottom;
                if (rootStable != null) {
                    bottom = Math.min(bottom, rootStable.bottom);
                }
                return EdgeInsets.of(systemWindow.left, 0, systemWindow.right, bottom);
            }
            case 8: {
                EdgeInsets[] overridden = this.overriddenInsets;
                EdgeInsets overriddenIme = overridden != null ? overridden[3] : null;
                // An overridden IME value wins over anything derived below.
                if (overriddenIme != null) {
                    return overriddenIme;
                }
                EdgeInsets systemWindow = getInsets();
                EdgeInsets rootStable = getRootStableInsets();
                // A system window bottom above the root stable bottom is taken as the IME. With
                // 800 against 48, the result is (0, 0, 0, 800).
                if (systemWindow.bottom > rootStable.bottom) {
                    return EdgeInsets.of(0, 0, 0, systemWindow.bottom);
                }
                EdgeInsets visible = this.visibleInsets;
                // Falls back to the reflected visible insets; all-zero visible insets count as
                // absent.
                if (visible != null && !visible.equals(EdgeInsets.ZERO) && visible.bottom > rootStable.bottom) {
                    return EdgeInsets.of(0, 0, 0, visible.bottom);
                }
                return EdgeInsets.ZERO;
            }
            case 16:
                return getSystemGestureInsets();
            case 32:
                return getMandatorySystemGestureInsets();
            case 64:
                return getTappableElementInsets();
            case 128: {
                WindowInsetsCompat root = this.rootWindowInsets;
                // The root insets' cutout is preferred over this object's own.
                CutoutInfo cutout = root != null ? root.impl.getDisplayCutout() : getDisplayCutout();
                if (cutout != null) {
                    return EdgeInsets.of(cutout.cutout.getSafeInsetLeft(), cutout.cutout.getSafeInsetTop(),
                            cutout.cutout.getSafeInsetRight(), cutout.cutout.getSafeInsetBottom());
                }
                return EdgeInsets.ZERO;
            }
            default:
                return EdgeInsets.ZERO;
        }
    }

    public boolean isTypeVisible(int type) {
        switch (type) {
            case 1:
            case 2:
            case 8:
            case 128:
                // Only these four types are judged by having non-zero insets; every other type
                // always counts as visible.
                return !getInsetsForType(type, false).equals(EdgeInsets.ZERO);
            default:
                return true;
        }
    }

    @Override
    public final EdgeInsets getInsets() {
        if (this.systemWindowInsets == null) {
            WindowInsets insets = this.platformInsets;
            this.systemWindowInsets = EdgeInsets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return this.systemWindowInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Each system window side shrinks by the given amount, floored at 0, so a top of 60 inset
        // by 80 becomes 0. The result is a new compat object tied to no view.
        return WindowInsetsCompat.toCompat(null, this.platformInsets.replaceSystemWindowInsets(
                Math.max(0, getInsets().left - left), Math.max(0, getInsets().top - top),
                Math.max(0, getInsets().right - right), Math.max(0, getInsets().bottom - bottom)));
    }

    @Override
    public void setOverriddenInsets(EdgeInsets[] insets) {
        this.overriddenInsets = insets;
    }

    @Override
    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    private EdgeInsets getRootStableInsets() {
        WindowInsetsCompat root = this.rootWindowInsets;
        return root != null ? root.impl.getStableInsets() : EdgeInsets.ZERO;
    }

    @Override
    public void copyRootViewBounds(View rootView) {
        EdgeInsets visible = readVisibleInsets(rootView);
        // A failed read is stored as ZERO, which the IME case then treats as absent.
        this.visibleInsets = visible == null ? EdgeInsets.ZERO : visible;
    }

    @Override
    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }

    /**
     * The root view's visible insets, read from the hidden ViewRootImpl.mAttachInfo.mVisibleInsets
     * (only needed below API 30, where the platform does not report IME insets); null when the
     * reflection fails.
     */
    private EdgeInsets readVisibleInsets(View rootView) {
        if (!visibleRectFetched) {
            loadReflectionField();
        }
        // The lookup failed, so no visible insets can be read.
        if (getViewRootImplMethod == null || attachInfoClass == null || visibleInsetsField == null) {
            return null;
        }
        try {
            Object viewRootImpl = getViewRootImplMethod.invoke(rootView);
            // getViewRootImpl gives null for a view that is not attached.
            if (viewRootImpl == null) {
                Log.w("WindowInsetsCompat", "Failed to get visible insets. getViewRootImpl() returned null from the provided view. This means that the view is either not attached or the method has been overridden");
                return null;
            }
            Object attachInfo = attachInfoField.get(viewRootImpl);
            Rect visibleRect = (Rect) visibleInsetsField.get(attachInfo);
            return visibleRect != null ? EdgeInsets.of(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom) : null;
        } catch (ReflectiveOperationException e) {
            Log.e("WindowInsetsCompat", "Failed to get visible insets. (Reflection error). " + e.getMessage(), e);
            return null;
        }
    }

    private static void loadReflectionField() {
        try {
            getViewRootImplMethod = View.class.getDeclaredMethod("getViewRootImpl");
            attachInfoClass = Class.forName("android.view.View$AttachInfo");
            visibleInsetsField = attachInfoClass.getDeclaredField("mVisibleInsets");
            Class viewRootImplClass = Class.forName("android.view.ViewRootImpl");
            attachInfoField = viewRootImplClass.getDeclaredField("mAttachInfo");
            // The fields are not public, so they must be opened before get() can read them.
            visibleInsetsField.setAccessible(true);
            attachInfoField.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            Log.e("WindowInsetsCompat", "Failed to get visible insets. (Reflection error). " + e.getMessage(), e);
        }
        // Set even after a failure, so a failing lookup is neither retried nor logged again.
        visibleRectFetched = true;
    }

    /** Two system UI visibilities count as equal when they agree on the bits that affect insets. */
    public static boolean visibilityEquals(int a, int b) {
        // SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
        return (a & 6) == (b & 6);
    }

    @Override
    public boolean equals(Object o) {
        // The base state must match before the fields of this class are compared.
        if (!super.equals(o) || !(o instanceof PlatformInsetsImpl)) {
            return false;
        }
        PlatformInsetsImpl that = (PlatformInsetsImpl) o;
        // Only the fullscreen and hide-navigation bits are compared, because no other bits change
        // the insets computed here.
        return Objects.equals(this.visibleInsets, that.visibleInsets)
                && visibilityEquals(this.systemUiVisibility, that.systemUiVisibility);
    }

    @Override
    public int hashCode() {
        // The visible insets and flags are left out of the hash; objects equal under this equals
        // are also equal under super.equals.
        return super.hashCode();
    }
}
