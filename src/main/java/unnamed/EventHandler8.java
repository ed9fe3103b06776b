/*
 * Callback receiving dialog content paired with an androidx lifecycle event.
 */
package unnamed;

public interface EventHandler8 extends StateCallbacks {
    void handle(DialogContent dialogContent, androidx.lifecycle.Lifecycle.Event lifecycleEvent);
}
