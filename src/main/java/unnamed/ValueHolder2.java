/*
 * Mutable box for one LayoutOptions value, null until assigned.
 */
package unnamed;

public final class ValueHolder2 {
    public LayoutOptions value;
}
