package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import yo.lib.mp.model.options.DebugOptions;

/**
 * A dialog button's click listener. Kind 2: the OK button of the debug menu's input dialog, which
 * stores the edited text as the value of the field it names ("server" the server name that takes
 * the place of the random pick, "mapServer" the map server name). Kinds 19, 20 and 21: the OK, Yes
 * and No buttons of a question, each running the action it was given.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final String id;
    public final DebugMenuDialog owner;
    public final EditText editText;

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = null;
        this.owner = null;
        this.editText = null;
    }

    public DialogButtonListener(int kind, String id, DebugMenuDialog owner, EditText editText) {
        this.kind = kind;
        this.target = null;
        this.id = id;
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 2) {
            String text = this.editText.getText().toString();
            if ("server".equals(this.id)) {
                ServerOverrideHolder.overrideServerName = text;
            } else if ("mapServer".equals(this.id)) {
                DebugOptions.INSTANCE.setMapServerName(text);
            }
            return;
        }
        ((NoArgAction) this.target).invoke();
    }
}
