/*
 * Binds one row of a choice list. A row with no option shows only the button layout, while a row
 * whose option has a non-blank label shows that label and its icon. The radio button mirrors the
 * item's selected flag, and both it and the whole row get click listeners built from this holder.
 */
package unnamed;

import yo.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class OptionViewHolder extends BaseItemHolder<ChoiceItem> {
    public ItemClickHandler3 clickListener;

    public OptionViewHolder(View view) {
        super(view);
    }

    @Override // unnamed.BaseItemHolder
    public void bind(int i, ChoiceItem choiceItem) {
        // z is true only when the option exists and its label is neither null nor blank, and it
        // drives the text and icon visibility.
        boolean z;
        super.bind(i, choiceItem);
        final ChoiceOption choiceOption = choiceItem.option;
        if (choiceOption != null) {
            String str = choiceOption.label;
            z = (str == null || StringSearch.isBlank(str)) ? false : true;
        } else {
            z = false;
        }
        View findViewById = this.itemView.findViewById(R.id.select_branch_modal__button_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The layout and the text/icon pair are shown on opposite conditions: a null option shows
        // the layout, and an option with a blank label shows none of the three.
        LayoutInflaters.setVisible(findViewById, choiceOption == null);
        View findViewById2 = this.itemView.findViewById(R.id.select_branch_modal__button_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        LayoutInflaters.setVisible((TextView) findViewById2, z);
        View findViewById3 = this.itemView.findViewById(R.id.select_branch_modal__button_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        LayoutInflaters.setVisible((ImageView) findViewById3, z);
        if (z && choiceOption != null) {
            View findViewById4 = this.itemView.findViewById(R.id.select_branch_modal__button_text);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            TextView textView = (TextView) findViewById4;
            LayoutInflaters.setVisible(textView, z);
            String str2 = choiceOption.label;
            if (str2 == null) {
                str2 = "";
            }
            textView.setText(str2);
            // The option's icon is an offset added to a base drawable id, so icon 0 uses the base
            // id itself.
            View findViewById5 = this.itemView.findViewById(R.id.select_branch_modal__button_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            // icon drawables have consecutive resource ids
            ((ImageView) findViewById5).setImageResource(2131231623 + choiceOption.icon);
        }
        // Each bind replaces any listener from an earlier bind, so clicks act on the item passed
        // to this call.
        View findViewById6 = this.itemView.findViewById(R.id.select_branch_modal__spinner_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ((RadioButton) findViewById6).setOnClickListener(new ClickHandler3(1, this, choiceItem));
        // The checked state is reset from the item on every bind.
        View findViewById7 = this.itemView.findViewById(R.id.select_branch_modal__spinner_button);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ((RadioButton) findViewById7).setChecked(choiceItem.selected);
        this.itemView.setOnClickListener(new DispatchingClickListener(this, 6));
    }
}
