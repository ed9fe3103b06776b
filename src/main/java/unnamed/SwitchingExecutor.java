/*
 * Executor chosen by mode: mode 0 hands commands to ArchTaskExecutor's disk-IO executor, and any
 * other mode runs them at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            default:
                command.run();
        }
    }
}
