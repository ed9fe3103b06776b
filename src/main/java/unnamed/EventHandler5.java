/*
 * Single-method callback taking an untyped event, which implementers cast themselves.
 */
package unnamed;

public interface EventHandler5 {
    public void onEvent(Object event);
}
