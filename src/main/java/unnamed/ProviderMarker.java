/*
 * Marker interface grouping some Function1Base implementations.
 */
package unnamed;

public interface ProviderMarker extends Function1Base {
}
