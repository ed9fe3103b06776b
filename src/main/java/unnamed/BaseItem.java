/*
 * Base for a titled item with an enabled flag, bound to WorkerContext.DEFAULT through its
 * superclass constructor.
 */
package unnamed;

public abstract class BaseItem extends ScopedExecutionTask {
    public boolean enabled;
    public String title;

    public BaseItem() {
        super(WorkerContext.DEFAULT);
    }
}
