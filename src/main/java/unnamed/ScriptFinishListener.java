/*
 * Cleans up after an actor's script ends. The listener unsubscribes from the script, and only when
 * that script is still the actor's current one does it clear it and call scriptFinish. If the
 * script ended without being cancelled, any queued nextScript is then activated.
 */
package unnamed;

public final class ScriptFinishListener implements EventHandler5 {
    public final PhysicsBodyActor owner;

    public ScriptFinishListener(PhysicsBodyActor physicsBodyActor) {
        this.owner = physicsBodyActor;
    }

    @Override
    public final void onEvent(Object obj) {
        Script script = (Script) obj;
        script.getClass();
        SignalDispatcher signalDispatcher = script.cancelListeners;
        signalDispatcher.getClass();
        signalDispatcher.removeListener(this);
        PhysicsBodyActor physicsBodyActor = this.owner;
        // A stale script from earlier is ignored, so it cannot clear a newer one.
        if (physicsBodyActor.getScript() != script) {
            return;
        }
        physicsBodyActor.setScript(null);
        physicsBodyActor.scriptFinish(script);
        if (script.cancelled) {
            return;
        }
        Script script2 = physicsBodyActor.nextScript;
        if (script2 != null) {
            // The slot is cleared before activation so that the same script is not queued twice.
            physicsBodyActor.nextScript = null;
            physicsBodyActor.activateScript(script2);
        }
    }
}
