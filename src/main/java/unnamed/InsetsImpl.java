package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * The insets behaviour behind a WindowInsetsCompat (androidx WindowInsetsCompat.Impl): the base
 * answers for no platform insets at all (zero insets, no cutout, not round, not consumed, every
 * type visible) and ignores the setters; the platform-backed subclasses override by API level.
 */
public class InsetsImpl {
    /**
     * The shared consumed value on platforms below API 30. The tree has no builder in this
     * copy to build it from, so it is the no-argument WindowInsetsCompat (zero insets everywhere),
     * which is what consumed insets report.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();

    public final WindowInsetsCompat host;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.host;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.host;
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return this.host;
    }

    /** Null means no cutout. */
    public CutoutInfo getDisplayCutout() {
        return null;
    }

    /** The system window insets. */
    public EdgeInsets getInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getStableInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getSystemGestureInsets() {
        return getInsets();
    }

    public EdgeInsets getMandatorySystemGestureInsets() {
        return getInsets();
    }

    public EdgeInsets getTappableElementInsets() {
        return getInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    /** The insets of the types in typeMask (bits as in InsetsTypeMapper). */
    public EdgeInsets getInsets(int typeMask) {
        return EdgeInsets.ZERO;
    }

    /** The IME (bit 8) has no maximum that could be asked for. */
    public EdgeInsets getInsetsIgnoringVisibility(int typeMask) {
        if ((typeMask & 8) != 0) {
            throw new IllegalArgumentException("Unable to query the maximum insets for IME");
        }
        return EdgeInsets.ZERO;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setOverriddenInsets(EdgeInsets[] insets) {
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
    }

    /** Reads what the root view's bounds add to the insets (the visible insets). */
    public void copyRootViewBounds(View rootView) {
    }

    public void setSystemUiVisibility(int visibility) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsImpl)) {
            return false;
        }
        InsetsImpl that = (InsetsImpl) o;
        return isRound() == that.isRound()
                && isConsumed() == that.isConsumed()
                && Objects.equals(getInsets(), that.getInsets())
                && Objects.equals(getStableInsets(), that.getStableInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRound(), isConsumed(), getInsets(), getStableInsets(), getDisplayCutout());
    }
}
