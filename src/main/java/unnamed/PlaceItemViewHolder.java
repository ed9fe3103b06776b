/*
 * Binds a place row in a list. Its text line is joined from the name, the subtitle (bold if
 * flagged) and the formatted distance, and the line is hidden when all three are missing. An
 * optional choice shows its label and icon only when the label is not blank; another view shows
 * only when there is no choice. It also sets the radio state, touch and click handlers, a license
 * badge and a parked or unparked image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import yo.lib.mp.model.YoModel;

public final class PlaceItemViewHolder extends BaseItemHolder {
    public final SpannableStringBuilder textBuilder = new SpannableStringBuilder();
    public ItemClickHandler3 radioListener;

    public PlaceItemViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int i, SelectableItem listItem2) {
        super.bind(i, listItem2);
        PlaceItem placeItem = (PlaceItem) listItem2;
        SpannableStringBuilder spannableStringBuilderClear = this.textBuilder;
        spannableStringBuilderClear.clear();
        spannableStringBuilderClear.clear();
        String str = placeItem.name;
        if (str != null) {
            spannableStringBuilderClear.append(str);
        }
        String str2 = placeItem.subtitle;
        if (str2 != null) {
            // Parts are separated by a space before the subtitle and " - " before the distance.
            // Name "Paris", subtitle "France" and a distance give "Paris France - <distance>". A
            // lone subtitle gets no leading space.
            if (spannableStringBuilderClear.length() > 0) {
                spannableStringBuilderClear.append(" ");
            }
            spannableStringBuilderClear.append(str2);
            if (placeItem.boldSubtitle) {
                // The span runs from the builder's end back over exactly the subtitle's length, so
                // only the subtitle is styled.
                spannableStringBuilderClear.setSpan(new StyleSpan(1), spannableStringBuilderClear.length() - str2.length(), spannableStringBuilderClear.length(), 33);
            }
        }
        // A NaN distance leaves the distance out. Otherwise it is scaled by 1000 before
        // formatting.
        if (!Float.isNaN(placeItem.distance)) {
            String strFormatDistance = TemperatureFormatter.formatDistance("distance", placeItem.distance * ((float) 1000), true, null);
            if (spannableStringBuilderClear.length() > 0) {
                spannableStringBuilderClear.append(" - ");
            }
            spannableStringBuilderClear.append(strFormatDistance);
        }
        boolean z = spannableStringBuilderClear.length() > 0;
        View viewFindViewById = this.itemView.findViewById(2131362942);
        EasingBase.setVisible((TextView) viewFindViewById, z);
        if (z) {
            View viewFindViewById2 = this.itemView.findViewById(2131362942);
            ((TextView) viewFindViewById2).setText(spannableStringBuilderClear);
        }
        ChoiceOption choiceOption = placeItem.option;
        boolean z2 = false;
        if (choiceOption != null) {
            String str3 = choiceOption.label;
            // A choice whose label is null or blank hides both the label and the icon views.
            z2 = !(str3 == null || SerialNames.isBlank(str3));
        }
        View viewFindViewById3 = this.itemView.findViewById(2131362744);
        // This view's visibility depends only on whether a choice exists, not on its label.
        EasingBase.setVisible(viewFindViewById3, placeItem.option == null);
        View viewFindViewById4 = this.itemView.findViewById(2131362971);
        EasingBase.setVisible((TextView) viewFindViewById4, z2);
        View viewFindViewById5 = this.itemView.findViewById(2131363131);
        EasingBase.setVisible((ImageView) viewFindViewById5, z2);
        ChoiceOption choiceOption2 = placeItem.option;
        if (choiceOption2 != null) {
            View viewFindViewById6 = this.itemView.findViewById(2131362971);
            ((TextView) viewFindViewById6).setText(choiceOption2.label);
            View viewFindViewById7 = this.itemView.findViewById(2131363131);
            ((ImageView) viewFindViewById7).setImageResource(choiceOption2.icon + 2131231623);
        }
        View viewFindViewById8 = this.itemView.findViewById(2131362760);
        ((RadioButton) viewFindViewById8).setChecked(listItem2.selected);
        // The handlers are replaced on every bind, so a reused holder acts for its latest item.
        this.itemView.findViewById(2131362760).setOnTouchListener(new TouchHandler2(this, 4));
        this.itemView.setOnClickListener(new DispatchingClickListener(this, 24));
        // The badge shows only when the place needs a license and the app's license is not
        // unlimited.
        boolean z3 = placeItem.requiresLicense() && !YoModel.INSTANCE.getLicenseManager().isUnlimited();
        View viewFindViewById9 = this.itemView.findViewById(2131362527);
        EasingBase.setVisible(viewFindViewById9, z3);
        View view = this.itemView;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(view.getContext(), placeItem.isParked ? 2131230962 : 2131230994);
        View viewFindViewById10 = this.itemView.findViewById(2131362372);
        ((ImageView) viewFindViewById10).setImageDrawable(drawable);
    }
}
