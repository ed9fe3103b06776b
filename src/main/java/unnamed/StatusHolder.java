/*
 * A mutable holder that pairs an enabled flag with a text value.
 */
package unnamed;

public final class StatusHolder {
    public boolean enabled;
    public String text;
}
