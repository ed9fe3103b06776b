/*
 * A base for cancellable, retryable tasks whose lifecycle runs start, then doStart, then finish,
 * announcing each stage as a PendingResponse event on its signals. start records the time, fixes
 * whether the task is needed, runs doStart only then, and finishes at once when the task is not
 * needed. The isInsideStart flag lets finish fire the start event early and makes dispose wait
 * until start returns. errorFinish either finishes or, when the user may retry, hands listeners an
 * error event whose answer retries or finishes through errorRetryCallback. Tasks form a tree
 * through addChild and removeChild, which release clears.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

public abstract class Task4 {
   /**
    * When set, start logs each task, and finish logs its elapsed milliseconds since start.
    */
   public static boolean BENCH_ALL_TASKS_TIME;
   public static final TaskCompanion Companion = new TaskCompanion();
   public static final String PARALLEL = "parallel";
   public static final String SUCCESSIVE = "successive";
   /**
    * Defaults to true; when false, cancel raises illegal state instead of cancelling.
    */
   private boolean isCancellable;
   private boolean isCancelled;
   private boolean isDisposePending;
   private boolean isDisposed;
   private boolean isFinished;
   /**
    * True only while start runs doStart and dispatches its start event; finish and dispose both
    * check it.
    */
   private boolean isInsideStart;
   private boolean isLogEnabled;
   /**
    * Snapshot of doNeed taken by start; getNeed returns it only while running.
    */
   private boolean isNeed;
   /**
    * Lets start run on an already started task without raising or reporting an error.
    */
   private boolean isRestartAllowed;
   private boolean isRunning;
   private RsError error;
   private String label;
   private String name;
   private Task4 parent;
   private long startMs;
   private int totalUnits;
   private int units;
   private boolean userCanCancel;
   private boolean userCanRetryAfterError;
   private CallbackScheduler threadController;
   /**
    * Owned by this task: release clears it, and addChild and removeChild update each child's
    * parent field.
    */
   private final List<Task4> children;
   /**
    * The error event awaiting an answer; retry clears it.
    */
   private PendingResponse errorEvent;
   private final RetryCallback errorRetryCallback;
   public final Signal onErrorSignal;
   public final Signal onStartSignal;
   public final Signal onProgressSignal;
   public final Signal onLabelChangeSignal;
   private final Signal onBeforeRetrySignal;
   public final Signal onFinishSignal;
   /**
    * Created in the constructor, so it carries the stack trace of the code that built the task.
    */
   private Exception constructionStack;
   private ScopeInitializer onFinishCallbackFun;
   /**
    * One-shot: finish calls it once and then sets it to null, as it does for onFinishCallbackFun.
    */
   public FinishListener onFinishCallback;
   private boolean progressable;
   /**
    * Lazily computes the integer id returned by getUin.
    */
   private final Lazy2 uin$delegate;

   /**
    * Hook run last in finish, after both callbacks and the finish signal.
    */
   public void doAfterFinish() {
   }

   @Override
   public String toString() {
      String name = this.name;
      return name == null ? super.toString() : name;
   }

   /**
    * Returning false makes start skip doStart and finish the task straight away.
    */
   public boolean doNeed() {
      return true;
   }

   /**
    * Runs inside start; it may finish, fail or dispose the task before start returns.
    */
   public abstract void doStart();

   public Task4() {
      super();
      TaskAction uinInitializer = new TaskAction(this, 0);
      this.uin$delegate = new LazyValue(uinInitializer);
      this.isCancellable = true;
      this.isNeed = true;
      this.children = new ArrayList<>();
      // Declining a retry finishes the task if unfinished; a retry only runs after an error.
      this.errorRetryCallback = (retry, manual) -> {
         if (!retry) {
            if (!this.isFinished()) {
               this.finish();
            }
            return;
         }
         // An answer that comes after the error was cleared, for example by an earlier retry, is
         // only logged.
         if (this.getError() == null) {
            MpLoggerKt.p("Task.retry() skipped, task=" + this);
         } else {
            this.retry(manual);
         }
      };
      this.onErrorSignal = new Signal(false);
      this.onStartSignal = new Signal(false);
      this.onProgressSignal = new Signal(false);
      this.onLabelChangeSignal = new Signal(false);
      this.onBeforeRetrySignal = new Signal(false);
      this.onFinishSignal = new Signal(false);
      this.constructionStack = new Exception();
      this.progressable = true;
      int marker = 0;
      // Binds the task to the current engine's scheduler, or to the main one when there is no
      // current engine.
      CallbackScheduler controller = EngineLocator.current();
      if (controller == null) {
         controller = EngineLocator.main();
      }

      this.threadController = controller;
   }

   public final boolean isDisposed() {
      return this.isDisposed;
   }

   public final void setRestartAllowed(boolean isRestartAllowed) {
      this.isRestartAllowed = isRestartAllowed;
   }

   public final CallbackScheduler getThreadController() {
      return this.threadController;
   }

   public final void setThreadController(CallbackScheduler threadController) {
      this.threadController = threadController;
   }

   public final List<Task4> getChildren() {
      return this.children;
   }

   /**
    * Adding the same child twice keeps two entries; a former parent's list is left unchanged.
    */
   public final void addChild(Task4 child) {
      this.children.add(child);
      child.parent = this;
   }

   public final RetryCallback getErrorRetryCallback() {
      return this.errorRetryCallback;
   }

   public final PendingResponse getErrorEvent() {
      return this.errorEvent;
   }

   public final void setErrorEvent(PendingResponse errorEvent) {
      this.errorEvent = errorEvent;
   }

   public final Signal getOnBeforeRetrySignal() {
      return this.onBeforeRetrySignal;
   }

   public final Exception getConstructionStack() {
      return this.constructionStack;
   }

   public final void setConstructionStack(Exception constructionStack) {
      this.constructionStack = constructionStack;
   }

   public final ScopeInitializer getOnFinishCallbackFun() {
      return this.onFinishCallbackFun;
   }

   public final void setOnFinishCallbackFun(ScopeInitializer onFinishCallbackFun) {
      this.onFinishCallbackFun = onFinishCallbackFun;
   }

   public final boolean getProgressable() {
      return this.progressable;
   }

   public final void setProgressable(boolean progressable) {
      this.progressable = progressable;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean isRestartAllowed() {
      return this.isRestartAllowed;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final boolean getUserCanRetryAfterError() {
      return this.userCanRetryAfterError;
   }

   public final void setUserCanRetryAfterError(boolean userCanRetryAfterError) {
      this.userCanRetryAfterError = userCanRetryAfterError;
   }

   public final boolean getUserCanCancel() {
      return this.userCanCancel;
   }

   public final void setUserCanCancel(boolean userCanCancel) {
      this.userCanCancel = userCanCancel;
   }

   public final boolean isLogEnabled() {
      return this.isLogEnabled;
   }

   public final boolean isCancellable() {
      return this.isCancellable;
   }

   public final void setCancellable(boolean isCancellable) {
      this.isCancellable = isCancellable;
   }

   /**
    * While running it returns the start-time snapshot, so a doNeed that changes mid-run has no
    * effect; otherwise it calls doNeed again.
    */
   public final boolean getNeed() {
      return this.isRunning ? this.isNeed : this.doNeed();
   }

   public final RsError getError() {
      return this.error;
   }

   public final void setError(RsError error) {
      this.error = error;
   }

   public final Task4 getParent() {
      return this.parent;
   }

   public final void setParent(Task4 parent) {
      this.parent = parent;
   }

   public final boolean hasName() {
      return this.name != null;
   }

   public final long getStartMs() {
      return this.startMs;
   }

   public final boolean isNeed() {
      return this.isNeed;
   }

   public final void setNeed(boolean isNeed) {
      this.isNeed = isNeed;
   }

   public final boolean isRunning() {
      return this.isRunning;
   }

   public final void setRunning(boolean isRunning) {
      this.isRunning = isRunning;
   }

   public final boolean isStarted() {
      return this.isRunning || this.isFinished;
   }

   public final String getStateAsString() {
      return this.name + ": started=" + this.isStarted() + ", cancelled=" + this.isCancelled + ", finished=" + this.isFinished + ", running=" + this.isRunning + ", error=" + this.error;
   }

   public final int getUin() {
      return ((Number)this.uin$delegate.getValue()).intValue();
   }

   /**
    * Clears the error and finishes, so the task counts as a success. A task that is already
    * finished only has its name and state reported through CrashlyticsReporter.
    */
   public void done() {
      this.error = null;
      if (this.isFinished) {
         CrashlyticsReporter.setCustomKey("Task.name", this.name);
         CrashlyticsReporter.setCustomKey("isCancelled", this.isCancelled);
         CrashlyticsReporter.setCustomKey("isError", this.error != null);
         CrashlyticsReporter.setCustomKey("task", String.valueOf(this));
         CrashlyticsReporter.logException(new IllegalStateException("Task.done() skipped because of isFinished==true"));
      } else {
         this.finish();
      }
   }

   public void doRetry(boolean afterError) {
   }

   /**
    * Resets the error state and marks the task running and unfinished, announces the retry on
    * onBeforeRetrySignal, then calls doRetry. It does not call start, so doStart does not run
    * again here.
    */
   public final void retry(boolean afterError) {
      this.error = null;
      this.errorEvent = null;
      this.isRunning = true;
      this.isFinished = false;
      PendingResponse event = new PendingResponse("retry");
      event.target = this;
      this.onBeforeRetrySignal.dispatch(event);
      this.doRetry(afterError);
   }

   /**
    * Calls start only when the task is not running. A finished task therefore starts again, which
    * is reported unless restart is allowed.
    */
   public final void startOrContinue() {
      if (!this.isRunning) {
         this.start();
      }

   }

   public final void start() {
      this.start(null);
   }

   /**
    * Only the first cancel has an effect. An unstarted task is just flagged, which later lets
    * finish pass its started check. A running task gets doCancel and then finish.
    */
   public final void cancel() {
      ((ThreadBoundObject)this.threadController).checkThread();
      if (this.isCancellable) {
         if (!this.isCancelled) {
            this.isCancelled = true;
            if (this.isRunning) {
               this.doCancel();
               this.finish();
            }
         }

      } else {
         ThrowHelpers.throwIllegalState("This task does not support cancel()");
      }
   }

   /**
    * Called by cancel only for a running task, just before finish.
    */
   public void doCancel() {
   }

   /**
    * Cancels a running task first. When called inside start, for example from doStart, release
    * waits until start has dispatched its events.
    */
   public final void dispose() {
      if (this.isRunning) {
         this.cancel();
      }

      if (this.isInsideStart) {
         this.isDisposePending = true;
      } else {
         this.release();
      }

   }

   /**
    * With asserts on, a second release goes to Checks.throwRuntimeError and does not run again.
    */
   public final void release() {
      if (this.isDisposed && AnalyticsAsserts.assertsEnabled) {
         Checks.throwRuntimeError(this, "task is already disposed, this=");
         return;
      }
      this.isDisposed = true;
      this.doDispose();
      // Children are removed from the list but not disposed, and their parent fields are left
      // unchanged.
      this.children.clear();
      this.parent = null;
   }

   /**
    * Called by release before the children are cleared and the parent link dropped.
    */
   public void doDispose() {
   }

   /**
    * Passes errorFinish to the thread controller as a closure through cancelPost rather than
    * calling it directly.
    */
   public final void errorFinishThreadSafe(RsError error) {
      this.threadController.cancelPost(() -> {
         this.errorFinish(error);
         return UnitValue.INSTANCE;
      });
   }

   /**
    * Without user retry, the task keeps the error and finishes. With retry, a task that has no
    * error listeners also finishes first, yet the error event is still built and dispatched.
    * Listeners answer through errorRetryCallback, which retries or finishes.
    */
   public void errorFinish(RsError error) {
      this.log("errorFinish: " + error);
      this.error = error;
      if (!this.userCanRetryAfterError) {
         this.finish();
      } else {
         if (!this.onErrorSignal.hasListeners()) {
            this.finish();
         }

         PendingResponse event = new PendingResponse("error");
         // Once the response is no
         // longer pending, a still running task finishes.
         event.onComplete = () -> {
            if (!event.isPending && this.isRunning()) {
               this.finish();
            }
         };
         event.target = this;
         event.listener = this.errorRetryCallback;
         this.errorEvent = event;
         this.onErrorSignal.dispatch(event);
      }
   }

   /**
    * A second finish is only reported; the first one marks the task finished and not running, then
    * notifies everyone in a fixed order.
    */
   public final void finish() {
      if (this.isFinished) {
         CrashlyticsReporter.logException(new IllegalStateException(StringOutlines.concat("Task.finish(), already finished, name=", this.name)));
      } else {
         PendingResponse event;
         // When finish is called inside start, the start event goes out here first. start then
         // skips its own start event, because isRunning is already false.
         if (this.isInsideStart) {
            event = new PendingResponse("start");
            event.target = this;
            this.onStartSignal.dispatch(event);
         }

         this.isFinished = true;
         // A task that is neither running nor cancelled is reported, but it still finishes.
         if (!this.isRunning && !this.isCancelled) {
            CrashlyticsReporter.logException(new IllegalStateException(StringOutlines.concat("Task.finish(), Task has not been started or started for the second time, name=", this.name)));
         } else {
            this.isRunning = false;
         }

         event = new PendingResponse("finish");
         event.target = this;
         event.listener = this.errorRetryCallback;
         // doFinish runs only for needed tasks. An exception from it is logged and rethrown, which
         // skips the callbacks and the finish signal below.
         if (this.isNeed) {
            try {
               this.doFinish(event);
            } catch (Exception e) {
               CrashlyticsReporter.logException(e);
               throw e;
            }
         }

         if (BENCH_ALL_TASKS_TIME) {
            int marker = 0;
            long time = System.currentTimeMillis() - this.startMs;
            String message = "Task.finish() " + this + ", time=" + time;
            MpLoggerKt.p(message);
         }

         // Order: onFinishCallback, then onFinishCallbackFun, then onFinishSignal listeners, then
         // doAfterFinish.
         if (this.onFinishCallback != null) {
            FinishListener finishListener = this.onFinishCallback;
            finishListener.onFinish(event);
         }

         this.onFinishCallback = null;
         if (this.onFinishCallbackFun != null) {
            ScopeInitializer finishCallback = this.onFinishCallbackFun;
            finishCallback.invoke(event);
         }

         this.setOnFinishCallbackFun(null);
         this.onFinishSignal.dispatch(event);
         this.doAfterFinish();
      }
   }

   /**
    * Runs during finish, only for needed tasks, before any finish callbacks.
    */
   public void doFinish(PendingResponse e) {
   }

   public final boolean isFinished() {
      return this.isFinished;
   }

   public final boolean isCancelled() {
      return this.isCancelled;
   }

   /**
    * A task cancelled while running finishes, but does not count as a success.
    */
   public final boolean isSuccess() {
      return this.isFinished && this.error == null && !this.isCancelled;
   }

   /**
    * Calls back whether the model's load succeeded: at once with true when there is no load task
    * left (the model has loaded and dropped it), else when the task finishes.
    */
   public static void runWhenLoadTaskFinished(Task4 loadTask, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
      if (loadTask == null) {
         callback.invoke(true);
         return;
      }
      // Success is read when the finish fires, so it reflects the error and cancel state at that
      // moment.
      loadTask.runWhenFinished(task -> {
         callback.invoke(loadTask.isSuccess());
         return UnitValue.INSTANCE;
      });
   }

   /**
    * A finished task is called back at once. Otherwise a listener added to onFinishSignal calls
    * back with this task, not with the event.
    */
   public final void runWhenFinished(ScopeInitializer callback) {
      if (this.isFinished) {
         callback.invoke(this);
      } else {
         SignalDispatcher finishSignal = this.onFinishSignal;
         // Calls back with this task.
         ScopeInitializer listener = event -> {
            callback.invoke(this);
            return UnitValue.INSTANCE;
         };
         finishSignal.addListener(listener);
      }

   }

   public final void setCancelled(boolean isCancelled) {
      this.isCancelled = isCancelled;
   }

   public final void setDisposed(boolean isDisposed) {
      this.isDisposed = isDisposed;
   }

   public final void setFinished(boolean isFinished) {
      this.isFinished = isFinished;
   }

   public final int getUnits() {
      return this.units;
   }

   public final void setUnits(int units) {
      this.units = units;
   }

   public final int getTotalUnits() {
      return this.totalUnits;
   }

   public final void setTotalUnits(int totalUnits) {
      this.totalUnits = totalUnits;
   }

   /**
    * Dispatches labelChange on every set, even when the label is unchanged.
    */
   public final void setLabel(String label) {
      this.label = label;
      PendingResponse event = new PendingResponse("labelChange");
      event.target = this;
      this.onLabelChangeSignal.dispatch(event);
   }

   public final void setLogEnabled(boolean isLogEnabled) {
      this.isLogEnabled = isLogEnabled;
   }

   /**
    * Uses Object's toString rather than the name override, so each line starts with the class name
    * and a hex hash code.
    */
   public void log(String message) {
      if (this.isLogEnabled) {
         String identity = super.toString();
         MpLoggerKt.p(identity + "::" + message);
      }

   }

   public final void doProgress(float fromUnits, float totalUnits) {
   }

   public final void start(ScopeInitializer opt_doAfterFinish) {
      // The callback is registered before any check, so it also fires when this run finishes
      // synchronously inside doStart.
      if (opt_doAfterFinish != null) {
         this.runWhenFinished(opt_doAfterFinish);
      }

      // Starting again without permission is reported. When MpLogger's getRd is true it throws;
      // otherwise start goes ahead anyway.
      if (this.isStarted() && !this.isRestartAllowed) {
         CrashlyticsReporter.setCustomKey("Task.name", this.name);
         CrashlyticsReporter.setCustomKey("isCancelled", this.isCancelled);
         CrashlyticsReporter.setCustomKey("isError", this.error != null);
         CrashlyticsReporter.setCustomKey("task", String.valueOf(this));
         IllegalStateException e = new IllegalStateException("Task has already been started");
         if (MpLogger.INSTANCE.getRd()) {
            throw e;
         }

         CrashlyticsReporter.logException(e);
      }

      ((ThreadBoundObject)this.threadController).checkThread();
      if (BENCH_ALL_TASKS_TIME) {
         String message = "Task.start(), " + this;
         MpLoggerKt.p(message);
      }

      int marker = 0;
      this.startMs = System.currentTimeMillis();
      this.error = null;
      this.isCancelled = false;
      if (this.isFinished) {
         this.isFinished = false;
      }

      // getNeed sees isRunning as false here and so calls doNeed; the result is stored before
      // isRunning is set.
      boolean need = this.isNeed = this.getNeed();
      this.isRunning = true;
      this.isInsideStart = true;
      if (need) {
         this.doStart();
      }

      // Skipped when doStart has already finished the task, since finish then sent the start event
      // itself.
      if (this.isRunning) {
         PendingResponse event = new PendingResponse("start");
         event.target = this;
         this.onStartSignal.dispatch(event);
      }

      this.isInsideStart = false;
      // A task that is not needed never runs doStart; it finishes here, and doFinish is skipped.
      if (!this.isNeed) {
         this.finish();
      }

      // Carries out a dispose that was requested during doStart.
      if (this.isDisposePending) {
         this.release();
      }

   }

   /**
    * Re-raises a child's error on this task. It raises the child event's pending count, copies the
    * child's error, and dispatches a new error event on this task's signal.
    */
   public final void retranslateOnError(PendingResponse childErrorEvent) {
      ++childErrorEvent.pendingResponseCount;
      PendingResponse newErrorEvents = new PendingResponse("error");
      this.error = childErrorEvent.requireTarget().error;
      this.errorEvent = newErrorEvents;
      newErrorEvents.target = this;
      // The answer goes on to
      // the child's error event.
      newErrorEvents.listener = (retry, manual) -> {
         RetryCallback callback = childErrorEvent.getRetryCallback();
         if (callback != null) {
            callback.resolve(retry, manual);
         } else {
            ThrowHelpers.illegalState("Required value was null.");
         }
      };
      // The pending flag is copied back before the child's response completes.
      newErrorEvents.onComplete = () -> {
         if (newErrorEvents.isPending) {
            childErrorEvent.isPending = true;
         }
         childErrorEvent.onResponseDone();
      };
      this.onErrorSignal.dispatch(newErrorEvents);
   }

   /**
    * Stores the counts and dispatches a progress event carrying units in requestCode and
    * totalUnits in flags; for example, 3 of 10 gives requestCode 3 and flags 10.
    */
   public void progress(int units, int totalUnits) {
      this.units = units;
      this.totalUnits = totalUnits;
      this.doProgress(units, totalUnits);
      PendingResponse event = new PendingResponse("progress");
      event.target = this;
      event.requestCode = units;
      event.flags = totalUnits;
      this.onProgressSignal.dispatch(event);
   }

   /**
    * A null child is ignored. A child that is not in the list is reported, and its parent is
    * cleared either way.
    */
   public final void removeChild(Task4 child) {
      if (child == null) {
         return;
      } else {
         boolean removed = this.children.remove(child);
         if (!removed) {
            CrashlyticsReporter.logException(new IllegalStateException("child not found, parent=" + this + ", child=" + child));
         }

         child.parent = null;
      }
   }
}
