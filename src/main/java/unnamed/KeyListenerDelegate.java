/*
 * KeyListener wrapper that forwards every call to the delegate except onKeyDown. There, the
 * Backspace and Forward Delete keys first go to BitmapBackupManager.deleteSpanOnBackspace, which
 * may consume the key press.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerDelegate implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerDelegate(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Key code 67 is KEYCODE_DEL (passed with false) and 112 is KEYCODE_FORWARD_DEL (passed
        // with true); other keys skip the span helper and go straight to the delegate.
        if (i != 67 ? i != 112 ? false : BitmapBackupManager.deleteSpanOnBackspace(editable, keyEvent, true) : BitmapBackupManager.deleteSpanOnBackspace(editable, keyEvent, false)) {
            // Once the span helper has consumed the key, meta key states are updated as a normal
            // key press would update them, and the delegate is not called.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (this.delegate.onKeyDown(view, editable, i, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
