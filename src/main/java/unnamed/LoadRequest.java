package unnamed;

/**
 * A request to load a landscape repository's items (LandscapeItemRepository.start): the category
 * screen starts its repository with one. It carries nothing more.
 */
public final class LoadRequest {
}
