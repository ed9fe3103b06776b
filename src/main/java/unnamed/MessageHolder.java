package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of a dialog with the message each one sends when clicked, and the handler that gets
 * the dismiss message (ClickDispatcher type 1).
 */
public final class MessageHolder {
    public View firstButton;
    public Message firstMessage;
    public View secondButton;
    public Message secondMessage;
    public View thirdButton;
    public Message thirdMessage;
    public Handler handler;
    public Object arg;
}
