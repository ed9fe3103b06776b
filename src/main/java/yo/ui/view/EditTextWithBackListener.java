/*
 * An EditText that reports a released back key to a Task3 listener before the input method
 * consumes it, then passes the key on as usual.
 */
package yo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.Task3;

public final class EditTextWithBackListener extends AppCompatEditText {
    /**
     * Null until setOnEditTextImeBackListener is called; while it is null, back presses only go
     * through normal dispatch.
     */
    public Task3 backListener;
    public EditTextWithBackListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.widget.TextView
    public boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Back key released while the IME is shown
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Task3 task3 = this.backListener;
            if (task3 != null) {
                String.valueOf(getText());
                task3.run();
            }
        }
        // Returning the dispatch result instead of true means the key still gets normal handling
        // after the listener runs, so the listener observes the key rather than consuming it.
        return dispatchKeyEvent(keyEvent);
    }

    public final void setOnEditTextImeBackListener(Task3 task3) {
        this.backListener = task3;
    }
}
