/*
 * Wraps a listener as an Android clickable text span; a click only dereferences that listener,
 * which throws if it is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final AbstractListenerBase action;

    public ClickableLinkSpan(AbstractListenerBase action) {

        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.getClass();

    }
}
