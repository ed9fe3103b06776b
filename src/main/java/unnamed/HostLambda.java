package unnamed;

/**
 * The function object a content host's factory (TaskLambda, case 6) makes over the host, with the
 * kind of its body (0).
 */
public final class HostLambda {
    public final ContentHost host;
    public final int kind;

    public HostLambda(ContentHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
