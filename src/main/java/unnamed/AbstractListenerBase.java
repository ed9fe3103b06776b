/*
 * Abstract base type that adds nothing to the interface it implements.
 */
package unnamed;

public abstract class AbstractListenerBase implements VerbatimTtsAnnotationBase {
}
