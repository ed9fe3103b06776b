/*
 * Dispatches RecyclerView selection events on the kind code. For kind 0 the listener stores the
 * position on the owner and forwards the event. For any other kind it treats the target as a
 * PickerView that is also a DatePicker. It finds the column by its RecyclerView and shifts one
 * Calendar field by the step from the column's current value to the selected one. Then it clamps
 * the result between two bounds and posts a follow-up action.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Holds a kind code and one target object: kind 0 tracks selection for a BaseGridFragment, any other
 * kind updates a date picker column.
 */
public final class SelectionListener extends ChildSelectedListener {
  public final int kind;
  public final Object target;

  public SelectionListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChildSelected(
      RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 0:
        BaseGridFragment owner = (BaseGridFragment) obj;
        // Selection changes that arrive while the owner's late selection is pending are ignored.
        if (!owner.lateSelectionObserver.selectionPending) {
          // The position is stored before forwarding, and only when no late selection is pending.
          owner.selectedPosition = position;
          owner.onChildSelected(child, position, subposition);
        }
        return;
      default:
        ColumnAdapter adapter = (ColumnAdapter) parent.getAdapter();
        PickerView pickerView = (PickerView) obj;
        // The column index is where this RecyclerView sits in columnViews. refreshColumn runs even
        // when child is null.
        int indexOf = pickerView.columnViews.indexOf(parent);
        pickerView.refreshColumn(indexOf);
        if (child != null) {
          // The selected value is the column's minValue plus the position. For example, minValue 1
          // and position 4 give 5; with currentValue 2, the chosen field moves by +3.
          int newValue = ((ColumnSpec) pickerView.columns.get(indexOf)).minValue + position;
          DatePicker datePicker = (DatePicker) pickerView;
          datePicker.N.setTimeInMillis(
              datePicker.M.getTimeInMillis());
          ArrayList arrayList = datePicker.columns;
          int currentValue = (arrayList == null ? null : (ColumnSpec) arrayList.get(indexOf)).currentValue;
          // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. Calendar.add carries
          // over, so adding days past a month's end moves the month too.
          if (indexOf == datePicker.G) {
            datePicker.N.add(5, newValue - currentValue);
          } else if (indexOf == datePicker.F) {
            datePicker.N.add(2, newValue - currentValue);
          } else if (indexOf == datePicker.H) {
            datePicker.N.add(1, newValue - currentValue);
          } else {
            Checks.fail();
            return;
          }
          int year = datePicker.N.get(1);
          int month = datePicker.N.get(2);
          int day = datePicker.N.get(5);
          // Only year, month and day are copied into M, which is then pulled back to K or L if it
          // falls outside them.
          datePicker.M.set(year, month, day);
          if (datePicker.M.before(datePicker.K)) {
            datePicker.M.setTimeInMillis(datePicker.K.getTimeInMillis());
          } else if (datePicker.M.after(datePicker.L)) {
            datePicker.M.setTimeInMillis(
                datePicker.L.getTimeInMillis());
          }
          datePicker.post(new KeyAction(datePicker, 4));
        }
        return;
    }
  }
}
