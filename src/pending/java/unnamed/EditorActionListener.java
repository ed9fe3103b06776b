package unnamed;

import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EditorHandler handler;
    public final Object payload;
    public final AlarmEditor callback;

    public EditorActionListener(EditorHandler handler, AlarmEditor editor, Parcelable parcelable, String str) {
        this.handler = handler;
        this.callback = editor;
        this.payload = parcelable;
    }

    /**
     * Only action id 6 (the done action) submits; other actions are left to the default handling.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        this.handler.submit(this.callback, this.payload);
        return true;
    }
}
