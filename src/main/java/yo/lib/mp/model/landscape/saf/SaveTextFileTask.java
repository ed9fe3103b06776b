/*
 * A task bound to the shared TaskPools pool, adding no behavior.
 */
package yo.lib.mp.model.landscape.saf;

import unnamed.ScopedExecutionTask;
import unnamed.TaskPools;

public final class SaveTextFileTask extends ScopedExecutionTask {
    public SaveTextFileTask() {
        super(TaskPools.instance);
    }
}
