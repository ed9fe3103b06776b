package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar (a snackbar) on the stage's view: the message, an optional second line below it,
 * and the action that runs once the bar has gone.
 */
public final class MessageBar {
    public final View view;
    public String message;
    public String secondaryMessage;
    public NoArgAction action;

    public MessageBar(View view) {
        this.view = view;
    }

    public final void show() {
        String text = this.message == null ? "" : this.message;
        if (this.secondaryMessage != null) {
            text = text + "\n" + this.secondaryMessage;
        }
        Snackbar snackbar = Snackbar.make(this.view, text, Snackbar.LENGTH_LONG);
        NoArgAction action = this.action;
        if (action != null) {
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar bar, int event) {
                    action.invoke();
                }
            });
        }
        snackbar.show();
    }
}
