package unnamed;

/**
 * Content receiver that returns the received content unchanged.
 */
public final class IdentityContentReceiver implements ContentReceiver {
    @Override
    public final ToStringWrapper onReceiveContent(ToStringWrapper actor) {
        ToStringWrapper ab = actor;

        return ab;
    }
}
