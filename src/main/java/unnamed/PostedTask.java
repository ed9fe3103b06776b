package unnamed;

/**
 * A runnable posted to a view that runs an action once (kind 0: a NoArgAction) and remembers that
 * it ran, so its poster can tell a pending task from a finished one (Log2.isPending).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object action;
    public boolean done;

    public PostedTask(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        this.done = true;
        switch (this.kind) {
            case 0:
                ((NoArgAction) this.action).invoke();
                return;
            default:
                throw new IllegalStateException("No task for kind " + this.kind);
        }
    }
}
