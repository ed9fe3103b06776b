package unnamed;

/**
 * Takes each object handed to it, one at a time.
 */
public interface ObjectConsumer {
    void accept(Object element);
}
