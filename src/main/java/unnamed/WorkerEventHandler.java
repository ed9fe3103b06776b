/*
 * Handles one event for a target object whose type depends on classId. The branches finish a
 * new-landscape check worker, fill a new-landscape banner, show or hide sky eraser progress,
 * refresh forecast descriptions, or finish a weather cache purge worker. Both worker branches set
 * their completer to success. Only the progress branch reads the event value, which it expects to
 * be a Boolean.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

import yo.host.worker.CheckNewLandscapesWorker;
import yo.host.worker.WeatherCachePurgeWorker;
import yo.lib.mp.model.LocationLandscapeUtil;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.showcase.GroupModel;
import yo.lib.mp.model.landscape.showcase.LocalGroupModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;

public final class WorkerEventHandler implements EventHandler5 {
    public final int classId;
    public final Object target;

    public WorkerEventHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CheckNewLandscapesWorker checkNewLandscapesWorker = (CheckNewLandscapesWorker) obj2;
                YoModel model = YoModel.INSTANCE;
                // If the showcase model isn't loaded yet, there is nothing to check and the work
                // ends.
                if (model.getShowcaseRepo().getShowcaseModel().isLoaded()) {
                    EngineLocator.main().checkThread();
                    ShowcaseModel showcaseModel = model.getShowcaseRepo().getShowcaseModel();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    boolean z = false;
                    // The scan stops at the first group that is new and not yet notified. For a
                    // group whose id is not "13", it also stops at the first of its landscapes
                    // that is new and unnotified. The inner break only leaves the landscape loop,
                    // so z is checked again to leave the group loop.
                    for (int i2 = 0; i2 < showcaseModel.getGroups().size(); i2++) {
                        GroupModel groupModel = showcaseModel.getGroups().get(i2);
                        LocalGroupModel localModel = groupModel.getLocalModel();
                        if (localModel.isNew && !localModel.isNotified) {
                            z = true;
                            break;
                        }
                        // The id is compared as text; group 13's landscapes are never inspected.
                        if (!"13".equals("" + groupModel.getGroupId())) {
                            for (int i3 = 0; i3 < groupModel.serverModel.landscapes.size(); i3++) {
                                // Each landscape's numeric id is resolved to a photo landscape id
                                // before lookup. Unknown landscapes give null and are passed over.
                                LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(LandscapeServer.resolvePhotoLandscapeId(Integer.toString(groupModel.serverModel.landscapes.get(i3).id)));
                                if (orNull != null && orNull.isNew() && !orNull.isNotified()) {
                                    z = true;
                                    break;
                                }
                            }
                            if (z) {
                                break;
                            }
                        }
                    }
                    // Logs the result and the scan time in milliseconds since jCurrentTimeMillis.
                    DebugLog.logFormatted("CheckNewLandscapesWorker", "checkNewLandscapesAndGroups: hasNew=%b, %d ms", z,
                            System.currentTimeMillis() - jCurrentTimeMillis);
                    HashMap map = new HashMap();
                    map.put("have_new", Boolean.toString(z));
                    RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
                    if (rsFirebaseAnalytics != null) {
                        rsFirebaseAnalytics.logEvent2("new_landscapes_check", map);
                    }
                    // When something new is found, a pending flag is stored and a second analytics
                    // event is logged.
                    if (z) {
                        GarbageMonitor.putBoolean("new_landscapes_notification_pending", true);
                        RsFirebaseAnalytics rsFirebaseAnalytics2 = AnalyticsHolder.analytics;
                        if (rsFirebaseAnalytics2 != null) {
                            rsFirebaseAnalytics2.logEvent2("new_landscapes_notif_pending", null);
                        }
                    }
                    // The next check time is the current time plus sessionTimeoutMs, stored
                    // whether or not anything new was found.
                    long nextCheckTime = Clock2.getCurrentTime() + SessionPrefs.sessionTimeoutMs;
                    GarbageMonitor.putLong(nextCheckTime, "new_landscapes_check_gmt");
                    checkNewLandscapesWorker.completer.set(ListenableWorker.Result.success());
                    DebugLog.logTagged("CheckNewLandscapesWorker", "finished");
                    return;
                }
                // When the showcase is not loaded, the worker still succeeds, skipping the scan,
                // analytics and next-check time.
                checkNewLandscapesWorker.completer.set(ListenableWorker.Result.success());
                return;
            case 1:
                NewLandscapeBanner banner = (NewLandscapeBanner) obj2;
                // Only the first landscape in the home location's list is loaded into the banner.
                // Then all of that location's landscapes are marked notified, not just the shown
                // one.
                if (NotificationSettings.landscapeEnabled) {
                    String homeLocationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).getHomeId();
                    String[] landscapesToNotifyAbout = LocationLandscapeUtil.findLandscapesToNotifyAbout(homeLocationId);
                    boolean z2 = landscapesToNotifyAbout.length != 0;
                    DebugLog.logMessage("handleServerLocationInfoUpdate: notify=" + z2 + ", homeLocationId=" + homeLocationId);
                    if (z2) {
                        String str3 = landscapesToNotifyAbout[0];
                        String strResolvePhotoThumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(str3);
                        banner.landscapeId = str3;
                        Picasso.get().load(strResolvePhotoThumbnailUrl).into(banner.thumbnailView);
                        LocationLandscapeUtil.markAllLandscapesNotified(homeLocationId);
                    }
                }
                return;
            case 2:
                SkyEraserBaseFragment skyEraserBaseFragment = (SkyEraserBaseFragment) obj2;
                // true shows progress and false hides it; a non-Boolean event would fail the cast.
                if (((Boolean) obj).booleanValue()) {
                    skyEraserBaseFragment.showProgress();
                    return;
                } else {
                    skyEraserBaseFragment.hideProgress();
                    return;
                }
            case 3:
                ((WeatherRowsFragment) obj2).updateForecastDescriptions();
                return;
            default:
                WeatherCachePurgeWorker weatherCachePurgeWorker = (WeatherCachePurgeWorker) obj2;
                DebugLog.logTagged("WeatherCachePurgeWorker", "finished");
                // Success is set only while cachePurger is still set. Clearing it first means a
                // repeated event completes nothing.
                if (weatherCachePurgeWorker.cachePurger != null) {
                    weatherCachePurgeWorker.cachePurger = null;
                    weatherCachePurgeWorker.completer.set(ListenableWorker.Result.success());
                    return;
                }
                return;
        }
    }
}
