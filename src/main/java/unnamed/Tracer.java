package unnamed;

/**
 * DebugLog under the name of its trace callers: trace writes a trace line to the app log.
 */
public abstract class Tracer extends DebugLog {
    public static void trace(String message) {
        log(message);
    }
}
