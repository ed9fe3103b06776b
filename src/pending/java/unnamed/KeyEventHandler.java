package unnamed;

import android.view.KeyEvent;

/**
 * Node delegate that can handle key events.
 */
public interface KeyEventHandler extends NodeDelegate {
   boolean onKeyEvent(KeyEvent event);
}
