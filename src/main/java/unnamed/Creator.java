/*
 * Factory contract that builds an ImageFetcher from a journal object and an options descriptor.
 */
package unnamed;

public interface Creator {
    ImageFetcher create(Object journal, ImageOptions2 descriptor);
}
