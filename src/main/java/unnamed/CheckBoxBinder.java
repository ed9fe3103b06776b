/*
 * Copies the check box's current state into the owning prompt's remindLater flag each time the box
 * changes; kind 0 and every other kind take the same path.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxBinder implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BackgroundLocationPrompt owner;
    public final CheckBox checkBox;

    public CheckBoxBinder(BackgroundLocationPrompt backgroundLocationPrompt, CheckBox checkBox, int kind) {
        this.kind = kind;
        this.owner = backgroundLocationPrompt;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the box captured at construction, not buttonView, so the flag follows that box
        // even if the listener is attached to another one.
        CompoundButton checkBox = this.checkBox;
        BackgroundLocationPrompt owner = this.owner;
        switch (this.kind) {
            case 0:
                owner.remindLater = checkBox.isChecked();
                return;
            default:
                owner.remindLater = checkBox.isChecked();
                return;
        }
    }
}
