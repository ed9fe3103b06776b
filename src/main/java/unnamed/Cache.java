/*
 * Wraps one target object per instance, and the kind fixed by the constructor picks which of
 * several unrelated behaviours the shared methods carry out. Most methods cast target straight to
 * the type they need without checking kind: a ContentInfo, an ImageView loaded through Picasso, a
 * directory of ".yla" files, a lock-free state flow, a depth-sorted node set, or a
 * LayoutManagerHost whose grid calls back here to create, place, measure and remove children. run
 * starts location info loads for two worker types. onFinish either runs one-time host startup
 * migrations and schedules periodic WorkManager jobs, or hands a JSON body read from disk to
 * listeners. An instance must only receive calls that match the target its constructor stored, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.host.YoWindowApplication;
import yo.host.worker.CheckShowcaseVersionWorker;
import yo.host.worker.DownloadGeoLocationInfoWorker;
import yo.host.worker.DownloadLocationInfoWorker;
import yo.host.worker.WeatherCachePurgeWorker;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.storage.YoStorage;

public class Cache extends LandscapeCollection implements ContentInfoWrapper, WindowInsetsListener, Task2, ColorKillerUiCallback, TileRenderer, ConfigListener, FinishCallback2, ImageRequestHandler, LoadCallback, FinishListener {
   // Selects which of the combined behaviours this instance provides.
   public final int kind;
   /**
    * The wrapped object, whose runtime type depends on the constructor used. The char constructor
    * leaves it null, as does the byte constructor with kind 18.
    */
   public Object target;

   @Override
   public ClipData getClip2() {
      // Valid only for the ContentInfo constructor (kind 0); any other target fails the cast.
      ContentInfo contentInfo = (ContentInfo)this.target;
      return contentInfo.getClip();
   }

   /**
    * The input is ignored; the stored target is returned cast to Result, so this only works when
    * target is a Result.
    */
   public Object apply(Object input) {
      return (Result)this.target;
   }

   @Override
   public void setPlaceholderRes(int resId) {
      ((ImageView)this.target).setImageResource(resId);
   }

   @Override
   public boolean contains(String baseKey) {
      // The key becomes a file name inside the target directory, for example "abc" gives
      // "<dir>/abc.yla". The int constructor (kind 16) creates that directory. Only existence is
      // checked, not whether the file can be read.
      String fileName = baseKey.concat(".yla");
      File file = new File((File)this.target, fileName);
      return file.exists();
   }

   // TileRenderer's memory trim (kind 15, the cache with no memory part): there is nothing to trim.
   @Override
   public void setZoomLevel(int index) {
   }

   @Override
   public void drawTile(ExtrasKey key, Bitmap tile, Map cacheChunks) {
      ((PooledBuffer)this.target).putBitmap(key, tile, cacheChunks, InputStreamSource.getBitmapSize(tile));
   }

   @Override
   public void onSuccess() {
      // Once a load into this view reports success, Picasso is asked to cancel whatever request it
      // still has registered for that same view.
      ImageView target = (ImageView)this.target;
      com.squareup.picasso.Picasso.get().cancelRequest(target);
   }

   public void selectItem(int index) {
      // viewModel is a late-set field of the fragment; reading it before it is set ends in
      // throwUninitialized.
      CategoryItemsViewModel viewModel = ((LandscapeCategoryItemsFragment)this.target).viewModel;
      if (viewModel == null) {
         AppUtilsKt.throwUninitialized("viewModel");
         // Never returns normally, so the else branch cannot run with a null viewModel.
         throw null;
      } else {
         // index is a position in viewModel.items; an index outside the list throws from get
         // before any selection changes.
         viewModel.selectItem((LandscapeViewItem)viewModel.items.get(index));
      }
   }

   @Override
   public void loadInto(RequestCreator request, Callback callback) {
      ImageView target = (ImageView)this.target;
      // Picasso calls the callback when the request into this view completes or fails.
      request.into(target, callback);
   }

   public void reset() {
      // Same uninitialized check as selectItem; a missing viewModel never reaches resetSelection.
      CategoryItemsViewModel viewModel = ((LandscapeCategoryItemsFragment)this.target).viewModel;
      if (viewModel == null) {
         AppUtilsKt.throwUninitialized("viewModel");
         throw null;
      } else {
         viewModel.resetSelection();
      }
   }

   @Override
   public int getFlags() {
      ContentInfo contentInfo = (ContentInfo)this.target;
      return contentInfo.getFlags();
   }

   @Override
   public int getSource() {
      ContentInfo contentInfo = (ContentInfo)this.target;
      return contentInfo.getSource();
   }

   @Override
   public void run() {
      // Stays null unless the kind 7 branch picks a provider domain.
      String providerId = null;
      switch (this.kind) {
         case 7: {
            DownloadGeoLocationInfoWorker worker = (DownloadGeoLocationInfoWorker)this.target;
            // The worker may already be stopped by the time the host is ready; then no load starts
            // and the method returns.
            if (worker.isStopped()) {
               MpLoggerKt.print("onHostReady(), worker already stopped, skipped");
            } else {
               Data data = worker.params.getInputData();
               // NaN is the marker for a missing input. Altitude and accuracy may stay NaN and are
               // passed on as they are, but a missing latitude or longitude aborts with a
               // RuntimeException.
               double lat = data.getDouble("latitude", Double.NaN);
               double lon = data.getDouble("longitude", Double.NaN);
               double altitude = data.getDouble("altitude", Double.NaN);
               float accuracy = data.getFloat("accuracy", Float.NaN);
               String clientItem = data.getString("clientItem");
               if (Double.isNaN(lat) || Double.isNaN(lon)) {
                  throw new RuntimeException("lat or lon is wrong, lat=" + lat + ", lon=" + lon);
               }
               LocationRepository repository = (LocationRepository)AuthorLandscapeState.getModel().locationRepository;
               // The coordinates are narrowed from double to float here, while the listener below
               // still receives the full double values.
               Location2 request = new Location2((float)lat, (float)lon);
               // The background monitor must be set up before this runs; otherwise
               // throwUninitialized ends the call.
               if (AuthorLandscapeState.applicationBackgroundMonitor == null) {
                  AppUtilsKt.throwUninitialized("applicationBackgroundMonitor");
                  throw null;
               }
               request.background = ApplicationBackgroundMonitor.isInBackground();
               request.clientItem = clientItem;
               if (clientItem == null) {
                  DebugLog.warn("clientItem missing");
               }
               LocationInfoLoadTask loadTask = new LocationInfoLoadTask(request);
               RootDomainPicker providerInfo;
               // A provider domain is picked only when ResultHandler.logger is set; without it,
               // providerId stays null.
               if (ResultHandler.logger != null) {
                  providerInfo = new RootDomainPicker();
               } else {
                  providerInfo = null;
               }
               if (providerInfo != null) {
                  providerId = providerInfo.pickDomain();
               }
               loadTask.providerId = providerId;
               // A picked domain containing "#" fails the check, and no task is created or
               // started.
               if (providerId != null && StringHelpers.contains(providerId, "#", false)) {
                  ThrowHelpers.illegalState("Check failed.");
               } else {
                  // The group is stored on worker.geoInfoLoader before it starts. DispatchCallback
                  // (code 3) receives the worker and the group when the group finishes.
                  CompositeTask group = new CompositeTask();
                  worker.geoInfoLoader = group;
                  group.setOnFinishCallbackFun(new DispatchCallback(3, worker, group));
                  group.add(loadTask);
                  loadTask.setName(loadTask.getName() + ", from DownloadGeoLocationInfoWorker");
                  // The listener gets the request's coordinates, altitude, accuracy, provider and
                  // repository so it can act on the load result for this worker and group.
                  loadTask.onFinishCallback = new GeoLocationDownloadListener(loadTask, providerInfo, repository, lat, lon, altitude, accuracy, worker, group);
                  MpLoggerKt.print("DownloadGeoLocationInfoWorker.onStartJob(), before task.start()");
                  // The group starts only after the finish callbacks are attached, so a fast
                  // finish is not missed.
                  group.start();
               }
            }
            return;
         }
         default: {
            // Any kind other than 7 treats target as a DownloadLocationInfoWorker and loads by an
            // already resolved location id.
            DownloadLocationInfoWorker self = (DownloadLocationInfoWorker)this.target;
            Data data = self.params.getInputData();
            String resolvedId = data.getString("resolvedId");
            // Both resolvedId and clientItem are required; a missing one ends in illegalState, and
            // nothing is started.
            if (resolvedId != null) {
               String clientId = data.getString("clientItem");
               if (clientId != null) {
                  Location2 myLoc = new Location2(resolvedId);
                  if (AuthorLandscapeState.applicationBackgroundMonitor == null) {
                     AppUtilsKt.throwUninitialized("applicationBackgroundMonitor");
                     throw null;
                  }
                  myLoc.background = ApplicationBackgroundMonitor.isInBackground();
                  // The client item gets the "_w" suffix, for example "home" becomes "home_w".
                  myLoc.clientItem = clientId.concat("_w");
                  LocationInfoLoadTask localTask = new LocationInfoLoadTask(myLoc);
                  // cityLoaded is set before start, so the task starts with the city marked as
                  // loaded.
                  localTask.cityLoaded = true;
                  self.locationInfoLoader = localTask;
                  localTask.setName(localTask.getName() + ", from DownloadLocationInfoWorker");
                  // MultiTaskEventHandler (code 5) receives the task and the worker when the task
                  // signals its finish.
                  localTask.onFinishSignal.add(new MultiTaskEventHandler(5, localTask, self));
                  MpLoggerKt.print("DownloadLocationInfoWorker.onHostReady(), before task.start(), request=" + localTask.request);
                  localTask.start();
               } else {
                  ThrowHelpers.illegalState("clientItem missing");
               }
            } else {
               ThrowHelpers.illegalState("Required value was null.");
            }
            return;
         }
      }
   }

   /**
    * Kind 23 is a one-time host startup step. It needs an uncancelled load task and an
    * uninitialized model. Kinds other than 23 treat target as a JsonDiskLoad and deliver its
    * parsed body.
    */
   @Override
   public void onFinish(PendingResponse call) {
      switch (this.kind) {
         case 23:
            // requireTarget gives the host load task that finished; a cancelled task ends in
            // illegalState, and no migrations or scheduling happen.
            if (!call.requireTarget().isCancelled()) {
               HostModel model = AuthorLandscapeState.getModel();
               // Guard for one-time startup: the flag is set before any work, so a second call
               // ends in "Already initialized".
               if (!model.initialized) {
                  model.initialized = true;
                  // The model's listener is subscribed to location info cache changes once, under
                  // the same guard.
                  LocationInfoCache.onChanged.add((SignalListener)model.listener);
                  CompositeTask task = (CompositeTask)this.target;
                  CompositeTask migrationTasks = new CompositeTask();
                  LandscapeTransformReset transformReset = new LandscapeTransformReset();
                  RsSystemContext systemContext = RsSystemContext.instance;
                  // Without an initialized system context, everything below is skipped and only a
                  // report is logged. model.initialized stays true.
                  if (systemContext != null) {
                     transformReset.app = (YoWindowApplication)systemContext.context;
                     AppSettings self = AppSettings.INSTANCE;
                     // Each step below is gated by the install version code and most also by a
                     // stored flag. Here, when the install code is below 844 and no session has
                     // been counted, an existing launch count is copied into the session counter,
                     // for example launchCount 5 becomes activity_session_count 5.
                     if (AppSettings.getInstallVersionCode() < 844 && SessionPrefs.getSessionCount() == 0L) {
                        if (PrefsStore.getLong("launchCount") > 0L) {
                           long launchCount = PrefsStore.getLong("launchCount");
                           PrefsStore.putLong(launchCount, "activity_session_count");
                        }
                     }

                     // invalidateOnChange is called with the old and new values before each field
                     // write. This turns optionEnabled on, marks it unsaved and turns
                     // legacyOptionEnabled off.
                     if (AppSettings.getInstallVersionCode() < 1335) {
                        boolean enabled = AppSettings.optionEnabled;
                        if (!enabled) {
                           self.invalidateOnChange(Boolean.valueOf(enabled), Boolean.TRUE);
                           AppSettings.optionEnabled = true;
                           AppSettings.setOptionSaved(false);
                           self.invalidateOnChange(Boolean.valueOf(AppSettings.legacyOptionEnabled), Boolean.FALSE);
                           AppSettings.legacyOptionEnabled = false;
                        }
                     }

                     // Runs only for an unlimited license on SDK below 29 with an install code
                     // below 694, and only until the migration flag is stored.
                     if (StoreFeatures.licenseType == LicenseType.UNLIMITED && Build.VERSION.SDK_INT < 29 && AppSettings.getInstallVersionCode() < 694) {
                        if (!PrefsStore.getBoolean("unlimited_landscape_references_migrated", false)) {
                           migrationTasks.add(new LandscapeMigrationTask(3));
                        }
                     }

                     if (AppSettings.getInstallVersionCode() < 655) {
                        // Only queues the task; this step does not store its flag.
                        if (!PrefsStore.getBoolean("weather_database_droped", false)) {
                           migrationTasks.add(new BackgroundTask(transformReset));
                        }
                     }

                     if (AppSettings.getInstallVersionCode() < 1006) {
                        // These steps store their flag right after running, so they run at most
                        // once even though the version check stays true.
                        if (!PrefsStore.getBoolean("upgraded_to_2_27_7", false)) {
                           self.setPhotoLandscapeMade(false);
                           GarbageMonitor.setLong(0L, "photoLandscape");
                           PrefsStore.putBoolean("upgraded_to_2_27_7", true);
                        }
                     }

                     // The bound is inclusive here: install code 1045 runs this step, and 1046
                     // skips it.
                     if (AppSettings.getInstallVersionCode() <= 1045) {
                        if (!PrefsStore.getBoolean("upgraded_to_2_29_16", false)) {
                           DebugLog.log("MigrationController", "upgraded_to_2_29_16");
                           // Restarts the named landscape's trial with a counter of 7, timestamped
                           // now and not rewarded; apply writes the changes.
                           LandscapeInfo info = LandscapeInfoCollection.getOrNull("com.yowindow.ocean");
                           info.setTrialDaysCounter(7);
                           info.setTrialTimestamp(System.currentTimeMillis());
                           info.setRewardedTrial(false);
                           info.apply();
                           // A weather cache purge is queued on the io thread; this block does not
                           // store its flag.
                           migrationTasks.add(new WeatherCachePurgeTask(WorkerThreads.io, 0));
                        }
                     }

                     if (AppSettings.getInstallVersionCode() < 1799) {
                        if (!PrefsStore.getBoolean("upgraded_to_2_45_24", false)) {
                           // Clears stored transforms for the listed landscape ids, then marks the
                           // step done.
                           LandscapeTransformReset.clearTransforms(new String[]{"com.yowindow.town", "com.yowindow.seaside", "com.yowindow.station", "com.yowindow.americana", "com.yowindow.airport"});
                           PrefsStore.putBoolean("upgraded_to_2_45_24", true);
                        }
                     }

                     if (AppSettings.getInstallVersionCode() < 1833) {
                        if (!PrefsStore.getBoolean("upgraded_to_2_46_8", false)) {
                           LandscapeTransformReset.clearTransforms(new String[]{"com.yowindow.valley", "com.yowindow.oriental"});
                           PrefsStore.putBoolean("upgraded_to_2_46_8", true);
                        }
                     }

                     // Needs the store feature and an install code below 2214. It turns off the
                     // rain and temperature leap notification preferences, with the same
                     // invalidate-then-write order as above.
                     if (StoreFeatures.isFeatureAvailable() && AppSettings.getInstallVersionCode() < 2214) {
                        if (!PrefsStore.getBoolean("upgraded_to_2_57_5", false)) {
                           BooleanPreference primary = NotificationSettings.RAIN;
                           Boolean oldValue = primary.enabled;
                           Boolean newValue = Boolean.FALSE;
                           primary.invalidateOnChange(oldValue, newValue);
                           primary.enabled = false;
                           BooleanPreference secondary = NotificationSettings.TEMPERATURE_LEAP;
                           secondary.invalidateOnChange(Boolean.valueOf(secondary.enabled), newValue);
                           secondary.enabled = false;
                           PrefsStore.putBoolean("upgraded_to_2_57_5", true);
                        }
                     }

                     // Queued on every first startup, whatever the version.
                     migrationTasks.add(new LandscapeMigrationTask(1));
                     if (AppSettings.getInstallVersionCode() < 904) {
                        if (!PrefsStore.getBoolean("fix_aeris_station_prefixes_migrated_2", false)) {
                           migrationTasks.add(new LandscapeMigrationTask(0));
                        }
                     }

                     // The storage check task is added only in debug mode and only when landscape
                     // storage access is already initialized.
                     if (DebugFlags.debugEnabled && YoStorage.getLandscapeStorageAccess().isInitialized()) {
                        migrationTasks.add(new LandscapeStorageCheckTask());
                     }

                     // The migration group is nested in the host load task, so migrations run as
                     // part of that task rather than here.
                     task.add(migrationTasks);

                     YoWindowApplication application = AuthorLandscapeState.getApplication();
                     DebugLog.log("CheckShowcaseVersionWorker", "enqueue");
                     boolean debug = BuildFlags.debug;
                     // Debug builds check every 60 minutes; other builds check every 25 hours, and
                     // only with a connected network.
                     long showcaseInterval = debug ? 60L : 25L;
                     TimeUnit minutes = TimeUnit.MINUTES;
                     TimeUnit showcaseUnit = debug ? minutes : TimeUnit.HOURS;
                     Constraints constraints = new Constraints.Builder()
                             .setRequiredNetworkType(NetworkType.CONNECTED).build();
                     PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(CheckShowcaseVersionWorker.class,
                             showcaseInterval, showcaseUnit).addTag("showcase").setConstraints(constraints).build();
                     WorkManager workManager = WorkManager.getInstance(application);
                     // When this flag is false, neither periodic job is enqueued.
                     boolean schedulingEnabled = DeviceQuirks.workManagerAvailable;
                     if (schedulingEnabled) {
                        // With KEEP, an existing job named "showcase" is left in place, so
                        // repeated startups do not reset its schedule.
                        workManager.enqueueUniquePeriodicWork("showcase", ExistingPeriodicWorkPolicy.KEEP, request);
                     }

                     YoWindowApplication purgeApplication = AuthorLandscapeState.getApplication();
                     DebugLog.log("WeatherCachePurgeWorker", "enqueue");
                     boolean purgeDebug = BuildFlags.debug;
                     // Debug builds purge every 45 minutes; other builds every 8 days, with no
                     // constraints.
                     long purgeInterval = purgeDebug ? 45L : 8L;
                     TimeUnit purgeUnit = !purgeDebug ? TimeUnit.DAYS : minutes;
                     Constraints purgeConstraints = new Constraints.Builder().build();
                     PeriodicWorkRequest purgeRequest = new PeriodicWorkRequest.Builder(WeatherCachePurgeWorker.class,
                             purgeInterval, purgeUnit).addTag("weather_cache").setConstraints(purgeConstraints).build();
                     WorkManager purgeWorkManager = WorkManager.getInstance(purgeApplication);
                     if (schedulingEnabled) {
                        purgeWorkManager.enqueueUniquePeriodicWork("weather_cache", ExistingPeriodicWorkPolicy.KEEP,
                                purgeRequest);
                     }
                  } else {
                     DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                  }
               } else {
                  ThrowHelpers.illegalState("Already initialized");
               }
            } else {
               ThrowHelpers.illegalState("Host.LoadTask cancelled");
            }
            return;
         default: {
            // Any kind other than 23 treats target as a JsonDiskLoad whose file field holds the
            // read outcome.
            JsonDiskLoad loadTask = (JsonDiskLoad)this.target;
            Signal signal = loadTask.pending;
            BaseItem result = loadTask.file;
            // An enabled item with no text dispatches null, and onLoaded receives null.
            if (result.enabled && result.title == null) {
               signal.dispatch(null);
               loadTask.onLoaded(null);
            } else if (result.isSuccess()) {
               String text = result.title;
               if (text != null) {
                  StringFormat parser = StringFormat.DEFAULT;
                  parse: {
                     // Empty text counts as an error: listeners receive the previously cached
                     // json, and then the task finishes with an error.
                     if (text.equals("")) {
                        RsError error = new RsError("error", LocaleManager.translate("Error"), (String) null);
                        JsonObject json = loadTask.json;
                        signal.dispatch(json);
                        loadTask.onLoaded(json);
                        loadTask.errorFinishThreadSafe(error);
                     } else {
                        JsonObject json;
                        try {
                           json = JsonElements.asJsonObject((JsonElement)parser.decodeFromString(JsonElementSerializer.INSTANCE, text));
                        } catch (Exception e) {
                           // The raw text, in quotes, is attached as a custom crash key and logged
                           // before the exception is reported.
                           CrashlyticsReporter.setCustomKey("text", "\"" + text + "\"");
                           MpLoggerKt.severe("Unexpected json input text...\n\"" + text + "\"");
                           CrashlyticsReporter.logException(e);
                           RsError error = new RsError("error", LocaleManager.translate("Error"), e.getMessage());
                           // On a parse failure the cached json is left unchanged, and listeners
                           // get the last good value.
                           JsonObject lastJson = loadTask.json;
                           signal.dispatch(lastJson);
                           loadTask.onLoaded(lastJson);
                           loadTask.errorFinishThreadSafe(error);
                           break parse;
                        }
                        // The new json is cached on the task before dispatch, so listeners that
                        // read loadTask.json see the new value.
                        loadTask.json = json;
                        signal.dispatch(json);
                        loadTask.onLoaded(json);
                        loadTask.onFailed(json);
                     }
                  }
                  // The text is cleared after every handled success, so a later finish without new
                  // text reaches the null check below.
                  result.title = null;
               } else {
                  // A successful result without text ends in illegalState.
                  ThrowHelpers.illegalState("Required value was null.");
               }
            }
            return;
         }
      }
   }

   /**
    * Kind 20 reports the adapter item count. Other kinds add the pre-layout position delta, for
    * example 10 items with a delta of 2 give 12.
    */
   public int getCount() {
      switch (this.kind) {
         case 20:
            return ((LayoutManagerHost)this.target).mState.getItemCount();

         default:
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            return host.mState.getItemCount() + host.mPositionDeltaInPreLayout;
      }
   }

   @Override
   public BitmapValue loadTile(ExtrasKey key) {
      // Always returns null, reporting every key as absent.
      return null;
   }

   /**
    * In reverse flow an item's start edge is its decorated end. Other kinds subtract the
    * pre-layout delta to find the view, for example position 5 with delta 2 finds the view at 3.
    */
   public int getChildStart(int childPosition) {
      switch (this.kind) {
         case 20: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            if (host.reverseFlow) {
               return host.mOrientationHelper.getDecoratedEnd(host.findViewByPosition(childPosition));
            } else {
               return host.mOrientationHelper.getDecoratedStart(host.findViewByPosition(childPosition));
            }
         }

         default: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = host.findViewByPosition(childPosition - host.mPositionDeltaInPreLayout);

            if (host.reverseFlow) {
               return host.mOrientationHelper.getDecoratedEnd(view);
            } else {
               return host.mOrientationHelper.getDecoratedStart(view);
            }
         }
      }
   }

   @Override
   public ContentInfo toContentInfo() {
      return (ContentInfo)this.target;
   }

   public StoreLoadResult getStateValue() {
      // A snapshot that can be replaced at any time by a concurrent updateState.
      return (StoreLoadResult)((MutableStateFlowImpl)this.target).getValue();
   }

   /**
    * Lock-free update with compare-and-set. An uninitialized or read-error state is always
    * replaced. A data state is replaced only by a higher version, for example version 3 by 5 but
    * not by 2. A final state is kept. The loop retries when another thread changed the value
    * between the read and the compareAndSet.
    */
   public void updateState(StoreLoadResult state) {
      MutableStateFlowImpl flow = (MutableStateFlowImpl)this.target;
      Object oldState;
      Object newState;
      do {
         oldState = flow.getValue();
         StoreLoadResult current = (StoreLoadResult)oldState;
         newState = current;
         if (newState instanceof ReadErrorState ? false : !Checks.areEqual(newState, UninitializedState.INSTANCE)) {
            if (!(newState instanceof DataState)) {
               if (!(newState instanceof FinalState)) {
                  ThrowHelpers.noWhenBranchMatched();
                  return;
               }
            } else if (state.version > current.version) {
               newState = state;
            }
         } else {
            newState = state;
         }
         // The flow stores null as a marker object.
         kotlinx.coroutines.internal.Symbol nullMarker = CommenterJsonMapper.NULL;
         // Both values are swapped to the marker so compareAndSet compares them in the same form
         // the flow stores.
         if (oldState == null) {
            oldState = nullMarker;
         }
         if (newState == null) {
            newState = nullMarker;
         }
      } while(!flow.compareAndSet(oldState, newState));
   }

   public CafeRoom createRoom(String id) {
      // The room's light chance is set to 0.6, and its name and night windows share the given id.
      CafeRoom room = new CafeRoom((RoomsLandscapePart)this.target, 1);
      room.lightController.setChance(0.6F);
      room.name = id;
      room.add(new NightWindowsPart(room, id));
      return room;
   }

   public Object getSceneValue() {
      androidx.emoji2.text.EmojiCompat loader = androidx.emoji2.text.EmojiCompat.get();
      // Load state 1 is EmojiCompat's loaded state: a fixed true value is returned.
      if (loader.getLoadState() == 1) {
         return new BoolValue(true);
      }
      // Otherwise a mutable false state is returned, and the registered init callback receives it
      // together with this instance.
      MutableState result = new MutableState(Boolean.FALSE, ArrayUtil.structuralEqualityPolicy);
      loader.registerInitCallback(new SheetVisibilityCallback(result, this));
      return result;
   }

   /**
    * Orientation 0 measures width, any other value measures height. The shared static rect is
    * overwritten by every call, so it is read right away.
    */
   public int getSize(int position) {
      switch (this.kind) {
         case 20: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = host.findViewByPosition(position);
            Rect bounds = LayoutManagerHost.sTempRect;
            host.getDecoratedBoundsWithMargins(view, bounds);
            return host.orientation == 0 ? bounds.width() : bounds.height();
         }

         default: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = host.findViewByPosition(position - host.mPositionDeltaInPreLayout);
            Rect bounds = LayoutManagerHost.sTempRect;
            host.getDecoratedBoundsWithMargins(view, bounds);
            return host.orientation == 0 ? bounds.width() : bounds.height();
         }
      }
   }

   /**
    * The node must be attached; Check.require reports an unattached one.
    */
   public void addNode(DepthNode node) {
      if (!node.isAttached()) {
         Check.require("DepthSortedSet.add called on an unattached node");
      }
      ((ComparatorTreeSet)this.target).add(node);
   }

   /**
    * Places a created child along the main axis. MIN_VALUE or MAX_VALUE as edge means no neighbour
    * to anchor to, so the padding edge is used: forward with paddingMin 16 and length 100 gives
    * 16..116; reversed with size 1000 and paddingMax 16 gives 884..984.
    */
   public void layoutChild(Object item, int index, int length, int rowIndex, int edge) {
      switch (this.kind) {
         case 20: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = (View) item;
            if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
               if (!host.mGrid.mReversedFlow) {
                  edge = ((HostWindowAxis)host.mWindowAlignment.mainAxis).paddingMin;
               } else {
                  HostWindowAxis axis = (HostWindowAxis)host.mWindowAlignment.mainAxis;
                  edge = axis.size - axis.paddingMax;
               }
            }

            int start;
            int end;
            if (!host.mGrid.mReversedFlow) {
               end = length + edge;
               start = edge;
            } else {
               start = edge - length;
               end = edge;
            }

            // The secondary-axis offset is the row start minus the current secondary scroll.
            int scrollOffset = host.getRowStartSecondary(rowIndex) - host.mScrollOffsetSecondary;
            // Saved child state is keyed by the index as text and removed on use, so it is
            // restored at most once.
            if (host.mChildrenStates.childStates != null) {
               String key = Integer.toString(index);
               SparseArray restoreState = (SparseArray)host.mChildrenStates.childStates.remove(key);
               if (restoreState != null) {
                  view.restoreHierarchyState(restoreState);
               }
            }

            host.layoutChild(view, rowIndex, start, end, scrollOffset);
            // The first and last visible items set the scroll limits, with min and max swapped
            // under reversed flow.
            if (index == host.mGrid.mFirstVisibleIndex) {
               if (!host.mGrid.mReversedFlow) {
                  host.updateScrollMin();
               } else {
                  host.updateScrollMax();
               }
            }

            if (index == host.mGrid.mLastVisibleIndex) {
               if (!host.mGrid.mReversedFlow) {
                  host.updateScrollMax();
               } else {
                  host.updateScrollMin();
               }
            }

            // Outside layout, a pending move scroller is checked. Pending moves in reverse are
            // applied first, then the scroller stops once no moves remain or the edge it moves
            // toward has already been created.
            if (!host.mInLayout) {
               BoundedSmoothScroller scroller = host.pendingMoveScroller;
               if (scroller != null) {
                  LayoutManagerHost owner = scroller.owner;
                  if (scroller.isReverse && scroller.direction != 0) {
                     scroller.direction = owner.processSelectionMoves(scroller.direction, true);
                  }

                  if (scroller.direction == 0 || scroller.direction > 0 && owner.hasCreatedLastItem() || scroller.direction < 0 && owner.hasCreatedFirstItem()) {
                     scroller.setTargetPosition(owner.mFocusPosition);
                     scroller.stopScroller();
                  }
               }
            }
            break;
         }

         default: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = (View) item;
            if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
               if (!host.mGrid.mReversedFlow) {
                  edge = ((WindowAxis)host.mWindowAlignment.mainAxis).paddingMin;
               } else {
                  WindowAxis axis = (WindowAxis)host.mWindowAlignment.mainAxis;
                  edge = axis.size - axis.paddingMax;
               }
            }

            int start;
            int end;
            if (!host.mGrid.mReversedFlow) {
               end = length + edge;
               start = edge;
            } else {
               start = edge - length;
               end = edge;
            }

            // This kind also adds the secondary axis's leading padding to the offset.
            int scrollOffset = host.getRowStartSecondary(rowIndex) + ((WindowAxis)host.mWindowAlignment.secondAxis).paddingMin - host.mScrollOffsetSecondary;
            if (host.mChildrenStates.childStates != null) {
               String key = Integer.toString(index);
               SparseArray restoreState = (SparseArray)host.mChildrenStates.childStates.remove(key);
               if (restoreState != null) {
                  view.restoreHierarchyState(restoreState);
               }
            }

            host.layoutChild(view, rowIndex, start, end, scrollOffset);
            // Scroll limits are updated only in a real layout, not in pre-layout.
            if (!host.mState.isPreLayout()) {
               host.updateScrollLimits();
            }

            // While in layout removeChild scraps rather than recycles. The scroller is checked only
            // outside layout.
            if (!host.mInLayout) {
               BoundedSmoothScroller scroller = host.pendingMoveScroller;
               if (scroller != null) {
                  LayoutManagerHost owner = scroller.owner;
                  if (scroller.isReverse && scroller.direction != 0) {
                     scroller.direction = owner.processSelectionMoves(scroller.direction, true);
                  }

                  // The first-item check here is inline: it holds when the adapter is empty or
                  // position 0 already has a view holder.
                  if (scroller.direction == 0 || scroller.direction > 0 && owner.hasCreatedLastItem() || scroller.direction < 0 && (owner.getItemCount() == 0 || owner.mBaseGridView.findViewHolderForAdapterPosition(0) != null)) {
                     scroller.setTargetPosition(owner.mFocusPosition);
                     scroller.stopScroller();
                  }
               }
            }
            break;
         }
      }
   }

   /**
    * Gets the view for offset from the recycler. add true appends it, add false inserts it at
    * index 0. A removed item is neither added nor measured, but it is still returned with its
    * current size.
    */
   public int fillLayoutColumn(Object[] outViewScratch, int offset, boolean add) {
      LayoutManagerHost host = (LayoutManagerHost) this.target;
      View child = host.mRecycler.getViewForPosition(offset);
      androidx.recyclerview.widget.RecyclerView.LayoutParams lp = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
      host.mBaseGridView.getChildViewHolder(child);
      if (!lp.isItemRemoved()) {
         if (add) {
            host.addView(child);
         } else {
            host.addView(child, 0);
         }

         int visibility = host.mChildVisibility;
         // -1 means no forced visibility; any other value is applied to every new child.
         if (visibility != -1) {
            child.setVisibility(visibility);
         }

         BoundedSmoothScroller scroller = host.pendingMoveScroller;
         if (scroller != null) {
            LayoutManagerHost owner = scroller.owner;
            // Forward moves are used up as their targets are created. Starting from the focus,
            // each step jumps mNumRows, and each visible child that can take focus (or any visible
            // child when unfocused) becomes the focus and takes one move. Example: focus 4, two
            // rows, direction +2 checks 6 then 8, and the focus ends on 8 with no moves left.
            if (!scroller.isReverse && scroller.direction != 0) {
               int i = owner.mFocusPosition;
               int adjPos = scroller.direction > 0 ? i + owner.mNumRows : i - owner.mNumRows;
               View scrollView = null;

               while(scroller.direction != 0) {
                  View nextChild = scroller.findViewByPosition(adjPos);
                  if (nextChild == null) {
                     break;
                  }

                  if (nextChild.getVisibility() == 0 && (!owner.hasFocus() || nextChild.hasFocusable())) {
                     owner.mFocusPosition = adjPos;
                     if (scroller.direction > 0) {
                        scroller.direction--;
                     } else {
                        scroller.direction++;
                     }

                     scrollView = nextChild;
                  }

                  adjPos = scroller.direction > 0 ? adjPos + owner.mNumRows : adjPos - owner.mNumRows;
               }

               if (scrollView != null && owner.hasFocus()) {
                  // mInSelection is set only around requestFocus, so the host can tell this focus
                  // change came from a move.
                  owner.mInSelection = true;
                  scrollView.requestFocus();
                  owner.mInSelection = false;
               }
            }
         }

         // During layout, while searching for focus, the first focusable child at or after the
         // focus position takes the focus and ends the search.
         if (host.mInLayout && !host.mIsSlidingChildViews && (host.mInLayoutSearchFocus || offset != host.mFocusPosition) && host.mInLayoutSearchFocus && offset >= host.mFocusPosition && child.hasFocusable()) {
            host.mFocusPosition = offset;
            host.mInLayoutSearchFocus = false;
         }

         host.measureChild(child);
      }

      // The child goes out through slot 0; the return value is its decorated size with margins
      // along the main axis.
      outViewScratch[0] = child;
      return host.orientation == 0 ? host.getDecoratedMeasuredWidthWithMargin(child) : host.getDecoratedMeasuredHeightWithMargin(child);
   }

   public int fillLayoutRow(int position, boolean add, Object[] outViewScratch, boolean ignoreNextLayout) {
      LayoutManagerHost host = (LayoutManagerHost) this.target;
      // Grid positions include the pre-layout delta, so it is subtracted to get the adapter
      // position.
      int gridIndex = position - host.mPositionDeltaInPreLayout;
      View child = host.mRecycler.getViewForPosition(gridIndex);
      GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
      RecyclerView.ViewHolder holder = host.mBaseGridView.getChildViewHolder(child);
      Object wrapper;
      // The alignment facet comes from the view holder if it provides one, otherwise from the
      // adapter's provider for the holder's view type, else null.
      if (holder instanceof androidx.leanback.widget.FacetProvider) {
         wrapper = ((androidx.leanback.widget.FacetProvider)holder).getFacet(androidx.leanback.widget.ItemAlignmentFacet.class);
      } else {
         wrapper = null;
      }

      if (wrapper == null) {
         FacetAdapter adapter = host.mFacetProviderAdapter;
         if (adapter != null) {
            int vt = holder.getItemViewType();
            androidx.leanback.widget.FacetProvider pendingHolder = (androidx.leanback.widget.FacetProvider) adapter.facetProviders.get(vt);
            if (pendingHolder != null) {
               wrapper = pendingHolder.getFacet(androidx.leanback.widget.ItemAlignmentFacet.class);
            }
         }
      }

      lp.alignmentFacet = (Cache) wrapper;
      if (!lp.isItemRemoved()) {
         // Children for disappearing items are added as disappearing views, so RecyclerView can
         // animate them out.
         if (ignoreNextLayout) {
            if (add) {
               host.addDisappearingView(child);
            } else {
               host.addDisappearingView(child, 0);
            }
         } else if (add) {
            host.addView(child);
         } else {
            host.addView(child, 0);
         }

         int visibility = host.mChildVisibility;
         if (visibility != -1) {
            child.setVisibility(visibility);
         }

         View scrollView = null;
         BoundedSmoothScroller scroller = host.pendingMoveScroller;
         if (scroller != null) {
            LayoutManagerHost owner = scroller.owner;
            if (!scroller.isReverse && scroller.direction != 0) {
               int i = owner.mFocusPosition;
               int adjPos = scroller.direction > 0 ? i + owner.mNumRows : i - owner.mNumRows;

               while(scroller.direction != 0) {
                  View nextChild = scroller.findViewByPosition(adjPos);
                  if (nextChild == null) {
                     break;
                  }

                  if (nextChild.getVisibility() == 0 && (!owner.hasFocus() || nextChild.hasFocusable())) {
                     owner.mFocusPosition = adjPos;
                     // Each focus change made by a move also resets the sub-position to the first
                     // one.
                     owner.mSubFocusPosition = 0;
                     if (scroller.direction > 0) {
                        scroller.direction--;
                     } else {
                        scroller.direction++;
                     }

                     scrollView = nextChild;
                  }

                  adjPos = scroller.direction > 0 ? adjPos + owner.mNumRows : adjPos - owner.mNumRows;
               }

               if (scrollView != null && owner.hasFocus()) {
                  owner.mInSelection = true;
                  scrollView.requestFocus();
                  owner.mInSelection = false;
               }
            }
         }

         View focusedChild = child.findFocus();
         // Matches the focused descendant, if any, against the sub-focus position for the
         // selection checks below.
         int subposition = host.getSubPositionByView(child, focusedChild);
         // Outside layout, a child matching the focus position and subposition is
         // announced only when no move scroller is pending.
         if (!host.mInLayout) {
            if (position == host.mFocusPosition && subposition == host.mSubFocusPosition && host.pendingMoveScroller == null) {
               host.dispatchChildSelected();
            }
         } else if (!host.mInFastRelayout) {
            if (!host.mInLayoutSearchFocus && position == host.mFocusPosition && subposition == host.mSubFocusPosition) {
               host.dispatchChildSelected();
            } else if (host.mInLayoutSearchFocus && position >= host.mFocusPosition && child.hasFocusable()) {
               host.mFocusPosition = position;
               host.mSubFocusPosition = subposition;
               host.mInLayoutSearchFocus = false;
               host.dispatchChildSelected();
            }
         }

         host.measureChild(child);
      }

      outViewScratch[0] = child;
      return host.orientation == 0 ? host.getDecoratedMeasuredWidthWithMargin(child) : host.getDecoratedMeasuredHeightWithMargin(child);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Insets are passed to the coordinator layout, and what it returns is what this listener
      // returns.
      return androidx.coordinatorlayout.widget.CoordinatorLayoutInsetsAccess.setWindowInsets((CoordinatorLayout)this.target, insets);
   }

   public Cache(ContentInfo info) {
      this.kind = 0;
      // A null info throws NullPointerException before target is set.
      Objects.requireNonNull(info);
      this.target = info;
   }

   /**
    * The loader argument is not stored; only the view becomes the target.
    */
   public Cache(LandscapeThumbnailLoader loader, ImageView view) {
      this.kind = 25;
      this.target = view;
   }

   public Cache(EditText view) {
      this.kind = 13;
      this.target = new HomeProviders(view);
   }

   /**
    * The colour this producer gives, packed (kind 5, a ripple node's colour producer: the colour
    * of the node's ripple factory, EdgeEffectFactory.duration, which its QuadRenderer, kind 28,
    * holds).
    */
   public long packedSize() {
      switch (this.kind) {
         case 5:
            return ((EdgeEffectFactory) ((StyledCardView) this.target).styleOptions.target).duration;
         default:
            throw new IllegalStateException("No colour for kind " + this.kind);
      }
   }

   /** The colour this producer gives, under the name PrecipitationLayer reads (packedSize). */
   public long u() {
      return packedSize();
   }

   public Cache(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public Cache(TextView view) {
      this.kind = 14;
      this.target = new TextViewHelper(view);
   }

   /**
    * From SDK 25 the content is wrapped by InputContentInfoWrapper; older versions use
    * BitmapBackupManager with code 17.
    */
   public Cache(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 26;
      if (Build.VERSION.SDK_INT >= 25) {
         this.target = new InputContentInfoWrapper(contentUri, description, linkUri);
      } else {
         this.target = new BitmapBackupManager(contentUri, 17, description, linkUri);
      }
   }

   /**
    * The char argument only picks this overload; target stays null.
    */
   public Cache(int kind, char unused) {
      this.kind = kind;
   }

   /**
    * The byte argument only picks this overload. Kind 6 gets the depth-sorted set used by addNode
    * and removeNode, kind 18 gets no target, and any other kind gets the state flow used by
    * updateState, starting uninitialized.
    */
   public Cache(int kind, byte unused) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.target = new ComparatorTreeSet(ValueEmitter.DEPTH_COMPARATOR);
            return;
         case 18:
            this.target = null;
            return;
         default:
            this.target = new MutableStateFlowImpl(UninitializedState.INSTANCE);
      }
   }

   /**
    * Kind 16 owns the storage directory for dir, creating it when missing. A failure to create it
    * is rethrown unchecked, so the constructor declares no checked exception.
    */
   public Cache(int dir) {
      try {
         this.kind = 16;
         PhotoLandscapeHelper helper = new PhotoLandscapeHelper(AppContextHolder.getContext());
         File storageDir = new File(helper.getStorageDirectory(dir));
         this.target = storageDir;
         if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new Exception("Problem accessing my dir");
         }
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   @Override
   public String toString() {
      // Kind 0 shows the wrapped ContentInfo, kind 6 shows the set, and other kinds use the
      // inherited text.
      switch (this.kind) {
         case 0:
            return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
         case 6:
            return ((ComparatorTreeSet)this.target).toString();
         default:
            return super.toString();
      }
   }

   /**
    * Falls back in order: the style's text colour, then the local text colour, then the local
    * content colour, skipping a value that is unspecified. Example: a style colour of 16 and a
    * local colour of 16 give the content colour.
    */
   public long getColorValue() {
      StyledCardView self = (StyledCardView) this.target;
      // 16L is the unspecified color value.
      long color = self.style.textStyle.color;
      if (color != 16L) {
         return color;
      }

      ColorValue value = (ColorValue)ColorUtils.currentValueOf(self, LocalTextColors.LOCAL_COLOR);
      if (value != null) {
         long valueColor = value.color;
         if (valueColor != 16L) {
            return valueColor;
         }
      }

      return ((LongFormatter)AnimatableOps.currentValueOf(self, ContentColorKt.LocalContentColor)).packed;
   }

   /**
    * Returns whether the set held the node; an unattached node is reported first.
    */
   public boolean removeNode(DepthNode node) {
      if (!node.isAttached()) {
         Check.require("DepthSortedSet.remove called on an unattached node");
      }

      return ((ComparatorTreeSet)this.target).remove(node);
   }

   /**
    * The grid's provider calls (RangeLinearLayout, SortedRangeSearch): an item's edge is its child
    * start, creating an item fills a column child (kind 20) or a row child, adding it lays the
    * child out, and evicting it removes the child.
    */
   public int getEdge(int index) {
      return getChildStart(index);
   }

   /**
    * The two fill methods take their arguments in different orders. Kind 20 ignores
    * disappearingItem.
    */
   public int createItem(int index, boolean append, Object[] item, boolean disappearingItem) {
      switch (this.kind) {
         case 20:
            return fillLayoutColumn(item, index, append);
         default:
            return fillLayoutRow(index, append, item, disappearingItem);
      }
   }

   public void addItem(Object item, int index, int length, int rowIndex, int edge) {
      layoutChild(item, index, length, rowIndex, edge);
   }

   public void evict(int index) {
      removeChild(index);
   }

   /**
    * During layout the view is scrapped, so it can be reattached in the same pass; otherwise it is
    * removed and recycled. Kinds other than 20 subtract the pre-layout delta first.
    */
   public void removeChild(int position) {
      switch (this.kind) {
         case 20: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = host.findViewByPosition(position);
            RecyclerView.Recycler recycler = host.mRecycler;
            if (host.mInLayout) {
               host.detachAndScrapView(view, recycler);
            } else {
               host.removeAndRecycleView(view, recycler);
            }
            break;
         }

         default: {
            LayoutManagerHost host = (LayoutManagerHost) this.target;
            View view = host.findViewByPosition(position - host.mPositionDeltaInPreLayout);
            RecyclerView.Recycler recycler = host.mRecycler;
            if (host.mInLayout) {
               host.detachAndScrapView(view, recycler);
            } else {
               host.removeAndRecycleView(view, recycler);
            }
            break;
         }
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable, checked or not, is thrown
      // unchanged.
      throw (T) thrown;
   }
}
