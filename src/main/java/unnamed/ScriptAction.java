package unnamed;

import java.util.ArrayList;

/**
 * Base for commands run by a Script's command processor; script must be set before start2 or
 * getScript2 throws.
 */
public abstract class ScriptAction {
    public boolean active;
    public final Signal listeners;
    /** The action's class (ClassRefs.getOrCreateKotlinClass), which CommandProcessor reads as its log type. */
    public KClassRef logger;
    public Script script;
    public boolean started;
    public boolean stopped;

    public ScriptAction() {
        Signal signal = new Signal(false);
        this.listeners = signal;
        this.logger = ClassRefs.getOrCreateKotlinClass(getClass());
        this.active = true;
        new Exception();
    }

    public abstract String describe();

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void markStopped() {
        this.stopped = true;
    }

    /**
     * The default finishing step just resumes, so subclasses overriding onResume also change
     * finishing.
     */
    public void onFinishing() {
        onResume();
    }

    public void start2() {
        // The started flag makes start2 idempotent, so listeners are dispatched at most once.
        if (!this.started) {
            this.started = true;
            onStart();
            this.listeners.dispatch(this);
            Script s = getScript2();
            if (!s.cancelled && s.running) {
                CommandProcessor p = s.getCommands();
                ArrayList queue = p.queue;
                ArrayList deferred = p.deferred;
                // Deferred commands go to the front of the queue in their original order, ahead of
                // already queued ones.
                queue.addAll(0, deferred);
                deferred.clear();
                // The list was just cleared, so this branch cannot be taken as written.
                if (!deferred.isEmpty()) {
                    p.setDirty(false);
                }
                p.processIfIdle();
            }
        }
    }

    // The finishing step under the names the commands call.
    public final void complete() {
        start2();
    }

    public void finish() {
        start2();
    }

    public final Script getScript2() {
        Script script = this.script;
        if (script != null) {
            return script;
        }
        AppUtilsKt.throwUninitialized("script");
        throw null;
    }

    // The script under the names its callers use.
    public final Script getScript() {
        return getScript2();
    }

    public Script getTarget() {
        return getScript2();
    }

    public final Script getHost() {
        return getScript2();
    }

    public final Script getOwner() {
        return getScript2();
    }

    public void update2(float dt) {
        onPause();
    }

    /** Set on running and queued actions when their script is shut down early (CowGrazeTask); nothing reads it yet. */
    public boolean interrupted;
}
