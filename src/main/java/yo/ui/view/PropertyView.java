/*
 * A vertical row with a title and a summary, built by inflating a layout into itself. The summary
 * can be hidden by a styled attribute when the view is created, or later through
 * setSummaryVisible. Other views reach both TextViews through the getters to change their text,
 * visibility or state.
 */
package yo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Styleables;

import yo.app.R;

public final class PropertyView extends LinearLayout {

    public final TextView summary;
    public final TextView title;

    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 1 is LinearLayout.VERTICAL, so the title and summary are stacked.
        setOrientation(1);
        Object systemService = getContext().getSystemService("layout_inflater");
        ((LayoutInflater) systemService).inflate(2131558801, this, true);
        View summary = findViewById(R.id.summary);
        this.summary = (TextView) summary;
        View title = findViewById(R.id.title);
        this.title = (TextView) title;
        // Index 0 of Styleables.propertyView is read as summary visibility and defaults to true,
        // so the summary shows unless a layout turns it off. The TypedArray is recycled right away
        // because nothing else is read from it.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, Styleables.propertyView, 0, 0);

        setSummaryVisible(obtainStyledAttributes.getBoolean(0, true));
        obtainStyledAttributes.recycle();
    }

    public final TextView getSummary() {
        return this.summary;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final void setSummary(CharSequence charSequence) {
        getSummary().setText(charSequence);
    }

    public final void setSummaryVisible(boolean z) {
        getSummary().setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public final void setTitle(CharSequence charSequence) {
        getTitle().setText(charSequence);
    }

    public final void setTopBottomPadding(int i) {
        // Only the top and bottom padding change; the current left and right padding are kept.
        setPadding(getPaddingLeft(), i, getPaddingRight(), i);
    }
}
