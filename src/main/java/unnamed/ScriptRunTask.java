/*
 * Runs a child script under the owning script and ties the child's end back to this action.
 * onFinishing connects onScriptFinish to the child's cancelListeners, copies the stopped state
 * into the child's finishPending and starts the child through runSubScript. start2 disconnects
 * onScriptFinish and, if the child is still running, cancels or finishes it to match the owner
 * before the base start2 runs. markStopped requests a finish unless one is pending.
 */
package unnamed;

import rs.core.MpLoggerKt;

/**
 * Runs the given script as a child of the owning script.
 */
public final class ScriptRunTask extends ScriptAction {
    public final Script script2;

    public final ScopeInitializer callback;
    public final String description;

    public ScriptRunTask(Script script, ScopeInitializer callback) {
        super();
        this.script2 = script;
        this.callback = callback;
        this.description = StringHelpers.concat("runScript, script=", script.id);
    }


    @Override
    public final void start2() {
        Script script = this.script2;
        Signal finished = script.cancelListeners;

        ReceiverCallback3 scale = new ReceiverCallback3(1, this, ScriptRunTask.class, "onScriptFinish", "onScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 17);
            finished.disconnect(scale);

        if (script.running) {
            // The child is cancelled when the owning script was cancelled; otherwise it is
            // finished, unless it is already finishing.
            if (getScript2().cancelled) {
                script.cancel();
            } else if (!script.finishing) {
                script.finish();
            }
        }

        super.start2();
    }

    @Override
    public final String describe() {
        return this.description;
    }

    @Override
    public final void markStopped() {
        this.stopped = true;
        Script script = this.script2;
        // Skips requestFinish when a finish is already pending, so only one request is made.
        if (!script.finishPending) {
            Script.requestFinish(script);
        }
    }

    @Override
    public final void onFinishing() {
        boolean s = this.stopped;
        Script script = this.script2;
        script.finishPending = s;
        Signal finishing = script.cancelListeners;
        ReceiverCallback3 finish = new ReceiverCallback3(1, this, ScriptRunTask.class, "onScriptFinish", "onScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 18);
        finishing.connect(finish);

        // A non-running owner is only logged as severe; the child is still started.
        if (!getScript2().running) {
            MpLoggerKt.severe("script is not running");
        }

        getScript2().runSubScript(script, null);
    }


}
