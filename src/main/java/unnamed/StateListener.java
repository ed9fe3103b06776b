/*
 * Receives begin, end, pause, resume, start and stop notifications, each carrying the affected
 * dialog content.
 */
package unnamed;

public interface StateListener extends StateCallbacks {
    void onBegin(DialogContent content);

    void onEnd(DialogContent content);

    void onPause(DialogContent content);

    void onResume(DialogContent content);

    void onStart(DialogContent content);

    void onStop(DialogContent content);
}
