package unnamed;

import java.util.ArrayList;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

/**
 * A node in a tree of scripts: at most one running subScript, which pauses this script until it
 * finishes and clears itself from the parent.
 */
public abstract class Script {
    public ScopeInitializer stateListener;
    public ScopeInitializer stateSource;
    public Script parent;
    public PhysicsBodyActor scheduler;
    public boolean cancelled;
    public boolean running;
    public boolean finishing;
    public boolean started;
    public boolean keepAlive;
    public Script subScript;
    public ScopeInitializer onSubScriptDone;
    public TimingState scriptState;
    public boolean finishPending;
    public boolean inactive;
    public long thinkCount;
    public long thinkSecond;
    public final Signal startListeners = new Signal(false);
    public final Signal cancelListeners = new Signal(false);
    public String id = "?";
    public long startTime = -1L;
    public boolean paused = true;
    public boolean enabled = true;
    public ArrayList finishCallbacks = new ArrayList();
    public boolean isTransparent = true;
    /** Set by the actor that runs the script (PhysicsBodyActor.runScript). */
    public boolean playSimulation;
    public final Exception createTrace = new Exception();
    /**
     * The command processor is created lazily on first getCommands call.
     */
    public final LazyValue commands;
    public final ActionDispatcher3 tickListener;

    public Script() {
        LambdaDispatcher2 factory = new LambdaDispatcher2(this, 8);
        this.commands = new LazyValue(factory::invoke);
        this.tickListener = new ActionDispatcher3(this, 6);
    }

    public static void requestFinish(Script script) {
        script.requestFinishWith(null);
    }

    public static void submitCommand(Script script, ScriptArenaActor actor) {
        script.submitCommandInternal(new ScriptRunTask(actor, null));
    }

    public final CommandProcessor getCommands() {
        return (CommandProcessor) this.commands.getValue();
    }

    public final Script getDeepestScript() {
        Script sub = this.subScript;
        if (sub != null) {
            Script deepest = sub.getDeepestScript();
            if (deepest != null) {
                return deepest;
            }
        }
        return this;
    }

    public TimingState getScriptState() {
        return this.scriptState;
    }

