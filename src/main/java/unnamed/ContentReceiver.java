package unnamed;

/**
 * Callback that takes a content payload and returns a payload of that type.
 */
public interface ContentReceiver {
   ToStringWrapper onReceiveContent(ToStringWrapper payload);
}
