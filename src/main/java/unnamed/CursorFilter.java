/*
 * Filters the rows of a cursor adapter, which must be set in the adapter field before any
 * filtering. performFiltering runs the adapter's query for the constraint and wraps the cursor
 * with its row count; publishResults then swaps that cursor into the adapter.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public final class CursorFilter extends Filter {

    public BaseCursorAdapter adapter;

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return adapter.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = adapter.runQueryOnBackgroundThread(constraint);
        FilterResults results = new FilterResults();
        // A null cursor yields zero results and null values, which publishResults then ignores.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        BaseCursorAdapter source = adapter;
        Cursor oldCursor = source.cursor;
        Object newCursor = results.values;
        // The cursor is swapped only when it is non-null and different from the current one.
        if (newCursor != null && newCursor != oldCursor) {
            source.changeCursor((Cursor) newCursor);
        }
    }
}
