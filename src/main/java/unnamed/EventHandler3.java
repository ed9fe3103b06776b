/*
 * Acts as one event listener whose kind picks one of six completion handlers, with first, second
 * and third holding the objects that handler casts and uses. Kind 0 and the default both detach
 * this listener from a texture atlas task's finish signal, add scene decor and then run a dispatch
 * task. Kind 1 applies a loaded flag texture, and kind 2 finishes geolocation onboarding. Kind 3
 * detaches from a composite task and frees the weather loader's task slot, and kind 4 applies a
 * weather download result to a provider list. The event argument itself is never read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class EventHandler3 implements EventListener2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameters run first, kind, second, third. The objects passed must have the types the
     * chosen kind casts to, or onEvent throws ClassCastException.
     */
    public EventHandler3(Object f, int kind, Object s, Object t) {
        this.kind = kind;
        this.first = f;
        this.second = s;
        this.third = t;
    }

    @Override
    public final void onEvent(Object event) {
        int k = this.kind;
        Object t = this.third;
        Object s = this.second;
        Object f = this.first;
        // In kind 0 and the default, the listener removes itself from the finish signal before
        // doing its work, so each subscription acts at most once.
        switch (k) {
            case 0: {
                ((TextureAtlasLoadTask) f).onFinishSignal.remove(this);
                ((HorseMeadowScene) s).addHangingDecor();
                ((DispatchTask) t).invoke();
                break;
            }
            case 1: {
                FlagPreloadNode node = (FlagPreloadNode) s;
                TrackHolder holder = (TrackHolder) f;
                // A failed load leaves the node untouched. On success, the texture metrics are
                // posted as an ActorIdleAction2 to the host's thread controller. Any flag already
                // shown is removed when a renderer exists, and the new flag code is stored. The
                // image is added only while the node is attached.
                if (holder.isSuccess()) {
                    Metrics metrics = holder.getTexture();
                    node.getContext2().host.getThreadController().post(new ActorIdleAction2(0, metrics));
                    if (node.renderer != null) {
                        node.removeFlag();
                    }
                    node.flagCode = (String) t;
                    if (node.attached) {
                        node.addFlagImage(metrics);
                    }
                }
                break;
            }
            case 2: {
                LocationOnboardingController controller = (LocationOnboardingController) f;
                GeoRequestTask task = (GeoRequestTask) s;
                LocationManager2 manager = controller.locationService;
                // The task slot is cleared and geoRequestDone is set before the result is
                // inspected, so both hold even when the task was cancelled or failed.
                controller.geoTask = null;
                controller.geoRequestDone = true;
                MpLoggerKt.p("LocationOnboardingController", "onGeoLocationTaskFinished: cancelled=" + task.isCancelled() + ", success=" + task.isSuccess());
                // A cancelled task triggers neither callback, and a failed one calls
                // onGeoLocationFailed. High accuracy is released on every path except a successful
                // task with null locationInfo, whose return skips the release.
                if (!task.isCancelled()) {
                    if (!task.isSuccess()) {
                        controller.onGeoLocationFailed();
                    } else {
                        LocationInfo info = task.locationInfo;
                        if (info == null) {
                            Checks.fail("locationInfo is null");
                            return;
                        }
                        controller.userLocation = info;
                        MpLoggerKt.p("LocationOnboardingController", "onGeoLocationTaskFinished: locationId=".concat(info.getId()));
                        // The location is selected and applied on the location manager before
                        // onGeoLocationDone runs, so the callback sees the new selection.
                        manager.select(info);
                        manager.apply();
                        controller.onGeoLocationDone();
                    }
                }
                ((LocationTracker) t).releaseHighAccuracy();
                break;
            }
            case 3: {
                CompositeTask task = (CompositeTask) f;
                task.onStartSignal.remove((SwitchLambda) s);
                // The start listener loadInfo attached is detached before this handler unsubscribes;
                // the loader's task slot is then freed for a new load.
                task.onFinishSignal.remove(this);
                ((WeatherLocationLoader) t).loadTask = null;
                break;
            }
            case 4: {
                WeatherProviderListController controller = (WeatherProviderListController) f;
                WeatherDownloadTask task = (WeatherDownloadTask) s;
                StationItem snapshot = (StationItem) t;
                HashMap results = controller.resultsById;
                WeatherRequest request = task.getRequest();
                String stationId = request.stationId;
                String units = request.units;
                // A null station id becomes "" only for the map lookup. The later checks still
                // read request.stationId, so a null id that passes the lookup ends in an
                // IllegalStateException.
                if (stationId == null) {
                    stationId = "";
                }
                // The result is used only if the station is still pending and the controller has
                // items; otherwise the response is dropped and the pending entry stays. For
                // example, with "abc" pending and an empty item list, nothing is removed or
                // reported.
                if (results.containsKey(stationId) && ((ArrayList) controller.items).size() != 0) {
                    results.remove(stationId);
                    // A failed download is reported with null weather. A successful one passes the
                    // "weather" object from the JSON, and a null JSON body throws. Both paths then
                    // give the item snapshot to itemCallback when one is set.
                    if (!task.isSuccess()) {
                        String id = request.stationId;
                        if (id != null) {
                            controller.onWeatherLoaded(units, id, null);
                            DispatchLambda callback = (DispatchLambda) controller.itemCallback;
                            if (callback != null) {
                                callback.invoke(snapshot);
                            }
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    } else {
                        kotlinx.serialization.json.JsonElement json = task.getJson();
                        if (json != null) {
                            kotlinx.serialization.json.JsonObject weather = JsonUtils.getJsonObject(JsonElements.toJsonObject(json), "weather");
                            String id = request.stationId;
                            if (id != null) {
                                controller.onWeatherLoaded(units, id, weather);
                                DispatchLambda callback = (DispatchLambda) controller.itemCallback;
                                if (callback != null) {
                                    callback.invoke(snapshot);
                                }
                            } else {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                            }
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    }
                }
                break;
            }
            default: {
                ((TextureAtlasLoadTask) f).onFinishSignal.remove(this);
                ((VillageScene) s).addKites();
                ((DispatchTask) t).invoke();
                break;
            }
        }
    }
}
