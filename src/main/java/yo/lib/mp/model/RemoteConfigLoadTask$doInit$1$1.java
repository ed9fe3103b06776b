/*
 * Finish listener for the first timed remote-config download: if the timeout wrapper's ready flag
 * is set when the download finishes, it logs a severe timeout message.
 */
package yo.lib.mp.model;

import rs.core.MpLoggerKt;

import unnamed.FinishListener;
import unnamed.PendingResponse;
import unnamed.TimedTaskWrapper;

public final class RemoteConfigLoadTask$doInit$1$1 implements FinishListener {
    final TimedTaskWrapper timeoutTask;

    public RemoteConfigLoadTask$doInit$1$1(TimedTaskWrapper timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onFinish(PendingResponse it) {
        if (this.timeoutTask.ready) {
            MpLoggerKt.severe("RemoteConfigDownloadTask timeout");
        }
    }
}
