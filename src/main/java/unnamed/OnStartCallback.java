package unnamed;

/**
 * Called once when the observed lifecycle first reaches ON_START (LifecycleObserverAdapter kind 1).
 */
public interface OnStartCallback {
    void onStart();
}
