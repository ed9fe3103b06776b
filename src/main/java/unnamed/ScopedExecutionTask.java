/*
 * Base task whose work runs in a coroutine launched on its scope. Starting or retrying builds a
 * new ViewStateHolder tied to the task's thread controller and launches a job on it. Cancelling
 * flags that holder and cancels the job. done is posted to the controller before the base done
 * runs. Errors raised before the task has finished are held in pendingError instead of being
 * passed on.
 */
package unnamed;

import rs.core.RsError;

public abstract class ScopedExecutionTask extends Task4 {
    private boolean isAutoFinish;
    private final NpSource scope;
    public ViewStateHolder execution;
    RsError pendingError;

    boolean wasDoneCalled;

    public ScopedExecutionTask(NpSource npSource) {
        super();
        npSource.getClass();
        this.scope = npSource;
        this.isAutoFinish = true;
    }

    /**
     * Static accessors that let code outside this class reach the base errorFinish and doRun.
     */
    public static final void _access$errorFinish$s_1838572666(ScopedExecutionTask task, RsError rsError) {
        task.super$errorFinish(rsError);
    }

    public static final void _access$threadRun(ScopedExecutionTask task) {
        task.doRun();
    }

    /**
     * Sets wasDoneCalled before the base done runs.
     */
    public static final void markDone(ScopedExecutionTask task) {
        task.wasDoneCalled = true;
        task.super$done();
    }

    public final void startExecution() {
        ((ThreadBoundObject) getThreadController()).checkThread();
        // Each start replaces the previous holder, so getExecution always returns the latest run.
        setExecution(new ViewStateHolder(this.scope, new Cache(this, 2)));
        ViewStateHolder execution = getExecution();
        CallbackScheduler controller = getThreadController();
        execution.getClass();
        controller.getClass();
        // The stage must be set before launch, because doCancel checks the thread through this
        // stage.
        execution.stage = controller;

        ViewStateHolder execution1 = getExecution();
        // The launched job is kept in callback so that doCancel can cancel it.
        execution1.callback = CoroutineUtils.launchCoroutine(execution1.owner, DefaultStyles2.defaultStyle, new CommentoAuthJob(execution1, null, 1), 2);
    }

    @Override
    public void doCancel() {
        ((ThreadBoundObject) getThreadController()).checkThread();
        ViewStateHolder execution = getExecution();
        execution.attached = true;
        ((ThreadBoundObject) execution.stage).checkThread();
        LoggingErrorHandler job = execution.callback;
        // Cancelling before any job was launched finds null and skips the cancel.
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public void doRetry(boolean z) {
        // Retry clears the held error and the done flag, then starts a new run.
        this.pendingError = null;
        this.wasDoneCalled = false;
        startExecution();
    }

    public void doRun() {
    }

    @Override
    public void doStart() {
        startExecution();
    }

    @Override
    public void done() {
        // done is not run inline; it is posted to the controller's thread.
        getThreadController().post(() -> {
            markDone(this);
            return UnitValue.INSTANCE;
        });
    }

    @Override
    public void errorFinish(RsError rsError) {
        rsError.getClass();
        if (isFinished()) {
            super.errorFinish(rsError);
        } else {
            this.pendingError = rsError;
        }
    }

    public final ViewStateHolder getExecution() {
        ViewStateHolder viewStateHolder = this.execution;
        if (viewStateHolder != null) {
            return viewStateHolder;
        }
        // Reading the execution before the first start throws.
        AppUtilsKt.throwUninitialized("execution");
        throw null;
    }

    public final NpSource getScope() {
        return this.scope;
    }

    public final boolean isAutoFinish() {
        return this.isAutoFinish;
    }

    public final void setAutoFinish(boolean z) {
        this.isAutoFinish = z;
    }

    public final void setExecution(ViewStateHolder viewStateHolder) {
        viewStateHolder.getClass();
        this.execution = viewStateHolder;
    }

    private void super$done() {
        super.done();
    }

    private void super$errorFinish(RsError rsError) {
        super.errorFinish(rsError);
    }
}
