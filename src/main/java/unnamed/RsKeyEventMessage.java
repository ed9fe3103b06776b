/*
 * A message named "RsKeyEvent" that copies the action and key code of a KeyEvent when constructed,
 * and also keeps the event itself.
 */
package unnamed;

import android.view.KeyEvent;

public final class RsKeyEventMessage extends EventWrapper {
    public final int action;
    public final int keyCode;
    public final KeyEvent event;

    public RsKeyEventMessage(KeyEvent keyEvent) {
        super("RsKeyEvent");
        this.action = keyEvent.getAction();
        this.keyCode = keyEvent.getKeyCode();
        this.event = keyEvent;
    }
}
