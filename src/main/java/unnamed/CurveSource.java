/*
 * Declares an interface with no members for implementers to take on.
 */
package unnamed;

public interface CurveSource {
}
