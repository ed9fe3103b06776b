package unnamed;

/**
 * A read-only collection built on size and iterator (kotlin.collections.AbstractCollection),
 * under the name its subclasses take.
 */
public abstract class ItemCollection extends kotlin.collections.AbstractCollection {
}