    public final boolean isActiveNotCancelled() {
        return this.started && !this.cancelled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void onAction(ScriptAction action) {
    }

    /**
     * Callbacks collect even while a finish is already pending; all of them run once in finish
     * with the success flag.
     */
    public final void requestFinishWith(ActionContinuation c) {
        if (c != null) {
            this.finishCallbacks.add(c);
        }
        if (this.finishPending) {
            return;
        }
        this.finishPending = true;
        Script sub = this.subScript;
        if (sub != null) {
            requestFinish(sub);
        }
        getCommands().current.markStopped();
        runQueue();
    }

    public final void interruptCurrent() {
        // depth is raised around the drain and lowered afterwards, so the processor can tell the
        // drain is nested inside an interrupt.
        getCommands().depth++;
        Script sub = this.subScript;
        if (sub != null) {
            sub.requestFinishWith(null);
        }
        getCommands().current.markStopped();
        getCommands().drain();
        getCommands().depth--;
    }

    public final void resume() {
        if (this.paused) {
            this.paused = false;
            onResumed();
            return;
        }
        Checks.stateError("already resumed");
    }

    public final void submitCommandInternal(ScriptRunTask task) {
        // A script command may only be submitted to an empty processor, since it is processed
        // immediately.
        if (getCommands().queue.isEmpty()) {
            getCommands().enqueue(task);
            getCommands().process(true);
            return;
        }
        Checks.stateError("Command processor is not empty");
    }

    /**
     * The callback is stored before the null check, so even a missing script replaces the previous
     * one.
     */
    public void runSubScript(Script script, ScopeInitializer callback) {
        this.onSubScriptDone = callback;
        if (script == null) {
            MpLoggerKt.severe("Script.runSubScript(), script missing");
            return;
        }
        Script sub = this.subScript;
        if (sub != null) {
            // A running subScript is cancelled, and its finish clears itself from this parent; a
            // stopped one is dropped and this script resumed.
            if (sub.running) {
                sub.cancel();
            } else {
                onSubScriptAdded(sub);
                resume();
                this.subScript = null;
            }
        }
        this.subScript = script;
        boolean wasPaused = this.paused;
        // The inner check cannot fail since wasPaused is false here; the parent is paused while a
        // child runs.
        if (!wasPaused) {
            if (wasPaused) {
                Checks.stateError("Check failed.");
                return;
            }
            this.paused = true;
            onPaused();
        }
        if (this.running) {
            script.parent = this;
            script.start7();
            // The child may finish during start7 and clear subScript, in which case the enabled
            // state is not passed down.
            if (this.subScript == null) {
                return;
            }
            script.setEnabled(isEnabled());
            return;
        }
        CrashKeys.setValue("script", this.id);
        CrashKeys.setValue("subScript", script.id);
        // Starting a child on a stopped parent is a programming error; crash keys record both ids
        // before the exception is thrown.
        IllegalStateException error = new IllegalStateException("Script is not running when calling runSubscript()");
        if (MpLogger.INSTANCE.getRd()) {
            int i = NumberFormats.ZERO;
            EngineLocator.main().post(new StateFactory(3));
        }
        throw error;
    }

    public final void setStateListener(ScopeInitializer listener) {
        if (AppUtilsKt.areEqual(this.stateSource, listener)) {
            return;
        }
        this.stateSource = listener;
        this.stateListener = new ResultForwarder(2, listener);
    }

    public void setEnabled(boolean value) {
        if (this.enabled == value) {
            return;
        }
        this.enabled = value;
        Script sub = this.subScript;
        if (sub != null) {
            sub.setEnabled(value);
        }
        onEnabledChanged(value);
    }

    public void setScriptState(TimingState state) {
        if (this.running) {
            MpLoggerKt.severe("Script is already running, skipped, script=" + this);
            return;
        }
        this.scriptState = state;
    }

    /** Starts the script (start7 under the name the actors call); subclasses hook onStartRequest. */
    public final void start() {
        start7();
    }

    public final boolean isRunning() {
        return this.running;
    }

    /** Started and no longer running: finished or cancelled. */
    public final boolean isFinished() {
        return this.started && !this.running;
    }

    public final boolean isSuccess() {
        return isFinished() && !this.cancelled;
    }

    /** The actor the script runs on (ScriptActorNode keeps its own). */
    public PhysicsBodyActor getActor() {
        return this.scheduler;
    }

    public void setActor(PhysicsBodyActor actor) {
        this.scheduler = actor;
    }

    /** The top of the script's parent chain. */
    public final Script getRootScript() {
        Script script = this;
        while (script.parent != null) {
            script = script.parent;
        }
        return script;
    }

    public final boolean isPlaySimulation() {
        return this.playSimulation;
    }

    public final void setPlaySimulation(boolean playSimulation) {
        this.playSimulation = playSimulation;
    }

    /** The finish callback (setStateListener), handed the script itself. */
    public final void setOnFinish(kotlin.jvm.functions.Function1<? super Script, kotlin.Unit> onFinish) {
        setStateListener(script -> onFinish.invoke((Script) script));
    }

    public void start7() {
        int i = NumberFormats.ZERO;
        this.startTime = System.currentTimeMillis();
        new Exception();
        if (this.running) {
            MpLoggerKt.severe("Script is already running, cancelled.");
            cancel();
        }
        this.started = true;
        this.cancelled = false;
        this.finishing = false;
        this.running = true;
        onBeforeStart();
        this.startListeners.dispatch(this);
        onStartRequest();
        // A script is resumed at start only when no subScript is holding it paused.
        if (this.subScript == null && this.paused) {
            resume();
        }
        onStarted();
        updateTime(0L);
        TimingState st = getScriptState();
        if (st != null) {
            Signal changes = st.handle;
            if (changes != null) {
                changes.add(this.tickListener);
            }
        }
    }

    public void think() {
        if (!this.finishPending) {
            // onThink runs only when canThink is false; the default false means every think marks
            // the processor dirty.
            if (!canThink()) {
                onThink();
            }
            long count = this.thinkCount;
            // More than a few hundred thinks within one second means the script keeps re-queuing itself.
            if (count > 200L) {
                CrashKeys.setValue("Script.toString()", toString());
                CrashKeys.setValue("Script.id", this.id);
                count = this.thinkCount;
                if (count > 300L) {
                    Checks.stateError("Too many thinkings, looks like an infinite loop.");
                    return;
                }
            }
            this.thinkCount = count + 1L;
            int i = NumberFormats.ZERO;
            long second = System.currentTimeMillis() / 1000L;
            if (this.thinkSecond != second) {
                this.thinkSecond = second;
                this.thinkCount = 0L;
            }
        }
    }

    public final void updateTime(long dt) {
        // Disabled scripts are updated only with keepAlive; the child updates first, and the
        // running checks stop work once a script finishes mid update.
        if (this.running && (isEnabled() || this.keepAlive)) {
            Script sub = this.subScript;
            if (sub != null) {
                sub.updateTime(dt);
            }
            if (this.running) {
                Script sub2 = this.subScript;
                // A transparent child lets updates pass through to the parent; an opaque one
                // blocks the parent's own update and tick.
                if (sub2 == null || sub2.isTransparent) {
                    onUpdate(dt);
                    if (this.running) {
                        onTick(dt);
                    }
                }
            }
        }
    }

    public boolean canThink() {
        return false;
    }

    public final void submitAction(ScriptAction action, ActionCallback callback) {
        Signal listeners = action.listeners;
        // When the action's signal fires (start2, its finishing step) the callback hears the
        // action; every caller passes null.
        listeners.addListener((ScopeInitializer) event -> {
            if (callback != null) {
                callback.invoke(action);
            }
            return null;
        });
        // While a command is active new actions are deferred, and start2 moves them to the front
        // of the queue.
        if (getCommands().hasActiveCommand()) {
            getCommands().addDeferred(action);
            return;
        }
        getCommands().enqueue(action);
    }

    public final void submitCallback(ScopeInitializer f) {
        WaitingTask t = new WaitingTask(f);
        if (getCommands().hasActiveCommand()) {
            getCommands().addDeferred(t);
            return;
        }
        getCommands().enqueue(t);
    }

    public void submitScript(Script script, ScopeInitializer callback) {
        ScriptRunTask command = new ScriptRunTask(script, callback);
        if (getCommands().hasActiveCommand()) {
            getCommands().addDeferred(command);
            return;
        }
        submitAction(command, null);
    }

    public final void delay(long timeoutMs) {
        submitAction(new WaitAction(timeoutMs), null);
    }

    /** Runs the queued steps: the script's queue (runQueue), as StickTask starts its added steps. */
    public final void runSteps() {
        runQueue();
    }

    /** Runs the queued actions: the script's queue (runQueue), as DogActionTask starts its chosen dig step. */
    public final void runQueued() {
        runQueue();
    }

    /** Runs the queued child scripts: the script's queue (runQueue), as DogSausageScene starts its added steps. */
    public final void startChildren() {
        runQueue();
    }

    /** Runs the queued steps at once: the script's queue (runQueue), as the pig's walking wander state starts itself. */
    public final void startNow() {
        runQueue();
    }

    /** Runs the queued sub-scripts: the script's queue (runQueue), as KennelOutScript starts its added step. */
    public final void startSubScripts() {
        runQueue();
    }

    /** Queues a step of code between the actions (submitCallback), as KennelOutScript queues its placing step. */
    public final void addSubScript(ScopeInitializer f) {
        submitCallback(f);
    }

    public final void runQueue() {
        if (!this.cancelled) {
            onBeforeRunQueue();
            // An empty queue after the current command started means the script's work is done;
            // otherwise the createCommand result is queued.
            if (getCommands().queue.isEmpty() && getCommands().current.started) {
                if (this.running) {
                    finish();
                    return;
                }
            } else {
                submitAction(createCommand(), null);
                if (this.running) {
                    getCommands().processIfIdle();
                }
            }
        }
    }

    public void onPrepare() {
    }

    /**
     * The command queue ran empty; a script that queues nothing more is done.
     */
    public void onIdle() {
        runQueue();
    }

    public final void onQueueDrained() {
        onIdle();
    }

    /**
     * A command has become the current one.
     */
    public void attachAction(ScriptAction action) {
    }

    public void onStarted() {
    }

    public void onSubScriptAdded(Script subScript2) {
    }

    public void onFinishQueued() {
    }

    public void onBeforeStart() {
    }

    public void onUpdate(long dt) {
        if (this.subScript == null && !getCommands().dirty) {
            CommandProcessor processor = getCommands();
            processor.current.update2(dt / 1000.0f);
            if (processor.host.running) {
                processor.processIfIdle();
            }
        }
    }

    public final void cancel() {
        if (this.cancelled) {
            MpLoggerKt.severe("Script.cancel(), already cancelled, this=" + this);
            return;
        }
        // A script cancelled before start only notifies listeners; it never runs finish because it
        // was never running.
        if (!this.started) {
            this.cancelled = true;
            ScopeInitializer function = this.stateListener;
            if (function != null) {
                function.invoke(this);
            }
            this.cancelListeners.dispatch(this);
            return;
        }
        if (this.running) {
            this.cancelled = true;
            Script script = this.subScript;
            if (script != null && script.running) {
                script.cancel();
            }
            onCancelled();
            if (this.running) {
                finish();
            }
        }
    }

    public void onBeforeRunQueue() {
    }

    public void onCancelled() {
    }

    public StatusTask createCommand() {
        return new StatusTask(0);
    }

    /**
     * The closing command is about to finish the script.
     */
    public void applyCommand(ActorCommand command) {
    }

    public void onDispose() {
    }

    /** Runs as the script finishes, after onDispose: subclasses undo what they set on their actor (ScriptArenaActor restores the actor's activities). */
    public void onCleanup() {
    }

    public void onPaused() {
    }

    public void onEnabledChanged(boolean isEnabled) {
    }

    public void onResumed() {
    }

    @Override
    public String toString() {
        Script p = this.parent;
        return StringConcat.plus("id=" + this.id + ", parent.id=", p != null ? p.id : null);
    }

    public void onStartRequest() {
    }

    public void onThink() {
        getCommands().setDirty(true);
    }

    public void onTick(long dt) {
    }

    public final void finish() {
        // The finishing flag guards reentry, since cancelling the child or running callbacks may
        // call finish again.
        if (this.finishing) {
            DebugLog.warn("Script.finish(), already finishing, id=", this.id);
            return;
        }
        this.finishing = true;
        onFinishing();
        Script sub = this.subScript;
        if (sub != null) {
            sub.cancel();
        }
        this.subScript = null;
        TimingState st = getScriptState();
        if (st != null) {
            Signal changes = st.handle;
            if (changes != null) {
                changes.remove(this.tickListener);
            }
        }
        new Exception();
        // Even when not running, the child is cancelled and the tick listener disconnected before
        // this early return.
        if (!this.running) {
            MpLoggerKt.severe("Script.finish(), unexpected call, the script is not running");
            return;
        }
        int i = 0;
        this.running = false;
        boolean wasPaused = this.paused;
        if (!wasPaused) {
            if (wasPaused) {
                Checks.stateError("Check failed.");
                return;
            }
            this.paused = true;
            onPaused();
        }
        onFinishQueued();
        onDispose();
        onCleanup();
        Script parent2 = this.parent;
        if (parent2 != null) {
            ScopeInitializer r = parent2.onSubScriptDone;
            if (r != null) {
                r.invoke(this);
            }
            // The parent is resumed only when it is running, not cancelled, and this script is
            // still its current child.
            if (equals(parent2.subScript)) {
                parent2.subScript = null;
                if (parent2.running && !parent2.cancelled) {
                    parent2.resume();
                }
            }
        }
        ScopeInitializer function = this.stateListener;
        if (function != null) {
            function.invoke(this);
        }
        this.cancelListeners.dispatch(this);
        this.parent = null;
        getCommands().flush();
        onPrepare();
        if (this.finishPending) {
            this.finishPending = false;
            // The list is swapped out before the callbacks run, so callbacks added during this
            // loop wait for a later finish.
            ArrayList list = this.finishCallbacks;
            this.finishCallbacks = new ArrayList();
            int size = list.size();
            while (i < size) {
                Object element = list.get(i);
                i++;
                ((ScopeInitializer) element).invoke(!this.cancelled);
            }
        }
    }

    public void onFinishing() {
    }

    /**
     * Lists ids from the root down to this script; with "\n" each level is indented one more tab,
     * with another separator a space follows it. Example: root and child with "/" give "root/
     * child".
     */
    public final String getPathTitle(String eol) {
        ArrayList ancestors = new ArrayList();
        for (Script a = this; a != null; a = a.parent) {
            ancestors.add(0, a);
        }
        int size = ancestors.size();
        String out = "";
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = ancestors.get(position);
            position++;
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Script it2 = (Script) item;
            if (index != 0) {
                out = out + eol;
                if (!eol.equals("\n")) {
                    out = out + " ";
                }
            }
            if (eol.equals("\n")) {
                for (int i = 0; i < index; i++) {
                    out = out + "\t";
                }
            }
            out = out + it2.id;
            index = nextIndex;
        }
        return out;
    }

