/*
 * Abstract type whose subclasses each supply an ImageRequest from getDataSource.
 */
package unnamed;

public abstract class DescriptorSource {
    public abstract ImageRequest getDataSource();
}
