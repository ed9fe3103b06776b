/*
 * Mutable record of a kind, a name, a Vector2 payload and a weight, with no behavior.
 */
package unnamed;

public final class LandscapeItemInfo {
    public int kind;
    public String name;
    public Vector2 payload;
    public float weight;
}
