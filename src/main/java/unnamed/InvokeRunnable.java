package unnamed;

/**
 * Runnable that calls action.invoke() once per run; every kind value, including ones outside 0 to
 * 2, takes the same call, so kind does not change what happens.
 */
public final class InvokeRunnable implements Runnable {

    public final int kind;

    public final NoArgAction action;

    public InvokeRunnable(int i, NoArgAction noArgAction) {
        kind = i;
        action = noArgAction;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
