/*
 * One callback class for two remote-config completions. Mode 0 hands the finished response to
 * YoRemoteConfig.onFetchFinish; any other mode hands it to onRefreshFinish, each with the stored
 * config and fetch task.
 */
package unnamed;

import yo.lib.mp.model.YoRemoteConfig;

public final class RemoteConfigInvoker implements ScopeInitializer {
    public final int mode;
    public final YoRemoteConfig config;
    public final RemoteConfigFetchTask target;

    public RemoteConfigInvoker(YoRemoteConfig yoRemoteConfig, RemoteConfigFetchTask task, int i) {
        this.mode = i;
        this.config = yoRemoteConfig;
        this.target = task;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a PendingResponse, or the cast throws.
                return YoRemoteConfig.onFetchFinish(this.config, this.target, (PendingResponse) obj);
            default:
                return YoRemoteConfig.onRefreshFinish(this.config, this.target, (PendingResponse) obj);
        }
    }
}
