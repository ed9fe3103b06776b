/*
 * Function1Base subtype that declares no members of its own.
 */
package unnamed;

public interface FunctionMarker extends Function1Base {
}
