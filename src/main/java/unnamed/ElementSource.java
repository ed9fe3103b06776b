package unnamed;

/**
 * Elements read by position, as ElementIterator walks them: the number of elements and the
 * element at an index.
 */
public interface ElementSource {
    int size();

    Object elementAt(int index);
}
