package unnamed;

/**
 * Makes the landscape for a photo uri (LandscapeContext.photoLandscapeFactory); the landscape is
 * attached and loaded by PhotoLandscapeLoadTask.
 */
public interface LandscapeFactory {
    Object invoke(String uri);
}
