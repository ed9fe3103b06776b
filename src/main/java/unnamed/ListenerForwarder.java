/*
 * A StateListener whose only effect is to complete the sink job with null when onStart fires.
 */
package unnamed;

public final class ListenerForwarder implements StateListener {
    public final AbstractSchedule source;
    public final CoroutineJob sink;

    public ListenerForwarder(AbstractSchedule source, CoroutineJob sink) {
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final void onBegin(DialogContent event) {
        // Calling getClass dereferences the event, so a null event throws NullPointerException.
        // onPause and onStop do the same, while onEnd and onResume accept null.
        event.getClass();
    }

    @Override
    public final void onEnd(DialogContent event) {

    }

    @Override
    public final void onPause(DialogContent event) {
        event.getClass();
    }

    @Override
    public final void onResume(DialogContent event) {

    }

    @Override
    public final void onStart(DialogContent event) {
        this.sink.complete(null);
    }

    @Override
    public final void onStop(DialogContent event) {
        event.getClass();
    }
}
