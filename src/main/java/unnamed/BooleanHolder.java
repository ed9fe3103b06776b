package unnamed;

/**
 * A Signal under the name its users take, with the further names they call it by: fireEmpty
 * dispatches without an event, attach and addAction add a listener, dispose removes them all.
 */
public class BooleanHolder extends Signal {
    public BooleanHolder(boolean checkThread) {
        super(checkThread);
    }

    public final void fireEmpty() {
        fire();
    }

    public final void attach(Object listener) {
        add(listener);
    }

    public final void addAction(Object listener) {
        add(listener);
    }

    public final void dispose() {
        removeAll();
    }
}
