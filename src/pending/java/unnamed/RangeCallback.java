/*
 * When invoked, marks the host's range as no longer pending and stores the captured start and end
 * in it. It then passes the updated range to the holder's onChange callback when one is set, and
 * returns Unit.
 */
package unnamed;

public final class RangeCallback extends LambdaBase implements NoArgAction {
    public final RangeHost host;
    public final long start;
    public final long end;
    public final RangeListenerHolder holder;

    public RangeCallback(RangeHost host, long start, long end, RangeListenerHolder holder) {
        super(0);
        this.host = host;
        this.start = start;
        this.end = end;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        RangeHost host = this.host;
        host.getRange().pending = false;
        host.getRange().start = start;
        host.getRange().end = end;
        // notify the listener, if any, with the updated range
        ScopeInitializer callback = holder.config.getOnChange();
        if (callback != null) {
            callback.invoke(host.getRange());
        }
        return Unit.INSTANCE;
    }
}
