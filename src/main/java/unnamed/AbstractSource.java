/*
 * Abstract base type that implements ResourceHandle and adds no members.
 */
package unnamed;

public abstract class AbstractSource implements ResourceHandle {
}
