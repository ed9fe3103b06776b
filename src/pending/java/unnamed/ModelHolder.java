package unnamed;

/**
 * Carries the item repository.
 */
public final class ModelHolder {
	public final LandscapeItemRepository source;
	public WeatherRequestParams params;
	/**
	 * As the content of a lazy layout's interval (SourceRange.source): the composable of one item
	 * (scope, index within the interval, composer, changed flags), and the function of an index
	 * within the interval that LazyItemProvider.invokeItem runs.
	 */
	public Object item;
	public Object itemContent;

	public ModelHolder(LandscapeItemRepository landscapeItemRepository) {
		this.source = landscapeItemRepository;
	}
}
