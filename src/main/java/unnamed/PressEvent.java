/*
 * Event named "press" that carries the pressed view and its list entry.
 */
package unnamed;

import android.view.View;

public final class PressEvent
extends EventWrapper {
    public final View view;
    public final ListEntry entry;

    public PressEvent(View view, ListEntry entry) {
        super("press");
        this.view = view;
        this.entry = entry;
    }
}
