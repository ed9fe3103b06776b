/*
 * Hands a drawing event to a stored callback and then has the event draw its content, so the
 * callback's work always comes first; reset does nothing.
 */
package unnamed;

public final class InputHandlerNode extends ItemKey implements Listenable {
	public ScopeInitializer callback;

	@Override
	public final void setListener(ContentCanvas event) {
		// callback must be assigned before setListener runs, or this line throws a
		// NullPointerException.
		callback.invoke(event);
		event.drawContent();
	}

	@Override
	public final void reset() {
	}
}
