/*
 * Runs the task when invoked and returns Unit. Both kinds behave alike, first casting the argument
 * to PendingResponse, so a null or wrongly typed argument throws before the task runs.
 */
package unnamed;

public final class RunnableLambda implements Callback2 {
    public final int kind;
    public final Task2 runnable;

    public RunnableLambda(Task2 task2, int i) {
        this.kind = i;
        this.runnable = task2;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                ((PendingResponse) it).getClass();
                this.runnable.run();
                return Unit.INSTANCE;
            default:
                ((PendingResponse) it).getClass();
                this.runnable.run();
                return Unit.INSTANCE;
        }
    }
}
