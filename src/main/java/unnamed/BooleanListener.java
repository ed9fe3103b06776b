package unnamed;

/**
 * Gets a yes/no result (a finished wait, a changed flag).
 */
public interface BooleanListener {
    void onResult(boolean result);
}
