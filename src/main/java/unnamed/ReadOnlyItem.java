package unnamed;

/**
 * An item of a ReadOnlyContainer, as DualSourceIterator hands it out in mode 1.
 */
public interface ReadOnlyItem {
}
