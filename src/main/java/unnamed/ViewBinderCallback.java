/*
 * Binds one row of a mixed list adapter, as a function of position, item and row view. Kind 0
 * shows the item's label underlined in the timeOffsetText view and makes it clickable for that
 * position. Any other kind fills an error row: a retry button labelled with the event's details,
 * and the label in the message view. Views are looked up on the view given to the constructor, not
 * on the third argument.
 */
package unnamed;

import yo.app.R;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

public final class ViewBinderCallback implements Function3 {
    /**
     * Chooses the binding: 0 for the time offset row, any other value for the error row.
     */
    public final int kind;

    public final View view;
    public final MixedListAdapter listener;

    public ViewBinderCallback(View view, MixedListAdapter mixedListAdapter, int i) {
        this.kind = i;
        this.view = view;
        this.listener = mixedListAdapter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        Integer position = (Integer) obj;
        switch (this.kind) {
            case 0:
                intValue = position;
                SelectableItem selectableItem = (SelectableItem) obj2;
                View view = (View) obj3;
                TextView textView = (TextView) this.view.findViewById(R.id.timeOffsetText);
                SpannableString underlined = new SpannableString(selectableItem.label);
                // The underline spans the whole label, from index 0 to its length.
                underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                textView.setText(underlined);
                // Clicks are routed to the adapter together with this row's position.
                textView.setOnClickListener(new RowClickListener2(this.listener, intValue));
                break;
            default:
                SelectableItem selectableItem2 = (SelectableItem) obj2;
                View view3 = (View) obj3;
                // Only an ErrorEvent is accepted; any other item goes to throwIllegalArgument and
                // null is returned.
                if (!(selectableItem2 instanceof ErrorEvent)) {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return null;
                }
                View view4 = this.view;
                Button button = (Button) view4.findViewById(R.id.retryButton);
                MixedListAdapter mixedListAdapter = this.listener;
                // Retry clicks go to the adapter; the button text is the event's details, not its
                // label.
                button.setOnClickListener(new DispatchingClickListener(mixedListAdapter, 19));
                button.setText(((ErrorEvent) selectableItem2).details);
                ((TextView) view4.findViewById(R.id.message)).setText(selectableItem2.label);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
