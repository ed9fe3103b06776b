package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final int commandId;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.commandId = i;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        int i = this.commandId;
        DelayMetCommandHandler delayMetCommandHandler = this.handler;
        // Command 0 runs a; any other id runs b.
        switch (i) {
            case 0:
                DelayMetCommandHandler.a(delayMetCommandHandler);
                break;
            default:
                DelayMetCommandHandler.b(delayMetCommandHandler);
                break;
        }
    }
}
