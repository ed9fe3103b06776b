/*
 * Adapts a list of ChoiceItem2 rows for a list view in one of two row styles, chosen by the
 * constructor used. Style 0 renders the title, an HTML-parsed summary that is hidden when empty,
 * and a radio button showing the checked flag. Style 1 renders the title and a plain-text summary.
 * In both styles each returned row carries its item as the view tag.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceListAdapter extends ArrayAdapter {
    // LayoutInflater when viewType is 1, the item list when viewType is 0
    public final Object inflater;
    /**
     * Selects the branch in getView: 0 from the activity constructor, 1 from the context
     * constructor; any value other than 0 takes the default branch.
     */
    public final int viewType;

    /**
     * Fetches the system LayoutInflater once, so the default branch in getView can reuse it for
     * every row it inflates.
     */
    public ChoiceListAdapter(Context context, ArrayList<?> objects) {
        super(context, 2131558800, objects);
        this.viewType = 1;
        Object systemService = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
    }

    /**
     * Here the inflater field holds the item list itself rather than an inflater, so case 0
     * fetches an inflater from the context each time it builds a row.
     */
    public ChoiceListAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, List<?> objects) {
        super(fragmentActivity, 2131558799, objects);
        this.viewType = 0;
        this.inflater = objects;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        String str = "";
        switch (viewType) {
            case 0:
                // Rows are recycled: a new row is inflated only when the list passes no existing
                // view.
                if (view == null) {
                    Object systemService = getContext().getSystemService("layout_inflater");
                    view = ((LayoutInflater) systemService).inflate(2131558799, viewGroup, false);
                }
                // Padding is set again on every call, so recycled rows get the same left and right
                // values and equal top and bottom values.
                int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(2131165410);
                int dimensionPixelSize2 = getContext().getResources().getDimensionPixelSize(2131166487);
                int dimensionPixelSize3 = getContext().getResources().getDimensionPixelSize(2131165462);
                view.setPadding(dimensionPixelSize, dimensionPixelSize3, dimensionPixelSize2, dimensionPixelSize3);
                Object itemAt = getItem(position);
                if (itemAt != null) {
                    ChoiceItem2 choiceItem = (ChoiceItem2) itemAt;
                    View findViewById = view.findViewById(R.id.first_line);
                    ((TextView) findViewById).setText(choiceItem.title);
                    CharSequence charSequence = choiceItem.summary;
                    if (charSequence != null) {
                        str = String.valueOf(charSequence);
                    }
                    View findViewById2 = view.findViewById(R.id.second_line);
                    TextView textView = (TextView) findViewById2;
                    // The summary is parsed as HTML; a null summary falls back to the empty
                    // string, so fromHtml never receives null.
                    textView.setText(Html.fromHtml(str));
                    // The second line is hidden when the summary is null or empty; for example, a
                    // summary of "" gives GONE.
                    boolean isEmpty = TextUtils.isEmpty(choiceItem.summary);
                    textView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    // The radio button only mirrors the item's checked flag; because it is neither
                    // clickable nor focusable, it does not take touches or focus from the row.
                    RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                    radioButton.setChecked(choiceItem.checked);
                    radioButton.setClickable(false);
                    radioButton.setFocusable(false);
                    // Storing the item as the tag lets code that holds the row view read the item
                    // back from it.
                    view.setTag(choiceItem);
                    return view;
                }
                // A null item in this style is reported through Checks.illegalState before null is
                // returned.
                Checks.illegalState("Required value was null.");
                return null;
            default:
                if (view == null) {
                    view = ((LayoutInflater) inflater).inflate(2131558800, viewGroup, false);
                }
                ChoiceItem2 choiceItem2 = (ChoiceItem2) getItem(position);
                // Unlike case 0, a null item here returns the row as inflated or recycled, still
                // holding any text it showed before.
                if (choiceItem2 == null) {
                    return view;
                }
                TextView textView2 = (TextView) view.findViewById(R.id.first_line);
                CharSequence charSequence2 = choiceItem2.title;
                textView2.setText(charSequence2);
                CharSequence charSequence3 = choiceItem2.summary;
                // A missing summary falls back to the empty string; here the summary is set as
                // plain text, not HTML, and the line is never hidden.
                CharSequence secondLine = str;
                if (charSequence3 != null) {
                    secondLine = charSequence3;
                }
                View findViewById3 = view.findViewById(R.id.second_line);
                TextView textView3 = (TextView) findViewById3;
                textView3.setText(secondLine);
                view.setTag(choiceItem2);
                return view;
        }
    }
}
