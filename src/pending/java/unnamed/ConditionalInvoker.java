package unnamed;

/**
 * Always reports itself open and enabled; only the attached flag varies, and it is set directly by
 * whoever holds this object.
 */
public final class ConditionalInvoker extends ItemKey implements PlayerControl {
    public boolean attached;
    public Callback2 callback;

    @Override
    public final boolean isAttached() {
        return this.attached;
    }

    @Override
    public final void setCallback(EventListener3 eventListener3) {
        // Forwards the listener to the stored callback; the callback must be assigned before this
        // is called.
        this.callback.invoke(eventListener3);
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
