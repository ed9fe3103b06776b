/*
 * Script step whose kind picks both its label and its finishing behaviour: kind 1 is labelled
 * empty, every other kind finish.
 */
package unnamed;

public class StatusTask extends ScriptAction {
    public final String label;
    public final int kind;

    public StatusTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.label = "empty";
                break;
            default:
                this.label = "finish";
                break;
        }
    }

    @Override
    public String describe() {
        return this.label;
    }

    @Override
    public void onFinishing() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kind 0 clears the queued commands, then finishes the script only when it is
                // running and not already finishing; other kinds call start2.
                getScript2().getCommands().clear();
                if (getScript2().running && !getScript2().finishing) {
                    getScript2().finish();
                    break;
                }
                break;
            default:
                start2();
                break;
        }
    }
}
