/*
 * Task that runs a NoArgAction when started and then reports itself done.
 */
package unnamed;

public final class RunnableStartTask extends Task4 {
    public final NoArgAction action;

    public RunnableStartTask(NoArgAction action) {
        this.action = action;
    }

    @Override
    public final void doStart() {
        this.action.invoke();
        // done is called only after invoke returns; if the action throws, the task is not marked
        // done.
        this.done();
    }
}
