/*
 * A no-argument callback whose kind decides what it does before asking its
 * WeatherDownloadScheduler owner to update. Kinds 0 and 1 only log first. Any other kind first
 * recomputes owner.enabled from remote config. Every kind returns UnitValue.INSTANCE.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WallpaperEventCallback implements NoArgAction {
    public final int kind;
    public final WeatherDownloadScheduler owner;

    public WallpaperEventCallback(WeatherDownloadScheduler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UnitValue result;
        switch (this.kind) {
            case 0:
                AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                MpLoggerKt.p("onWallpaperInstalledSwitch(), b=" + AuthorLandscapeState.isInProgress());
                this.owner.update();
                result = UnitValue.INSTANCE;
                break;
            case 1:
                MpLoggerKt.p("onWidgetInfosChange()");
                this.owner.update();
                result = UnitValue.INSTANCE;
                break;
            default:
                YoModel model = YoModel.INSTANCE;
                // Disabled only when aggressive background download is allowed and the named
                // remote flag is true. If download is allowed but the flag is false, the scheduler
                // stays enabled.
                this.owner.enabled = !(model.getRemoteConfig().isAggressiveBackgroundDownloadAllowed()
                        && model.getRemoteConfig().getBoolean("disable_job_controller_if_aggressive_background_download_allowed"));
                this.owner.update();
                result = UnitValue.INSTANCE;
        }

        return result;
    }
}
