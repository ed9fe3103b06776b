package unnamed;

/**
 * Receives a CallResult when a call finishes.
 */
public interface ResultListener {
    void onResult(CallResult result);
}
