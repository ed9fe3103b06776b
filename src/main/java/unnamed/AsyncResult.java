package unnamed;

import java.util.concurrent.CancellationException;

public interface AsyncResult
extends EventId {
	public static final ChannelDefaults DEFAULTS = ChannelDefaults.INSTANCE;

	/**
	 * Cancels pending work, passing the given exception as the cause.
	 */
	public void cancel(CancellationException cause);

	public Object getValue();

	/**
	 * Sends the element without suspending; the result tells whether it was taken.
	 */
	public Object trySend(Object element);

	/**
	 * Sends the element, suspending while the channel cannot take it (SendChannel's send); the
	 * continuation resumes the sender once it is taken.
	 */
	public Object send(Continuation2 continuation, Object value);

	public Object await(Continuation2 continuation);

	public ChannelIterator iterator();

	public Object select(ContinuationImpl2 continuation);
}
