package unnamed;

/**
 * The action runs at most once, lazily, on the first lookup; the map argument is ignored.
 */
public final class LazyValueProvider implements kt5 {
	public final Lazy lazyValue;

	public LazyValueProvider(NoArgAction action) {
		lazyValue = AnalyticsHolder.lazyOf(action);
	}

	@Override
	public final Object a(LocalValueMap storeBuilder) {
		return lazyValue.getValue();
	}
}
