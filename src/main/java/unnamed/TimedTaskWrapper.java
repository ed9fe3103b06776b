/*
 * Runs an inner task alongside a repeating timer and relays the task's error, finish and progress
 * signals through handlers bound to this wrapper. The constructor wires the timer's tick handler;
 * doStart subscribes the task handlers, starts the task if idle and starts the timer; doFinish
 * stops the timer and removes every handler.
 */
package unnamed;

public final class TimedTaskWrapper extends Task4 {
    
    public final Task4 task;
    public final Signal gate;
    public final RsTimer timer;
    public boolean ready;
    public boolean paused;
    public boolean finishPending;
    
    public TimedTaskWrapper(long interval, Task4 task) {
        this.task = task;
        gate = new Signal(false);
        timer = new RsTimer(interval, 1);
        // Each handler is told apart by its index: 3 for timer ticks, 2 progress, 0 error, 1
        // finish.
        timerListener = new TaskEventHandler3(this, 3);
        timer.tickSignal.add(timerListener);
        progressListener = new TaskEventHandler3(this, 2);
        errorListener = new TaskEventHandler3(this, 0);
        finishListener = new TaskEventHandler3(this, 1);
    }
    
    public final TaskEventHandler3 timerListener;
    public final TaskEventHandler3 progressListener;
    public final TaskEventHandler3 errorListener;
    public final TaskEventHandler3 finishListener;
    
    @Override
    public final void doStart() {
        // With a finish already pending and the task not running, the wrapper completes at once
        // without subscribing or starting the timer.
        if (finishPending) {
            if (!task.isRunning()) {
                done();
                return;
            }
        }
        
        task.onErrorSignal.add(errorListener);
        task.onFinishSignal.add(finishListener);
        task.onProgressSignal.add(progressListener);
        
        // A task that is already running is joined rather than started again.
        if (!task.isRunning()) {
            task.start();
        }
        
        timer.start();
    }
    
    @Override
    public final void doFinish(PendingResponse ctx) {
        timer.stop();
        timer.tickSignal.remove(timerListener);
        task.onErrorSignal.remove(errorListener);
        task.onFinishSignal.remove(finishListener);
        task.onProgressSignal.remove(progressListener);
        // Cancelling the wrapper cancels an unfinished inner task; otherwise the task is left as
        // is.
        if (isCancelled() && !task.isFinished()) task.cancel();
    }
}
