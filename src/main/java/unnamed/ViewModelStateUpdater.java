/*
 * Callback run with a Script for an ArenaInteraction: kind 0 handles the A script, and any other
 * kind handles the B script. It marks the interaction cancelled when that script was cancelled.
 * Then, unless the interaction is finished, it either attaches that script while the other one is
 * still running or calls start.
 */
package unnamed;

public final class ViewModelStateUpdater implements ScopeInitializer {
    public final int kind;
    public final ArenaInteraction owner;

    public ViewModelStateUpdater(ArenaInteraction owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                Script script = (Script)value;
                script.getClass();
                // A cancelled A script marks the whole interaction as cancelled, and this code
                // never clears the flag.
                if (owner.getScriptA().cancelled) {
                    owner.cancelled = true;
                }

                if (!owner.finished) {
                    if (!owner.getScriptA().cancelled && !owner.getScriptA().finishPending && owner.getScriptB().running) {
                        owner.attachScript(owner.getScriptA());
                    } else {
                        owner.start();
                    }
                }

                break;


            default:
                script = (Script)value;
                script.getClass();
                if (owner.getScriptB().cancelled) {
                    owner.cancelled = true;
                }

                if (!owner.finished) {
                    // This branch tests owner.cancelled (set just above when B was cancelled), B's
                    // finishPending, and whether A is still running.
                    if (!owner.cancelled && !owner.getScriptB().finishPending && owner.getScriptA().running) {
                        owner.attachScript(owner.getScriptB());
                    } else {
                        owner.start();
                    }
                }
        }

        return UnitValue.INSTANCE;
    }

}
