package unnamed;

import yo.lib.mp.model.YoModelSaveWatcher;

/**
 * A signal listener that hands a no-arg action on when the signal fires; kind 3 is
 * YoModelSaveWatcher.whenVacant's wait for the running saves to finish (it then posts the action).
 */
public final class NoArgActionListener implements EventHandler5 {
    public final int kind;
    public final NoArgAction action;

    public NoArgActionListener(int kind, NoArgAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onEvent(Object event) {
        YoModelSaveWatcher.whenVacant$lambda$13$lambda$11(this.action, (PendingResponse) event);
    }
}
