/*
 * Runs a host script's commands one at a time. enqueue, prepend and addDeferred add commands and
 * bind each to the host script. process starts queued commands in order, and it keeps taking the
 * next one while the current command reports started. When the queue is empty it tells the script
 * that the queue has drained, or it falls back to an IdleCommand. depth, dirty and frozen are
 * shared state that limit when the drain callback runs and report adds made while frozen.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLogger;

public final class CommandProcessor {
    public final Script host;
    /**
     * Type of the current command, as chosen in startCommand. Several checks compare it with the
     * IdleCommand type to decide whether the processor is idle.
     */
    public KClassRef currentType;
    public final ArrayList queue;
    public final ArrayList deferred;
    /**
     * While true, each add reports an error through checkNotFrozen but still goes ahead.
     */
    public boolean frozen;
    /**
     * Raised only while runCurrent is inside start2. A process call nested in that start therefore
     * sees depth above zero and skips onQueueDrained.
     */
    public int depth;
    /**
     * Never null. It starts as an IdleCommand and is replaced only by startCommand.
     */
    public ScriptAction current;
    public boolean dirty;

    public CommandProcessor(Script script) {
        this.host = script;
        this.currentType = ClassRefs.getOrCreateKotlinClass(IdleCommand.class);
        this.queue = new ArrayList();
        this.deferred = new ArrayList();
        this.current = new IdleCommand(script);
        // queuedCommands is the very deferred list, not a copy. Commands added through addDeferred
        // show up in it at once.
        this.queuedCommands = this.deferred;
    }

    /** The command running now, as a list of one (a script's teardown interrupts it: CowGrazeTask). */
    public final java.util.List<ScriptAction> activeCommands = new java.util.AbstractList<ScriptAction>() {
        @Override
        public ScriptAction get(int index) {
            if (index != 0) {
                throw new IndexOutOfBoundsException();
            }
            return CommandProcessor.this.current;
        }

        @Override
        public int size() {
            return 1;
        }
    };

    /** The commands waiting beside the queue (deferred), under the name a teardown reads them by. */
    public final java.util.List<ScriptAction> queuedCommands;

    public final void enqueue(ScriptAction command) {
        // A null command throws NullPointerException here, before the queue changes.
        command.getClass();
        checkNotFrozen();
        ArrayList arrayList = this.queue;
        arrayList.add(command);
        // The check comes after the add. A 101st command is already in the queue when
        // throwIllegalState is reached, and the script binding and dirty reset run only within the
        // limit.
        if (arrayList.size() > 100) {
            ThrowHelpers.throwIllegalState("cmdQueue is way too big");
        } else {
            command.script = this.host;
            setDirty(false);
        }
    }

    /**
     * Puts the commands at the head in their own order, so they run before the ones already
     * waiting. For example, a queue [C] with [A, B] prepended becomes [A, B, C].
     */
    public final void prepend(ArrayList arrayList) {
        checkNotFrozen();
        this.queue.addAll(0, arrayList);

        int length = arrayList.size();
        int i = 0;

        while (i < length) {
            Object item = arrayList.get(i);
            i++;
            ((ScriptAction)item).script = this.host;
        }

        setDirty(false);
    }

    /**
     * Only reports the error and does not throw, so the caller's add still happens.
     */
    public final void checkNotFrozen() {
        if (this.frozen) {
            // Touches the shared registry before reporting
            CrashlyticsReporter registry = Registry.sharedInstance;
            DebugLog.reportError("CommandProcessor is frozen");
        }
    }

    public final void addDeferred(ScriptAction command) {
        command.getClass();

        this.checkNotFrozen();
        this.deferred.add(command);
        command.script = this.host;
        this.setDirty(false);
    }

    public final void flush() {
        this.runCurrent();
        this.clearQueue();
    }

    /**
     * Processes only while the host script runs and the current command has started or the
     * processor is idle. A command that is still pending is left alone.
     */
    public final void processIfIdle() {
        if (this.host.running && (this.current.started || Checks.equalsNullSafe(this.currentType, ClassRefs.getOrCreateKotlinClass(IdleCommand.class)))) {
            this.process(false);
        }
    }

    public final void runCurrent() {
        ++this.depth;

        ScriptAction command = this.current;
        if (!command.started) {
            command.start2();
        }

        --this.depth;
    }

    /**
     * True only for a command that is not an IdleCommand and has not started yet.
     */
    public final boolean hasActiveCommand() {
        ScriptAction command = this.current;
        return command instanceof IdleCommand ? false : !command.started;
    }

    /**
     * force lets a pending non-idle command be started even when the recorded type is not
     * IdleCommand. Without it, such a command makes process return at once.
     */
    public final void process(boolean force) {
        ScriptAction cmd = this.current;
        if (!cmd.started && !(cmd instanceof IdleCommand)) {
            if (!force && !Checks.equalsNullSafe(this.currentType, ClassRefs.getOrCreateKotlinClass(IdleCommand.class))) {
                return;
            }

            this.current.start2();
        }

        ArrayList q = this.queue;
        // The size bound is skipped when MpLogger's getRd() is true.
        if (q.size() > 100 && !MpLogger.INSTANCE.getRd()) {
            ThrowHelpers.throwIllegalState("cmdQueue is way too big");
            return;
        }

        do {
            boolean empty = q.isEmpty();
            Script script = this.host;
            if (empty) {
                if (script.running) {
                    // The drained callback fires only from the outermost call, and only while
                    // dirty is false. It may add commands, so the queue is checked again below.
                    if (this.depth == 0 && !this.dirty) {
                        script.onQueueDrained();
                    }

                    ScriptAction active = this.current;
                    // If the current command is still pending after the callback, the loop stops
                    // and waits for it.
                    if (!active.started && !(active instanceof IdleCommand)) {
                        break;
                    }
                }

                if (q.isEmpty()) {
                    // The processor stops when it is already idle. Otherwise it installs a fresh
                    // IdleCommand and returns without looping.
                    if (Checks.equalsNullSafe(this.currentType, ClassRefs.getOrCreateKotlinClass(IdleCommand.class))) {
                        break;
                    }

                    this.startCommand(new IdleCommand(script));
                    return;
                }
            }

            if (!script.running) {
                break;
            }

            // Takes the head of the queue. The loop goes on to the next command only if this one
            // reports started right away.
            this.startCommand((ScriptAction)q.remove(0));
        } while (this.current.started);
    }

    public final void clearQueue() {
        this.queue.clear();
    }

    public final void clear() {
        this.clearQueue();
    }

    /**
     * Finishes the current command and drops the queued ones.
     */
    public final void drain() {
        this.flush();
    }

    public final void startCommand(ScriptAction command) {
        command.getClass();
        command.script = this.host;
        this.current = command;
        // A command whose logger is just the ScriptAction type is recorded under its own runtime
        // class. Otherwise its logger is used as the type.
        KClassRef type = Checks.equalsNullSafe(command.logger, ClassRefs.getOrCreateKotlinClass(ScriptAction.class)) ? ClassRefs.getOrCreateKotlinClass(command.getClass()) : command.logger;
        this.currentType = type;
        this.host.attachAction(this.current);
        // If the host already has a finish pending, the new command is marked stopped before
        // onFinishing runs.
        if (this.host.finishPending) {
            this.current.stopped = true;
        }

        this.current.onFinishing();
    }

    /**
     * The shown callers pass only false.
     */
    public final void setDirty(boolean value) {
        if (this.dirty == value) {
            return;
        }

        this.dirty = value;
    }
}
