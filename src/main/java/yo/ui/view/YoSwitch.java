/*
 * A settings row that pairs a PropertyView title and summary with a SwitchCompat, both inflated
 * from a layout into this frame. Both children are looked up by id on every access instead of
 * being cached, so each setter reaches the currently inflated views. A click anywhere on the row
 * goes to a DispatchingClickListener. The enabled state and the text setters are forwarded to the
 * children.
 */
package yo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.DispatchingClickListener;
import unnamed.Styleables;
import unnamed.EasingBase;

import yo.app.R;

public final class YoSwitch extends FrameLayout {

    // Bit 2 of the mask drops the attribute set
    public YoSwitch(Context context, AttributeSet attrs, int i) {
        // The same mask test is repeated for obtainStyledAttributes below, so the superclass and
        // the styled lookup see the same attribute set.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        Object systemService = getContext().getSystemService("layout_inflater");
        ((LayoutInflater) systemService).inflate(2131558896, this, true);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes((i & 2) != 0 ? null : attrs, Styleables.propertyView, 0, 0);
        // As in PropertyView, attribute 0 defaults to true, so the summary stays visible unless
        // the layout disables it.
        boolean z = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
        getPropertyView().setSummaryVisible(z);
        setOnClickListener(new DispatchingClickListener(this, 28));
    }

    public static final void toggle(YoSwitch yoSwitch) {
        // Reads the current state and writes its inverse, so two calls restore the original state.
        yoSwitch.getToggle().setChecked(!yoSwitch.getToggle().isChecked());
    }

    private final PropertyView getPropertyView() {
        View view = findViewById(R.id.propertyView);
        return (PropertyView) view;
    }

    private final SwitchCompat getToggle() {
        View view = findViewById(R.id.toggle);
        return (SwitchCompat) view;
    }

    public final boolean isChecked2() {
        return getToggle().isChecked();
    }

    public final void setChecked(boolean z) {
        getToggle().setChecked(z);
    }

    @Override 
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // Children are enabled one by one because in Android a parent's enabled flag does not pass
        // down to its children.
        getToggle().setEnabled(z);
        getPropertyView().setEnabled(z);
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        getToggle().setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public final void setSummary(CharSequence charSequence) {
        getPropertyView().setSummary(charSequence);
        // A null summary hides the summary line through EasingBase.setVisible. Any non-null text,
        // even empty text, keeps it visible.
        EasingBase.setVisible(getPropertyView().getSummary(), charSequence != null);
    }

    public final void setText(CharSequence charSequence) {
        getPropertyView().setTitle(charSequence);
    }

    public YoSwitch(Context context, AttributeSet attributeSet) {
        // Mask 4 has bit 2 clear (4 & 2 == 0), so the attributes from the layout are kept.
        this(context, attributeSet, 4);
    }
}
