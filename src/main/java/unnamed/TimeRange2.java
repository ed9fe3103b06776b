package unnamed;

/**
 * A closed range of float values.
 */
public interface TimeRange2 {
    boolean contains(Float value);
}
