package unnamed;

/**
 * The host load task's finish callback (kind 0, set by AuthorLandscapeState.runWhenFinished):
 * when the task finishes, the host's startup (AppHost.onFinish) runs. The application also keeps
 * one as ResultUtils.callback (kind 26) and as AuthorLandscapeState.hostCallback (kind 27).
 */
public final class HostCallback implements FinishListener {
    public final int kind;

    public HostCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFinish(PendingResponse event) {
        new AppHost(this.kind).onFinish(event);
    }
}
