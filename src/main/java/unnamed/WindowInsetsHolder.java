/*
 * Base insets implementation that reports nothing: zero edge insets, no cutout, not round, not
 * consumed, every type visible, and setters that do nothing. The system gesture, mandatory gesture
 * and stable getters all route through getSystemInsets, so a subclass that overrides that one
 * method changes all three. equals and hashCode read their five values through these getters, so
 * subclass overrides take part in comparison.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsHolder {
    public static final WindowInsetsCompat CONSUMED;
    public final WindowInsetsCompat insets;

    static {
        // API 34 and above uses ForwardingDispatcher, 30 to 33 uses InsetsBuilder30, 29 uses
        // InsetsBuilderBase, and anything older uses DispatcherBase. The result then has cutout,
        // stable and system window insets consumed, in that order.
        int sdk = Build.VERSION.SDK_INT;
        // Shared fully consumed instance, built by the builder matching the SDK level.
        CONSUMED = (sdk >= 34 ? new ForwardingDispatcher() : (sdk >= 30 ? new InsetsBuilder30() : (sdk >= 29 ? new InsetsBuilderBase() : new DispatcherBase()))).createDefaults().impl.consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    }

    public WindowInsetsHolder(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public WindowInsetsCompat getInsets() {
        return this.insets;
    }

    public WindowInsetsCompat getVisibleInsets() {
        return this.insets;
    }

    public WindowInsetsCompat getRootInsets() {
        return this.insets;
    }

    public void applyToView(View view) {
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public EdgeInsets getInsetsForType(int typeMask) {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getMaxInsets(int typeMask) {
        // Bit 8 is the type the error message calls IME; every other mask gets zero insets.
        if ((typeMask & 8) != 0) {
            ThrowHelpers.throwIllegalArgument("Unable to query the maximum insets for IME");
            return null;
        } else {
            return EdgeInsets.ZERO;
        }
    }

    public EdgeInsets getSystemGestureInsets() {
        return this.getSystemInsets();
    }

    public EdgeInsets getTappableElementInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getMandatorySystemGestureInsets() {
        return this.getSystemInsets();
    }

    public EdgeInsets getSystemInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getStableInsets() {
        return this.getSystemInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Returns the shared CONSUMED instance whatever the amounts are.
        return CONSUMED;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void setOverrideInsets(EdgeInsets[] overrides) {
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    public void setVisibility(int visibility) {
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal holders hash alike.
        return Objects.hash(Boolean.valueOf(this.isConsumed()), Boolean.valueOf(this.isRound()), this.getSystemInsets(), this.getTappableElementInsets(), this.getDisplayCutout());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInsetsHolder)) {
            return false;
        } else {
            WindowInsetsHolder that;
            boolean consumed;
            that = (WindowInsetsHolder)other;
            consumed = this.isConsumed();
            // Checks run in this order: consumed, round, system insets, tappable insets, cutout.
            // The first mismatch returns false.
            if (consumed != that.isConsumed()) {
                return false;
            } else if (this.isRound() != that.isRound()) {
                return false;
            } else if (!Objects.equals(this.getSystemInsets(), that.getSystemInsets())) {
                return false;
            } else if (!Objects.equals(this.getTappableElementInsets(), that.getTappableElementInsets())) {
                return false;
            } else {
                return Objects.equals(this.getDisplayCutout(), that.getDisplayCutout());
            }
        }
    }
}
