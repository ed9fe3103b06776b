package unnamed;

/**
 * A read-only list built on size and get (kotlin.collections.AbstractList), under the name its
 * subclasses take.
 */
public abstract class AbstractListBase extends kotlin.collections.AbstractList {
}
