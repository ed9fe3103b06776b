/*
 * Holds tint data in one of three shapes, chosen by the constructor through kind (0, 1 or 2), with
 * all three sharing the same fields. For kind 0, view is a CheckedTextView and applyTint pushes
 * the stored tint list and mode onto its check-mark drawable. Kind 1 stores three strings, which
 * toString joins with slashes. Kind 2 keeps a ValueKey with its tint flags and starts enabled;
 * resolveValue reads the stored mode back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import kotlin.KotlinNothingValueException;

public final class CheckMarkTinter {
    public final int kind;
    public final Object view;
    public Object tintList;
    public boolean applyTintList;
    public Object tintMode;
    public boolean applyTintMode;
    public boolean enabled;
    /**
     * Casts view, so this only works for kind 0. Nothing changes unless a drawable exists and at
     * least one apply flag is set. The drawable is mutated first so the tint does not leak into
     * other users of the shared drawable state. A stateful drawable is given the view's current
     * state so the tint for that state shows at once, and the mutated copy is then set back on the
     * view.
     */
    public void applyTint() {
        var view = (android.widget.CheckedTextView) this.view;
        var drawable = view.getCheckMarkDrawable();
        if (drawable != null) {
            if (this.applyTintList || this.applyTintMode) {
                drawable = drawable.mutate();
                if (this.applyTintList) {
                    drawable.setTintList((ColorStateList) this.tintList);
                }
                if (this.applyTintMode) {
                    drawable.setTintMode((PorterDuff.Mode) this.tintMode);
                }

                if (drawable.isStateful()) {
                    int[] drawableState = view.getDrawableState();
                    drawable.setState(drawableState);
                }
                view.setCheckMarkDrawable(drawable);
            }
        }
    }

    /**
     * Returns null whenever applyTintList is set, whatever tintMode holds. Otherwise a null
     * tintMode is reported through Checks.fail and ends in a KotlinNothingValueException.
     */
    public Object resolveValue() {
        if (this.applyTintList) {
            return null;
        }
        Object value = this.tintMode;
        if (value == null) {
            Checks.fail("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        }
        return value;
    }
    @Override
    public String toString() {
        if (kind == 1) {
        String text = (String) view;
        return text + "/" + tintList + "/" + tintMode;
        }
        return super.toString();
    }
    public CheckMarkTinter(String natural, String mainSet, String tracks2) {
        kind = 1;
        this.view = natural;
        this.tintList = mainSet;
        this.tintMode = tracks2;
    }
    public CheckMarkTinter(android.widget.CheckedTextView view) {
        kind = 0;
        this.applyTintList = false;
        this.applyTintMode = false;
        this.view = view;
    }
    public CheckMarkTinter(ValueKey view, Object tintMode, boolean applyTintList, ArrayUtil tintList, boolean applyTintMode) {
        this.kind = 2;
        this.view = view;
        this.applyTintList = applyTintList;
        this.tintList = tintList;
        this.applyTintMode = applyTintMode;
        this.tintMode = tintMode;
        this.enabled = true;
    }
}
