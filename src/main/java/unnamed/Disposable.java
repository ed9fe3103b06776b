package unnamed;

/**
 * Something that holds a resource or a registration until dispose() releases it.
 */
public interface Disposable {
    void dispose();
}
