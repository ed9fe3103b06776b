/*
 * Keeps one LiteralMatcher, fixed at construction, as host.
 */
package unnamed;

public class ControllerHolder {
    public final LiteralMatcher host;

    public ControllerHolder(LiteralMatcher host) {
        this.host = host;
    }
}
