/*
 * An EventWrapper made from a name string that also carries a TimelinePlayer.
 */
package unnamed;

public final class NamedSource extends EventWrapper {
    public TimelinePlayer data;

    public NamedSource(String str) {
        super(str);
    }
}
