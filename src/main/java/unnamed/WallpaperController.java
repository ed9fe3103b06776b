/*
 * Keeps a live wallpaper's landscape, animation mode and sound in step with settings and location.
 * updateLandscape finds the landscape for the current location and posts a task to the active
 * scene. It keeps switchCallback subscribed to the random-landscape controller only while that
 * landscape is "#random" and the engine is not released. loadLocation opens a landscape through
 * the wait screen, cancelling any earlier load. updateAnimationMode2 needs started to be true.
 * requestRender chooses continuous or on-demand rendering from animationEnabled. The callback
 * fields are built once in the constructor, each bound to this controller with its own index.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.RandomLandscapeController;

final public class WallpaperController {
   /**
    * Read by requestRender: true gives continuous rendering (mode 1), false renders only on
    * request (mode 0).
    */
   public boolean animationEnabled;
   public TickerDialogHost renderer;
   public boolean surfaceReady;
   public final TaskCallback3 randomCallback;
   public final RequestToken timeCallback;
   public final RequestToken weatherCallback;
   public final RequestToken sizeCallback;
   public final LifecycleAction switchCallback;
   public SelectLocationTask pendingSwitch;
   /**
    * A null id stands for the home location, which updateLandscape reads as "#home".
    */
   public String locationId;
   public final RequestToken homeCallback;
   public final RequestToken stateCallback;
   public final EventRouter updateQueue;
   public final RequestToken offsetCallback;
   public LocationInfo sceneHolder;
   /**
    * The last load started by loadLocation; it is cancelled when a new one starts.
    */
   public OpenLandscapeTask pendingLoader;
   public boolean paused;
   public final SessionHolder host;
   public final ItemStateController observers;
   public static boolean debug;
   public boolean started;


   public WallpaperController(SessionHolder host) {


      this.host = host;
      this.animationEnabled = true;
      if (debug) {
         MpLoggerKt.p("WallpaperController()");
      }

      this.observers = new ItemStateController();
      this.randomCallback = new TaskCallback3(this, 3);
      this.homeCallback = new RequestToken(this, 2);

      this.stateCallback = new RequestToken(this, 1);

      this.updateQueue = new EventRouter(20);
      this.timeCallback = new RequestToken(this, 4);
      this.weatherCallback = new RequestToken(this, 0);

      this.switchCallback = new LifecycleAction(this, 0);

      this.offsetCallback = new RequestToken(this, 3);
      this.sizeCallback = new RequestToken(this, 5);
   }

   public final void updateLandscape(boolean refresh) {
      String locationId = this.locationId;
      if (locationId == null) {
         locationId = "#home";
      }

      LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();

      String landscapeId1 = landscapeManager.findLandscapeIdForLocationId(locationId);
      RandomLandscapeController randomController = landscapeManager.getRandomController();
      ActionDispatcher onSwitch = randomController.onSwitch;
      LifecycleAction callback = this.switchCallback;
      // hasTask records whether switchCallback is already connected, so it is connected once and
      // disconnected only if present. For example, a second call for a random landscape only calls
      // seeCurrent.
      boolean hasTask = onSwitch.hasTask(callback);
      boolean equal = "#random".equals(landscapeId1);
      SessionHolder host = this.host;
      SignalDispatcher onSwitch1;
      // The random subscription is kept only while the engine is live. After release it is dropped
      // even for a random landscape.
      if (equal && !host.engineReleased) {
         if (!hasTask) {
            onSwitch1 = randomController.onSwitch;
            onSwitch1.getClass();
            onSwitch1.connect(callback);
         }

         randomController.seeCurrent();
      } else if (hasTask) {
         onSwitch1 = randomController.onSwitch;
         onSwitch1.getClass();
         onSwitch1.disconnect(callback);
      }


      // The found id, possibly "#random", is resolved again, and the task is posted to the active
      // scene instead of run in this call.
      String landscapeId2 = landscapeManager.resolveLandscapeId(landscapeId1);
      host.getActiveScene().post(new OAuthLandscapeTask(this, locationId, landscapeId2, refresh, 1));
   }

   /**
    * The host is loaded (LandscapeLoadTask4 posts it): the landscape is updated once the GL thread
    * is up, as the location task there is queued only once the renderer is ready; until then the
    * controller's start updates it.
    */
   public final void refresh() {
      if (((AndroidPixiRenderer) this.host.getView().view).hasGlContext) {
         updateLandscape(true);
      }
   }

   public final void loadLocation(String str) {
      // str must be non-null; getClass throws otherwise. Any earlier load is cancelled first, so
      // at most one load started here stays uncancelled.
      str.getClass();
      Task4 loader = this.pendingLoader;
      if (loader != null) {
         loader.cancel();
      }


      SessionHolder host = this.host;

      LandscapePresenter presenter = host.getView().getPendingScreen().getLandscapeController().view;
      OpenLandscapeTask loader2 = new OpenLandscapeTask(presenter, str);


      loader2.onFinishCallback = new LazyImpl(29, loader2, this);

      host.getView().getWaitScreenController().execute(loader2, false);

      // Stored after execute, so the next call can cancel it.
      this.pendingLoader = loader2;
   }

   public final void selectLocation(String locationId, boolean refresh) {
      // A null id is logged and ignored. Otherwise the selection task goes to the global Scene's
      // scheduler through cancelPost, and with no Scene only an info message is logged.
      if (locationId == null) {
         DebugLog.warn("atomicSelectLocation(), locationId=null, skipped");
      } else {
         NativeBannerController host = this.host.getView();
         Scene instance = Scene.instance;
         if (instance != null) {
            instance.scheduler.cancelPost(new OAuthLandscapeTask(this, locationId, host, refresh, 2));
         } else {
            Log3.info("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
         }
      }
   }

   public final void updateAnimationMode2() {
      // Must be called once started is true; otherwise Checks.fail reports it and nothing changes.
      if (this.started) {
         boolean enabled = WallpaperSettings.dynamicEnabled;
         if (this.animationEnabled == enabled) {
            return;
         }
         this.animationEnabled = enabled;
         LandscapeController landscapeHost = this.host.getView().getPendingScreen().getLandscapeController();
         // Enabling releases one pause lock and disabling takes one. The early return on an
         // unchanged value keeps them matched, so disable then enable leaves the count where it
         // began.
         if (enabled) {
            MpLoggerKt.p("updateAnimationMode() before releaseSleep()");
            landscapeHost.decrementPauseLock();
         } else {
            MpLoggerKt.p("updateAnimationMode() before requestSleep()");
            landscapeHost.incrementPauseLock();
         }

         TickerDialogHost renderer = this.renderer;
         if (renderer != null) {
            // The renderer is active exactly when animation is off.
            renderer.setActive(!enabled);
         }

         // A render is requested so the new mode takes effect on screen straight away.
         this.requestRender();
         return;
      }
      Checks.fail("Check failed.");
   }

   /**
    * The wallpaper's screen is built and started (LandscapeLoadTask4): it takes the animation
    * setting and its first frame is drawn.
    */
   public final void onReady() {
      updateAnimationMode2();
      requestRender();
   }

   public final void requestRender() {
      // Needs a current engine. Its dispatcher is flushed before the render mode is set and a
      // frame is requested, and with no engine Checks.fail reports it and nothing renders.
      CallbackScheduler engine = EngineLocator.current();
      if (engine != null) {
         engine.getDispatcher().flush();
         GLSurfaceView view = this.host.getGlSurfaceView();
         view.setRenderMode(this.animationEnabled ? 1 : 0);
         view.requestRender();
         return;
      }
      Checks.fail("Required value was null.");
   }

   public final void updateOffset() {
      // Sets the sound volume and must run on the main engine's thread. Once the engine is
      // released the volume is 0, otherwise it is the setting's volume; the channel value is
      // cleared only while the engine is live.
      EngineLocator.main().checkThread();
      float value = WallpaperSettings.SOUND.volume;
      SessionHolder host = this.host;
      float volume;
      if (host.engineReleased) {
         volume = 0.f;
      } else {
         volume = value;
      }

      host.getSoundManager().setVolume(volume);
      if (!host.engineReleased) {
         host.getSoundManager().channel.setValue((Object) null);
      }
   }
}
