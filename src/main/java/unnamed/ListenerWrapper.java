package unnamed;

/**
 * A no-argument callback heard as a signal listener: each event it gets (a task's finish, for
 * LocationPropertiesViewModel's landscape manifest load) runs the callback; the event itself is
 * not passed on. kind is the caller's selector and does not change what it does.
 */
public final class ListenerWrapper implements EventHandler5 {
    public final NoArgAction callback;
    public final int kind;

    public ListenerWrapper(NoArgAction callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.callback.invoke();
    }
}
