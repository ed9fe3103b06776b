/*
 * Script action that waits for the given arena script. In onFinishing it subscribes onClientFinish
 * to the script's cancel listeners while the script is still running, and otherwise starts at
 * once. start2 runs the base start and then disconnects the onClientFinish callback.
 */
package unnamed;

public final class WaitScriptTask extends ScriptAction {
    public final ScriptArenaActor controller;
    public final String tag;

    public WaitScriptTask(ScriptArenaActor controller) {
        this.controller = controller;
        this.tag = "waitScript";
    }

    @Override
    public final void start2() {
        super.start2();
        Script script = this.controller;
        // A null script or a null listener list leaves nothing to detach.
        if (script != null) {
            SignalDispatcher disposeListeners = script.cancelListeners;
            if (disposeListeners != null) {
                disposeListeners.disconnect(new ReceiverCallback3(1, this, WaitScriptTask.class, "onClientFinish", "onClientFinish(Lrs/lib/mp/script/Script;)V", 0, 19));
            }
        }
    }

    @Override
    public final String describe() {
        return this.tag;
    }

    @Override
    public final void onFinishing() {
        SignalDispatcher cancelListeners;
        Script script = this.controller;
        // A null or no-longer-running script leaves nothing to wait for, so the task starts at
        // once.
        if (script != null && script.running) {
            cancelListeners = script.cancelListeners;
            ReceiverCallback3 receiverCallback3 = new ReceiverCallback3(1, this, WaitScriptTask.class, "onClientFinish", "onClientFinish(Lrs/lib/mp/script/Script;)V", 0, 20);
            cancelListeners.getClass();
            cancelListeners.connect(receiverCallback3);
            return;
        }
        start2();
    }
}
