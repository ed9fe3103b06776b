package unnamed;

/**
 * Signal listener that runs its Runnable when the signal fires.
 */
public final class RunnableListener implements EventHandler5 {
    public final Runnable runnable;
    public final int kind;

    public RunnableListener(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.runnable.run();
    }
}
