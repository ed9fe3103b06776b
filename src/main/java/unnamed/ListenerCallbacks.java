/*
 * Receives events tagged by an int kind with one parameter, then completion.
 */
package unnamed;

public interface ListenerCallbacks {
    void onEvent(int eventKind, Object param);

    void onComplete();
}
