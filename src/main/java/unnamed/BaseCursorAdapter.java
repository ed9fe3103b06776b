package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The tree's base of cursor adapters: a CursorAdapter made without a context, given one later by
 * init, that keeps its current cursor in cursor and makes its rows with inflateItemView.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {
    public Cursor cursor;

    public BaseCursorAdapter() {
        super(null, null, 0);
    }

    /** Sets the context; flags are CursorAdapter's (FLAG_AUTO_REQUERY requeries on changes). */
    public final void init(Context context, int flags) {
        this.mContext = context;
        this.mAutoRequery = (flags & FLAG_AUTO_REQUERY) != 0;
    }

    public abstract View inflateItemView(ViewGroup parent);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflateItemView(parent);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        Cursor old = super.swapCursor(newCursor);
        this.cursor = newCursor;
        return old;
    }
}
