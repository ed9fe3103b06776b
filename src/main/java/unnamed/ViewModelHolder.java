/*
 * Holds one DeferredAction5, set once at construction, with no behaviour of its own.
 */
package unnamed;

public final class ViewModelHolder {

	public final DeferredAction5 source;

	public ViewModelHolder(DeferredAction5 source) {
		this.source = source;
	}
}
