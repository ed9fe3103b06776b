/*
 * Task that works on a deferred queue, and every mode returns the unit value. Mode 0 drains the
 * queue by flushing repeatedly, with a cap on the number of steps, and reports unusual step
 * counts. Any other mode simply runs the queue's flush task.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class DeferredTask implements NoArgAction {
    public final int mode;
    public final DeferredQueue deferrer;

    public DeferredTask(DeferredQueue deferredQueue, int i) {
        this.mode = i;
        this.deferrer = deferredQueue;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        DeferredQueue deferredQueue = this.deferrer;
        switch (i) {
            case 0:
                // These two flags bracket the drain loop; isRunning is cleared again once the loop
                // ends.
                deferredQueue.isScheduled = false;
                deferredQueue.isRunning = true;
                int i2 = 0;
                // Flushes until the queue is empty, but stops after the 121st flush. For example,
                // a flush that always re-queues work leaves i2 at 121.
                while (deferredQueue.queued.size() != 0) {
                    i2++;
                    deferredQueue.flush();
                    if (i2 > 120) {
                        break;
                    }
                }
                deferredQueue.isRunning = false;
                // Anything still queued after the loop is reported and flushed one more time, this
                // time outside the running state.
                if (deferredQueue.queued.size() != 0) {
                    CrashlyticsReporter.logException(new IllegalStateException(StringConcat.withInt(deferredQueue.queued.size(), "Deferrer.apply(), myQueue is not empty in the end, myQueue.length=")));
                    deferredQueue.flush();
                    MpLoggerKt.p(StringConcat.withInt(deferredQueue.queued.size(), "after fix, myQueue.length="));
                }
                // Step counts above 120 are logged as unstable, and counts from 6 to 120 as many
                // steps; 5 or fewer are not reported.
                if (i2 > 120) {
                    CrashlyticsReporter.logException(new IllegalStateException(StringConcat.withInt(i2, "Deferrer.apply(), too many steps, program is unstable, n=")));
                } else if (i2 > 5) {
                    CrashlyticsReporter.logException(new IllegalStateException(StringConcat.withInt(i2, "Deferrer.apply(), many steps, be careful, n=")));
                }
                return unitValue;
            default:
                deferredQueue.flushTask.invoke();
                return unitValue;
        }
    }
}
