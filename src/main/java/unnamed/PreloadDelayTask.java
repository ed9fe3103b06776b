package unnamed;

/**
 * Starts its target task after a delay. With waitForTarget it finishes when the target finishes
 * (passing on the target's error or cancel); without it, it finishes once the target is started.
 * Written from its one caller (FlagPreloadNode.createPreloadTask: "The load is wrapped in a 500 ms
 * delay task that waits for its target").
 */
public final class PreloadDelayTask extends Task4 {
    public final Task4 target;
    public final RsTimer timer;
    public boolean waitForTarget;

    public final EventHandler5 timerListener = new EventHandler5() {
        @Override
        public void onEvent(Object event) {
            onDelayElapsed();
        }
    };

    public final EventHandler5 targetFinishListener = new EventHandler5() {
        @Override
        public void onEvent(Object event) {
            onTargetFinish();
        }
    };

    public PreloadDelayTask(long delay, Task4 target) {
        this.target = target;
        this.timer = new RsTimer(delay, 1);
    }

    @Override
    public final void doStart() {
        this.timer.tickSignal.add(this.timerListener);
        this.timer.start();
    }

    public final void onDelayElapsed() {
        this.timer.stop();
        this.timer.tickSignal.remove(this.timerListener);
        if (isFinished()) {
            return;
        }
        Task4 task = this.target;
        if (this.waitForTarget) {
            if (task.isFinished()) {
                onTargetFinish();
                return;
            }
            task.onFinishSignal.add(this.targetFinishListener);
        }
        if (!task.isRunning() && !task.isFinished()) {
            task.start();
        }
        if (!this.waitForTarget) {
            done();
        }
    }

    public final void onTargetFinish() {
        if (isFinished()) {
            return;
        }
        Task4 task = this.target;
        if (task.isCancelled()) {
            cancel();
        } else if (task.getError() != null) {
            errorFinish(task.getError());
        } else {
            done();
        }
    }

    @Override
    public final void doFinish(PendingResponse event) {
        this.timer.stop();
        this.timer.tickSignal.remove(this.timerListener);
        this.target.onFinishSignal.remove(this.targetFinishListener);
        // A cancelled wrapper cancels a target it started that is still running.
        if (isCancelled() && this.target.isRunning()) {
            this.target.cancel();
        }
    }
}
