package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * A picker of a date in day, month and year columns (leanback's DatePicker), under the field names
 * its column listener (SelectionListener) reads: M is the date shown and N the scratch date that a
 * column change is worked out in; K and L bound the date (earliest and latest); G, F and H are the
 * indexes of the day, month and year columns.
 */
public final class DatePicker extends PickerView {
    public final Calendar N = Calendar.getInstance();
    public final Calendar M = Calendar.getInstance();
    public final Calendar K = Calendar.getInstance();
    public final Calendar L = Calendar.getInstance();
    public int G;
    public int F = 1;
    public int H = 2;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.K.set(1900, 0, 1);
        this.L.set(2100, 11, 31);
    }
}
