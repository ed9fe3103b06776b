/*
 * Reacts only to the keyboard's done action (6, IME_ACTION_DONE) and returns false for every other
 * action so default handling proceeds. A listener built for a feedback fragment submits it;
 * otherwise the handler submits the stored editor and payload.
 */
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

    /** The comment editor's listener: the done action sends the comment (FeedbackFragment.submit). */
    public FeedbackFragment feedback;

    public EditorActionListener(FeedbackFragment feedback) {
        this(null, null, null, null);
        this.feedback = feedback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        // The feedback path is checked first, since in that form handler and callback are null.
        if (this.feedback != null) {
            this.feedback.submit();
            return true;
        }
        this.handler.submit(this.callback, this.payload);
        return true;
    }
}
