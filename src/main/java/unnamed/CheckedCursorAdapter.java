/*
 * Binds a cursor to a multi-choice list. Each row is inflated from the config's multi-choice item
 * layout and shows the label column. Its checked state is set on the ListView from the checked
 * column. Both column indices are resolved once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import android.widget.ListView;

public final class CheckedCursorAdapter extends CursorAdapter {
    public final int checkedColumn;
    public final int labelColumn;
    public final DialogParams params;
    public final ListView listView;
    public final DialogLayoutConfig itemConfig;

    public CheckedCursorAdapter(DialogParams dialogParams, ContextThemeWrapper contextThemeWrapper, Cursor cursor, ListView recycleListView, DialogLayoutConfig layoutConfig) {
        // The false passed to CursorAdapter turns off auto-requery, so the adapter does not
        // requery the cursor on its own.
        super(contextThemeWrapper, cursor, false);
        this.params = dialogParams;
        this.listView = recycleListView;
        this.itemConfig = layoutConfig;
        Cursor cursor2 = getCursor();
        // getColumnIndexOrThrow throws IllegalArgumentException when the dialog params name a
        // column the cursor lacks, so construction fails early.
        this.labelColumn = cursor2.getColumnIndexOrThrow(dialogParams.labelColumnName);
        this.checkedColumn = cursor2.getColumnIndexOrThrow(dialogParams.checkedColumnName);
    }

    @Override // android.widget.CursorAdapter
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumn));
        // Only a stored 1 counts as checked, and 0 or any other integer unchecks the row. The
        // state is keyed by cursor position on the ListView, not on the row view.
        this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkedColumn) == 1);
    }

    @Override // android.widget.CursorAdapter
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.params.inflater.inflate(this.itemConfig.multiChoiceItemLayout, viewGroup, false);
    }
}
