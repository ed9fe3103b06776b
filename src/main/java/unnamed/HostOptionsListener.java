package unnamed;

/**
 * The host's options listeners: kind 0 (options changed) tells the host's onSettingsChange
 * listeners, kind 1 (options saved) updates the live widgets.
 */
public final class HostOptionsListener implements EventHandler5, EventCallback {
    public final int kind;

    public HostOptionsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        if (this.kind == 0) {
            AuthorLandscapeState.onSettingsChange.dispatch(event);
            return;
        }
        onEvent();
    }

    @Override
    public final void onEvent() {
        if (this.kind == 0) {
            AuthorLandscapeState.onSettingsChange.dispatch(null);
            return;
        }
        AuthorLandscapeState.getUiState().onContextDispose();
    }
}
