package unnamed;

/**
 * Control handle that takes an event callback and reports whether it is attached, enabled or
 * closed.
 */
public interface PlayerControl extends LayoutTransform {
    void setCallback(EventListener3 eventListener3);

    boolean isAttached();

    boolean isEnabled();

    boolean isClosed();
}
