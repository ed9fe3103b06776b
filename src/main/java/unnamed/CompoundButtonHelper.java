/*
 * Loads a compound button's drawable and tint settings from styled attributes, and reapplies a
 * tint to the button's current drawable. loadFromAttributes prefers the drawable at styleable
 * index 1 and falls back to index 0. It then passes the tint list (index 2) and tint mode (index
 * 3) straight to the button. applyButtonTint works separately: it reads the public tint fields and
 * their has-flags, and copies whichever are flagged onto the button's drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class CompoundButtonHelper {
    public android.content.res.ColorStateList buttonTintList = null;
    public android.graphics.PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;
    public final android.widget.CompoundButton button;
    public boolean hasTint;

    public CompoundButtonHelper(android.widget.CompoundButton button) {
        super();
        this.button = button;
    }

    public final void applyButtonTint() {
        android.widget.CompoundButton button = this.button;
        android.graphics.drawable.Drawable drawable2 = button.getButtonDrawable();
        if (drawable2 == null) {
            return;
        }
        // Nothing is touched unless at least one flag is set, so an untinted button keeps its
        // drawable exactly as it was.
        if (this.hasButtonTintList || this.hasButtonTintMode) {
            // mutate() gives this drawable its own state, so tinting it here does not change other
            // users of the same drawable resource.
            Drawable drawable = drawable2.mutate();

            if (this.hasButtonTintList) {
                drawable.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                drawable.setTintMode(this.buttonTintMode);
            }
            // Copies the button's current drawable state onto the tinted drawable, so a stateful
            // tint list shows the right color at once.
            if (drawable.isStateful()) {
                drawable.setState(button.getDrawableState());
            }
            button.setButtonDrawable(drawable);
        }
    }

    public final void loadFromAttributes(android.util.AttributeSet attrs, int defStyleAttr) {
        android.widget.CompoundButton button = this.button;
        android.content.Context context = button.getContext();
        int[] attrFlags = yo.app.R.styleable.CompoundButton;
        AttributeReader styled = AttributeReader.obtainWithStyle(context, attrs, attrFlags, defStyleAttr, 0);
        TypedArray t = styled.attributes;
        // Records the resolved attribute data on the button before any attribute is read.
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(button, button.getContext(), attrFlags, attrs, styled.attributes, defStyleAttr, 0);
        try {
            boolean done = false;
            if (t.hasValue(1)) {
                int resId = t.getResourceId(1, 0);
                if (resId != 0) {
                    // A NotFoundException is swallowed and leaves done false, so the index 0
                    // fallback below still gets its chance.
                    try {
                        button.setButtonDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), resId));
                        done = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            // Fall back to the plain button attribute when the compat one is missing or unresolvable
            if (!done && t.hasValue(0)) {
                int resId2 = t.getResourceId(0, 0);
                if (resId2 != 0) {
                    button.setButtonDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(button.getContext(), resId2));
                }
            }
            if (t.hasValue(2)) {
                button.setButtonTintList(styled.getColorStateList(2));
            }
            if (t.hasValue(3)) {
                // The integer mode defaults to -1 and is parsed with a null fallback mode.
                button.setButtonTintMode(androidx.appcompat.widget.DrawableUtils.parseTintMode(t.getInt(3, -1), null));
            }
        } finally {
            styled.recycle();
        }
    }
}
