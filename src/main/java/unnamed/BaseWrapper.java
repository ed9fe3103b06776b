/*
 * Abstract base that adds nothing to WrapperPolicy; concrete subclasses supply its behavior.
 */
package unnamed;

public abstract class BaseWrapper implements WrapperPolicy {
}
