/*
 * Binds a header row in a list, given the row index, the item and a view. It sets the padding,
 * makes the title bold and, for a ClickableHeaderItem, fills in an underlined action link whose
 * click goes back to the adapter. Any other item type fails the check. The view argument is only
 * null-checked; all layout work uses the root view held here.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

public final class HeaderBinder implements Function3 {
    public final View rootView;
    public final ViewGroup parent;
    public final MixedListAdapter actionHandler;

    public HeaderBinder(View rootView, ViewGroup parent, MixedListAdapter actionHandler) {
        this.rootView = rootView;
        this.parent = parent;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object index, Object item, Object view) {
        int index2 = (Integer) index;
        SelectableItem item2 = (SelectableItem) item;
        View view2 = (View) view;
        item2.getClass();
        view2.getClass();

        ViewGroup parent = this.parent;
        int startPadding = parent.getContext().getResources().getDimensionPixelSize(2131165427);
        int endPadding = parent.getContext().getResources().getDimensionPixelSize(2131165292);
        // The first row (index 0) uses a different top-padding dimension from every later row, so
        // the leading header sits at its own distance from the top.
        int paddingTop = index2 == 0
                ? parent.getContext().getResources().getDimensionPixelSize(2131165292)
                : parent.getContext().getResources().getDimensionPixelSize(2131166487);

        View itemView = this.rootView;
        itemView.setPaddingRelative(startPadding, paddingTop, endPadding, 0);

        TextView titleView = (TextView) itemView.findViewById(2131363012);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);

        if (item2 instanceof ClickableHeaderItem) {
            titleView.setText(item2.title);

            TextView actionText = (TextView) itemView.findViewById(2131362019);
            actionText.getClass();

            ClickableHeaderItem headerItem = (ClickableHeaderItem) item2;
            // The action text is shown only when the header is clickable, but its text and click
            // listener are set either way.
            EasingBase.setVisible(actionText, headerItem.clickable);

            SpannableString spannable = new SpannableString(headerItem.actionText);
            // The underline spans the whole string; an empty action text gets a zero-length span.
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
            actionText.setText(spannable);

            // The handler gets the adapter and this item, so taps on the link are routed back to
            // the list adapter with the item that was tapped.
            actionText.setOnClickListener(new ClickHandler3(
                    14,
                    this.actionHandler,
                    item2
            ));

            // The leading icon, its padding and its tint are applied only to clickable headers.
            if (headerItem.clickable) {
                actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), 2131231065),
                        null,
                        null,
                        null
                );
                actionText.setCompoundDrawablePadding(itemView.getContext().getResources().getDimensionPixelSize(2131165292));
                ColorStateList color = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099739));
                // From API 24 the platform tint call is used; below that, the tint is applied only
                // if the view implements the support tint interface, and otherwise no tint is set.
                if (Build.VERSION.SDK_INT >= 24) {
                    actionText.setCompoundDrawableTintList(color);
                } else if (actionText instanceof CompoundDrawableTintTarget) {
                    ((CompoundDrawableTintTarget) actionText).setSupportCompoundDrawablesTintList(color);
                }
            }

            return UnitValue.INSTANCE;
        } else {
            // A non-header item is rejected here and never bound.
            Check.fail("Check failed.");
            return null;
        }
    }
}
