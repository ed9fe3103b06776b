package unnamed;

import yo.lib.mp.model.YoModel;

/** Keeps a wallpaper session's download mode in step with the remote config. */
public final class RemoteConfigListener implements NoArgAction {
    public final SessionHolder session;

    public RemoteConfigListener(SessionHolder session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        if (!this.session.destroyed) {
            this.session.paused = YoModel.INSTANCE.getRemoteConfig().isAggressiveBackgroundDownloadAllowed();
        }
        return UnitValue.INSTANCE;
    }
}
