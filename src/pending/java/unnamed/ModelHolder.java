package unnamed;

/**
 * Carries the item repository.
 */
public final class ModelHolder {
	public final LandscapeItemRepository source;
	public WeatherRequestParams params;

	public ModelHolder(LandscapeItemRepository landscapeItemRepository) {
		this.source = landscapeItemRepository;
	}
}
