/*
 * A layout transform that can also take Android key events through onKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends LayoutTransform {
   boolean onKeyEvent(KeyEvent event);
}
