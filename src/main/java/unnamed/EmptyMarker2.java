/*
 * A memberless marker interface that only extends ProviderFactory3 and adds nothing.
 */
package unnamed;

public interface EmptyMarker2 extends ProviderFactory3 {
}
