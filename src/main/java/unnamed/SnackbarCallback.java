/*
 * Tracks the snackbar shown for one location item. On show, it logs and stores the snackbar on the
 * owning fragment; on dismiss, it logs the event code and clears that reference.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import rs.core.MpLoggerKt;

public final class SnackbarCallback extends Snackbar.Callback {

    public final LocationItem event;
    public final LocationSearchFragment owner;
    public boolean dismissHandled;

    public SnackbarCallback(LocationSearchFragment owner, LocationItem event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        boolean canceled = event == 1;
        String tag = this.owner.tag;
        MpLoggerKt.p(tag, "showSnackbar: dismiss for " + this.event.name + ", cancelled " + canceled + ", event=" + event);
        this.owner.snackbar = null;
        // Only event code 1 counts as cancelled; the first dismissal with any other code sets
        // dismissHandled, and later ones leave it set.
        if (!canceled && !this.dismissHandled) {
            this.dismissHandled = true;
        }

    }

    @Override
    public void onShown(Snackbar snackbar) {
        String tag = this.owner.tag;
        CounterLog.logValue("showSnackbar: shown ", this.event.name, tag);
        this.owner.snackbar = snackbar;
    }
}
