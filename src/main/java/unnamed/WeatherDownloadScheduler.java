/*
 * Keeps WorkManager's periodic weather download jobs matched to what currently needs weather data.
 * refreshDownloadWork, run by both start and update, builds a map of wanted downloads keyed
 * "location/requestId". It holds home current weather, and the forecast when enabled, if a
 * notification, the wallpaper or alerts need it, plus current weather for each widget's location
 * and the forecast for widgets with provider 3 or 6. It then cancels unfinished tagged jobs that
 * no wanted unique name covers and enqueues each wanted download as unique periodic work.
 * homeFound and forecastRequested record, per refresh, whether the home location and its forecast
 * were asked for.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import rs.core.MpLoggerKt;

import yo.host.worker.WeatherDownloadWorker;
import yo.lib.mp.model.YoModel;

public final class WeatherDownloadScheduler {
   public boolean homeFound;
   public boolean forecastRequested;
   public boolean enabled = true;
   public final WeatherWorkEventListener homeListener = new WeatherWorkEventListener(this, 0);
   public final WallpaperEventCallback currentListener = new WallpaperEventCallback(this, 0);
   public final WallpaperEventCallback alertListener = new WallpaperEventCallback(this, 1);
   public final WallpaperEventCallback forecastListener = new WallpaperEventCallback(this, 2);
   public final WeatherWorkEventListener widgetListener = new WeatherWorkEventListener(this, 1);
   /** The listeners under the names the host's start wires them by. */
   public final WeatherWorkEventListener onNotificationsChange = homeListener;
   public final WallpaperEventCallback onHostChange = currentListener;
   public final WallpaperEventCallback onWeatherChange = alertListener;
   public final WallpaperEventCallback onRemoteConfigChange = forecastListener;
   public final WeatherWorkEventListener onOptionsChange = widgetListener;

   public final void start() {
      refreshDownloadWork();
   }

   public final void update() {
      refreshDownloadWork();
   }

   public final void refreshDownloadWork() {
      try {
         AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
         WorkManager workManager = WorkManager.getInstance(AuthorLandscapeState.getApplication());
         LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
         Future<List<WorkInfo>> taggedWork = workManager.getWorkInfosByTag("weather_download");
         // When disabled, only jobs in the RUNNING state are cancelled; enqueued or blocked ones
         // are left, and no new work is enqueued.
         if (!this.enabled) {
            for (WorkInfo info : taggedWork.get()) {
               if (info.getState() == WorkInfo.State.RUNNING) {
                  workManager.cancelWorkById(info.getId());
               }
            }
            return;
         }

         HostModel model = AuthorLandscapeState.getModel();
         HashMap<String, DownloadRequest> requests = new HashMap<>();
         ConfigStore notificationConfig = AuthorLandscapeState.configStore;
         boolean notificationEnabled = notificationConfig != null && notificationConfig.enabled;
         boolean wallpaperActive = AuthorLandscapeState.isInProgress();
         boolean alertsEnabled = NotificationSettings.ALERTS.enabled && !DeviceQuirks.restrictAlerts;
         // Both flags are reset on every refresh so they describe only the current set of
         // requests.
         this.homeFound = false;
         this.forecastRequested = false;
         if (notificationEnabled || wallpaperActive || alertsEnabled) {
            String clientItem;
            // The client item names the first true source in the order wallpaper, notification,
            // alerts; with the wallpaper and notifications both active, it is "wallpaper".
            if (wallpaperActive) {
               clientItem = "wallpaper";
            } else if (notificationEnabled) {
               clientItem = "notification";
            } else {
               clientItem = "alertsNotification";
            }
            this.homeFound = true;
            DownloadRequest current = new DownloadRequest("#home", "current", clientItem);
            requests.put("#home" + "/" + "current", current);
            if (NotificationSettings.forecastEnabled) {
               this.forecastRequested = true;
               DownloadRequest forecast = new DownloadRequest("#home", "forecast", clientItem);
               requests.put("#home" + "/" + "forecast", forecast);
            }
         }

         ArrayList widgets = ((WidgetInfos) model.widgetInfos).widgets;
         int size = widgets.size();
         for (int i = 0; i < size; i++) {
            WidgetLocation widget = (WidgetLocation) widgets.get(i);
            boolean isHome = ObjectChecks.equalsNullSafe(widget.locationId, "#home");
            if (isHome) {
               this.homeFound = true;
            }

            String locationId = ViewBridge.prefixGnId(widget.locationId);
            String currentKey = locationId.concat("/current");
            DownloadRequest current = requests.get(currentKey);
            // An entry already under this key is kept, so the first request for a location keeps
            // its client item; widgets only add what is missing.
            requests.put(currentKey, current == null ? new DownloadRequest(locationId, "current", "widget") : current);
            int type = widget.providerId;
            // Widgets with provider 3 or 6 also need a forecast; for the home widget this sets
            // forecastRequested even when the notification forecast setting is off.
            if (type == 3 || type == 6) {
               if (isHome) {
                  this.forecastRequested = true;
               }

               String forecastKey = locationId.concat("/forecast");
               DownloadRequest forecast = requests.get(forecastKey);
               if (forecast == null) {
                  forecast = new DownloadRequest(locationId, "forecast", "widget");
               }
               requests.put(forecastKey, forecast);
            }
         }

         // Collects the ids of every job, in any state, already registered under a still wanted
         // unique name; get blocks until WorkManager answers.
         Set<UUID> keptIds = new LinkedHashSet<>();
         for (Map.Entry<String, DownloadRequest> entry : requests.entrySet()) {
            DownloadRequest request = entry.getValue();
            Future<List<WorkInfo>> uniqueWork = workManager.getWorkInfosForUniqueWork("weather_download:"
                    + request.locationId + "/" + request.requestId);
            for (WorkInfo info : uniqueWork.get()) {
               keptIds.add(info.getId());
            }
         }

         // A tagged job outside keptIds that has not finished belongs to a download no longer
         // wanted, such as a removed widget's location, and is cancelled.
         for (WorkInfo info : taggedWork.get()) {
            if (!keptIds.contains(info.getId()) && !info.getState().isFinished()) {
               workManager.cancelWorkById(info.getId());
               MpLoggerKt.print("work cancelled " + info);
            }
         }

         for (Map.Entry<String, DownloadRequest> entry : requests.entrySet()) {
            DownloadRequest request = entry.getValue();
            String locationId = request.locationId;
            String requestId = request.requestId;
            String clientItem = request.clientItem;
            // Locations without cached info are skipped and reported as a non-fatal error with
            // their identifying keys.
            if (LocationInfoCache.find(locationManager.resolveId(locationId)) == null) {
               CrashlyticsReporter.setCustomKeyString("locationId", locationId);
               CrashlyticsReporter.setCustomKeyString("clientItem", clientItem);
               CrashlyticsReporter.setCustomKeyString("requestId", requestId);
               CrashlyticsReporter.logException(new IllegalStateException("info not found, background download skipped"));
               continue;
            }

            // An empty id after the colon stops the whole loop, so requests later in the map are
            // neither checked nor enqueued.
            if (ViewBridge.substringAfterColon(locationId).equals("")) {
               ErrorUtil.illegalArgument("locationId is an empty string");
               return;
            }

            AuthorLandscapeState appState = AuthorLandscapeState.INSTANCE;
            WorkManager enqueueManager = WorkManager.getInstance(AuthorLandscapeState.getApplication());
            Data data = new Data.Builder().putString("locationId", locationId).putString("requestId", requestId)
                    .putString("clientItem", clientItem).build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            // The remote config value is in minutes: 30 gives 30 × 60000 = 1800000 ms.
            long interval = YoModel.INSTANCE.getRemoteConfig()
                    .getLongParameter("job_controller_update_interval_minutes") * 60000L;
            String uniqueName = CommonHelpers.concat4("weather_download:", locationId, "/", requestId);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The shared tag lets the next refresh find this job through getWorkInfosByTag; failed
            // runs retry with exponential backoff starting at 1000 ms, and runs wait for a
            // connected network.
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(WeatherDownloadWorker.class, interval, unit)
                    .setInputData(data)
                    .addTag("weather_download")
                    .addTag(uniqueName)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1000L, unit)
                    .setConstraints(constraints)
                    .build();
            // KEEP leaves an existing job under the same unique name untouched, so a changed
            // interval or input reaches only newly created jobs; with backgroundWorkEnabled false
            // nothing is enqueued, while the cancellation above still ran.
            if (DeviceQuirks.backgroundWorkEnabled) {
               enqueueManager.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, workRequest);
            }
         }
      } catch (Throwable thrown) {
         // A failure midway leaves any cancellations and enqueues already made in place.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from Future.get) without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
