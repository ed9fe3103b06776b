/*
 * Contract for objects that can be linked to another Linkable.
 */
package unnamed;

public interface Linkable {
    void link(Linkable linkable);
}
