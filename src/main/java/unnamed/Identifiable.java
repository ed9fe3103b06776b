/*
 * Declares one method, getId, returning an object's string identifier.
 */
package unnamed;

public interface Identifiable {
    String getId();
}
