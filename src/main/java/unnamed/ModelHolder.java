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
	/**
	 * As a lazy grid's interval: its span function, which gives an item's GridItemSpan from the
	 * span scope and the item's index in the interval (PagedItemList.getItemValue).
	 */
	public Object function;
	/**
	 * As a spine model's holder: the reference count of its users (a Counter; a load callback
	 * runs only at zero) and the state signal a retry controller listens on. Nothing sets them.
	 */
	public Object refCount;
	public Object state;

	public ModelHolder(LandscapeItemRepository landscapeItemRepository) {
		this.source = landscapeItemRepository;
	}
}
