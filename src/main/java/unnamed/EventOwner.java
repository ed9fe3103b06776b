/*
 * An empty interface that declares no methods, so implementing it requires no code.
 */
package unnamed;

public interface EventOwner {
}