    // The queue under the other names its callers use: an action goes to the command queue
    // (submitAction), a script is queued to run as a sub-script (submitScript).
    public final void addAction(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void addAction(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void enqueue(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void enqueue(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void submit(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void submit(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    /**
     * An action whose end a one-argument step hears (AbductionScript's UFO flight): queued as
     * submitAction, with the step run with the action when the action's signal fires.
     */
    public final void add(ScriptAction action, ScopeInitializer callback) {
        submitAction(action, null);
        if (callback != null) {
            action.listeners.addListener((ScopeInitializer) event -> {
                callback.invoke(action);
                return null;
            });
        }
    }

    public final void add(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void add(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void runScript(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void runScript(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void doAction(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void doAction(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void addTask(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void addTask(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void addScript(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void addScript(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void runTask(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void runTask(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void submitTask(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void submitTask(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void startTask(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void startTask(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void addCommand(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void addCommand(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    // Under the name GrandmaUnwrapGiftStep uses: the script is queued to run as a sub-script.
    public final void runCommand(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    // Under the name DogEatingAnimal uses for a walk (GoTargetAnimalTask): the script is queued to
    // run as a sub-script.
    public final void addMove(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void appendTask(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void appendTask(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void pushCommand(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void pushCommand(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void pushAction(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void pushAction(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void submitBehavior(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void submitBehavior(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    public final void launch(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void launch(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    // A child run at once (runSubScript); an action given here is queued.
    public final void runChild(Script script, ScopeInitializer callback) {
        runSubScript(script, callback);
    }

    public final void runChild(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    // A script run beside the queue (CharacterActionCallback's run away): a child run at once.
    public final void addParallelScript(Script script, ScopeInitializer callback) {
        runChild(script, callback);
    }

    public final void startNow(Script script, ScopeInitializer callback) {
        runSubScript(script, callback);
    }

    public void addChild(Script script, ScopeInitializer callback) {
        runSubScript(script, callback);
    }

    public final void runChildScript(ScriptAction action) {
        submitAction(action, null);
    }

    // A step of code queued between the actions (submitCallback).
    public final void addAction(ScopeInitializer f) {
        submitCallback(f);
    }

    // A step of code queued between the actions, under the name the cart ride and the fly-through use.
    public final void runCallback(ScopeInitializer f) {
        addCallback(f);
    }

    public final void addCallback(ScopeInitializer f) {
        submitCallback(f);
    }

    // Under the name ChickenBehavior uses: the step of code runs after the queued actions (after
    // the turn animation that it follows).
    public final void insertAction(ScopeInitializer f) {
        submitCallback(f);
    }

    // The queue under the names GrandpaArtist uses: schedule queues an action (submitAction), post
    // a step of code between the actions (submitCallback).
    // A step of code queued between the actions under the name the kennel bone uses (submitCallback).
    public final void schedule(ScopeInitializer f) {
        submitCallback(f);
    }

    public final void schedule(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    public final void post(ScopeInitializer f) {
        submitCallback(f);
    }

    /** A Kotlin step lambda taking the script (BikeRidingLandscape's ScriptStepAction), queued as submitCallback. */
    public final void addCallback(kotlin.jvm.functions.Function1<? super Script, kotlin.Unit> f) {
        submitCallback(script -> {
            f.invoke((Script) script);
            return null;
        });
    }

    public final void addStep(ScopeInitializer f) {
        submitCallback(f);
    }

    /** A sub-script queued as the next step (GrandmaSnowballScene, StickTask), as submitScript. */
    public final void addStep(Script script, ScopeInitializer callback) {
        submitScript(script, callback);
    }

    /** An action queued as the next step (GrandmaSnowballScene's speech, fright and dog steps), as submitAction. */
    public final void addStep(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    /** An action queued as the next step (RotateHumanCommand's rotation clips), as submitAction. */
    public final void playScript(ScriptAction action, ActionCallback callback) {
        submitAction(action, callback);
    }

    /** A step of code queued between the actions (GrandpaFisherBehavior), as submitCallback. */
    public final void enqueue(ScopeInitializer f) {
        submitCallback(f);
    }

    /** The queued actions not yet started (SwitchFunction1 clears them before a new run), the command queue. */
    public final java.util.ArrayList getActionQueue() {
        return getCommands().queue;
    }

    public final void runCode(ScopeInitializer f) {
        submitCallback(f);
    }
}
