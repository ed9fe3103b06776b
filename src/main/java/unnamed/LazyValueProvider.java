/*
 * A Loader that returns the value of a Lazy built from the given action and ignores the load
 * context.
 */
package unnamed;

public final class LazyValueProvider implements Loader {
	public final Lazy lazyValue;

	public LazyValueProvider(NoArgAction action) {
		lazyValue = new Lazy(action);
	}

	@Override
	public final Object load(LoadContext storeBuilder) {
		return lazyValue.getValue();
	}
}
