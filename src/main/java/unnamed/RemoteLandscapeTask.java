package unnamed;

import rs.core.MpLoggerKt;

/**
 * The check of a remote landscape's version on the server (LandscapeInfoUpdater starts one at
 * most once a day per landscape, after storing the check time). How the server is asked is not in
 * the tree, so the task logs the check and finishes.
 */
public final class RemoteLandscapeTask extends Task4 {
    public final String landscapeId;

    public RemoteLandscapeTask(String landscapeId) {
        this.landscapeId = landscapeId;
    }

    @Override
    public final void doStart() {
        MpLoggerKt.p("RemoteLandscapeTask.doStart(), landscapeId=" + this.landscapeId);
        done();
    }
}
