package unnamed;

/**
 * The result of a channel operation (kotlinx ChannelResult): the value, or a ChannelState when
 * the operation failed (a ClosedState when the channel was closed).
 */
public final class SendResult {
    public final Object value;

    public SendResult(Object value) {
        this.value = value;
    }

    public static Object getOrNull(Object result) {
        return result instanceof ChannelState ? null : result;
    }

    @Override
    public final String toString() {
        return value instanceof ClosedState ? "Closed(" + ((ClosedState) value).cause + ")" : value instanceof ChannelState ? "Failed" : "Value(" + value + ")";
    }
}
