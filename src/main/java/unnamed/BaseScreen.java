/*
 * Abstract type that adds no members to ResourcesWrapper.
 */
package unnamed;

public abstract class BaseScreen extends ResourcesWrapper {
}
