package unnamed;

/**
 * The process-wide network switch: while blocked, OkHttpUtil.openStream sends no request and
 * answers null. It starts open; nothing in the tree blocks it.
 */
public final class NetworkState {
    public static volatile boolean blocked;

    private NetworkState() {
    }
}
