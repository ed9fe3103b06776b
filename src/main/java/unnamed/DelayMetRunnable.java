/*
 * A Runnable that starts or stops the work of a DelayMetCommandHandler through
 * LibraryLambdas.call. The id given at construction fixes which of the two it does.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final int commandId;
    public final DelayMetCommandHandler handler;

    /**
     * Two instances with ids 0 and 1 on one handler can start and stop the same handler.
     */
    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.commandId = i;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        int i = this.commandId;
        DelayMetCommandHandler delayMetCommandHandler = this.handler;
        // Command 0 starts the work; any other id stops it.
        switch (i) {
            case 0:
                LibraryLambdas.call(DelayMetCommandHandler.class, "startWork", delayMetCommandHandler);
                break;
            default:
                LibraryLambdas.call(DelayMetCommandHandler.class, "stopWork", delayMetCommandHandler);
                break;
        }
    }
}
