/*
 * Enumerates three shape kinds with no behaviour of their own.
 */
package unnamed;

public enum ShapeKind {
    NONE,
    BONE,
    SAUSAGE
}
