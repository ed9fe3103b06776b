/*
 * Empty abstract base whose subclasses inherit only the DrawableListener interface.
 */
package unnamed;

public abstract class AbstractSource2 implements DrawableListener {
}
