/*
 * Mutable holder pairing a value with a ValueObserver listener.
 */
package unnamed;

public final class ValueHolder4 {
    public Object value;
    public ValueObserver listener;
}
