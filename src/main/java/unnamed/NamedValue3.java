/*
 * Mutable pair of a name and a TransformState, both null until set.
 */
package unnamed;

public final class NamedValue3 {
    public String name;
    public TransformState value;
}
