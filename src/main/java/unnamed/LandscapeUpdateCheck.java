/*
 * Carries a single public landscape id and nothing else.
 */
package unnamed;

public class LandscapeUpdateCheck {
    public String landscapeId;
}
