/*
 * Single-method contract that produces an object from a LoadContext.
 */
package unnamed;

public interface Loader {
    Object load(LoadContext context);
}
