/*
 * Hosts the window content for a daydream service. It listens to the service's settingsChanged
 * signal from construction until content is created, posts deferred layout work to the engine when
 * the window is ready, and uses the ads_container view as its container. It answers permission
 * requests itself and can leave the dream to open the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import yo.activity.MainActivity;
import yo.app.R;
import yo.daydream.YoDreamService;

public final class DaydreamAdsController extends AndroidWindow {
    public final YoDreamService dreamService;
    public final DeferredLayoutTask settingsListener;
    /** Where the banner goes (no ad is shown). */
    public final BannerHost bannerHost = new BannerHost();

    static {
        // Forces initialization of the dream service class
        int flag = YoDreamService.state;
    }

    public DaydreamAdsController(YoDreamService dreamService, View contentView) {
        super("daydream", dreamService, contentView);
        this.dreamService = dreamService;
        // This kind 0 task is kept in a field so that onCreateContent can disconnect the same
        // instance.
        settingsListener = new DeferredLayoutTask(this, 0);
        Signal dreamSettingsChanged = dreamService.settingsChanged;
        dreamSettingsChanged.getClass();
        dreamSettingsChanged.connect(settingsListener);
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionResultHandler handler) {
        // Reports one granted result (0, PERMISSION_GRANTED) at once, without showing a system
        // prompt. permissions must be non-null, since getClass throws on null.
        permissions.getClass();
        int[] grantResults = new int[]{0};
        handler.apply(grantResults);
    }

    @Override
    public final void onWindowReady() {
        CallbackScheduler engine = EngineLocator.current();
        engine.post(new DeferredLayoutTask(this, 1));
    }

    @Override
    public final ViewGroup createContainer() {
        View adsContainer = view.findViewById(R.id.ads_container);
        adsContainer.getClass();
        return (ViewGroup) adsContainer;
    }

    public final void openMainActivity() {
        Intent intent = new Intent();
        // The new-task flag is needed to start an activity from a service context. The dream is
        // finished after the start call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this.dreamService, MainActivity.class);
        dreamService.startActivity(intent);
        dreamService.finish();
    }

    @Override
    public final void onCreateContent() {
        dreamService.settingsChanged.disconnect(settingsListener);
        super.onCreateContent();
    }
}
