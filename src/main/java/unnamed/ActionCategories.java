package unnamed;

import java.util.ArrayList;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoDelta;
import yo.lib.mp.model.landscape.LandscapeTransform;

/**
 * Abstract landscape actor. It owns a part tree under rootPart, the current view, the view size
 * and the play state. Subclasses supply doInit and the empty hook methods.
 */
public abstract class ActionCategories extends GroupActor {
   public static final int DEFAULT_MODE;
   public String description;
   public LandscapeTransform transform;
   // The pan and scale the user gave the view; null for the view's default.
   public LandscapeTransform userTransform;
   public int flags;
   public long lastActiveTime;
   public int orientationMode;
   public LandscapeInfo landscapeInfo;
   public int seasonLoadRequestCounter;
   public final Signal seasonsLoaded = new Signal(false);
   // landscapeInfo under the name other readers use; doInit2 sets both.
   public LandscapeInfo info;
   public LandscapeContext context;
   public TextureAtlasLoadTask cameraController;
   public boolean attached;
   public boolean playing;
   /** The landscape's ticking, which the window's stop stops (LandscapeTicker). */
   public final LandscapeTicker ticker = new LandscapeTicker(this);
   public boolean wakeRequested;
   public LandscapeView2 currentView;
   public String localPath;
   /** The landscape's climate ("mediterranian", ...); null for the continental default (seasons are given for it). */
   public String climateId;
   public boolean initialized;
   public SceneElementView precipPart;
   public final ActionDispatcher readyTrigger = new ActionDispatcher(false);
   public final Signal updateQueue = new Signal(false);
   public final ActionDispatcher redrawTrigger = new ActionDispatcher(false);
   public final ActionDispatcher layoutTrigger = new ActionDispatcher(false);
   public final Signal playSignal = new Signal(false);
   public final ActionDispatcher pendingTrigger = new ActionDispatcher(false);
   public final ActionDispatcher updateTrigger = new ActionDispatcher(false);
   /** Fired after the user's view transform is saved or changed (the transform panel dispatches it). */
   public final ActionDispatcher onTransformChange = new ActionDispatcher(false);
   /** Fired when the landscape's available actions change (the actions panel connects to it). */
   public final ActionDispatcher changeSignal = new ActionDispatcher(false);
   // The landscape's wallpaper colours (ThemeColors) with their change signal (LandscapeWallpaperLayer
   // listens): MultiRoleAdapter kind 17 (a value and its signal), which is
   // what ObservableValue2 is.
   public final ObservableValue2 elements = new ObservableValue2(null);
   public int viewWidth = -1;
   public int viewHeight = -1;
   // viewWidth and viewHeight under the names the views read them by; setViewSize sets both.
   public int width = -1;
   public int height = -1;
   public int heightOverride = -1;
   public ArrayList pendingCallbacks = new ArrayList<>();
   /** Half the view width (setViewSize keeps it): the horizontal centre that actors are placed from. */
   public float halfWidth;
   /** The arena playing on this landscape now (DispatchListener kind 13 starts one only when none is). */
   public final LandscapeArenas arenas = new LandscapeArenas();
   /** How the landscape's photo view shows its loaded content (the fade unless instant). */
   public final LandscapeConfig config = new LandscapeConfig();

   /** The landscape's arenas, which an arena actor attaches to on its first load (SwitchTask2 kind 20). */
   public final LandscapeArenas getArenaHost() {
      return this.arenas;
   }

   /** Half the view height, the vertical centre that actors are placed from (BirdsNestActor's nest). */
   public final float getHalfHeight() {
      return this.height / 2.0F;
   }
   public final ModelEventHandler3 errorListener = new ModelEventHandler3(this, 0);
   public final EggHuntDecoration rootPart;
   public final BaseScene viewsPart;
   public final CompositeTask contentWatcher;
   public final DeferredAction5 viewChangeListener;
   public final ModelEventHandler3 onChangeListener;
   public final ModelEventHandler3 contextListener;
   public final ModelEventHandler3 stageListener;
   public final long idleTimeout;

   static {
      DEFAULT_MODE = 0;
   }

   public ActionCategories() {
      this.setPlay(false);
      EggHuntDecoration part = new EggHuntDecoration(null, 3, 21);
      part.landscape = this;
      GroupActor partRoot = new GroupActor();
      this.addChild(partRoot);
      partRoot.setName("root");
      part.container = partRoot;
      this.rootPart = part;
      this.viewsPart = new BaseScene("views", 2);
      this.rootPart.addPart(this.viewsPart);
      this.setName("landscape");
      this.contentWatcher = new CompositeTask();
      this.contentWatcher.setName("Landscape content watcher");
      this.contentWatcher.setWatcher(true);
      this.contentWatcher.onErrorSignal.add(this.errorListener);
      new Exception();
      this.viewChangeListener = new DeferredAction5(this, 12);
      this.onChangeListener = new ModelEventHandler3(this, 2);
      this.contextListener = new ModelEventHandler3(this, 3);
      this.stageListener = new ModelEventHandler3(this, 1);
      // A view left idle longer than this has its transform reset in onResume: 5000 ms when
      // getRd() is true, otherwise 300000 ms (5 minutes).
      this.idleTimeout = MpLogger.INSTANCE.getRd() ? 5000L : 300000L;
   }

   /**
    * The list is swapped out before any callback runs. A callback that queues a new pending
    * response lands in the fresh list and is not called in this pass. Null entries and null
    * listeners are skipped.
    */
   public final void flushPending(boolean success, boolean aDisposeRequested) {
      if (this.pendingCallbacks.size() != 0) {
         ArrayList myPending = this.pendingCallbacks;
         this.pendingCallbacks = new ArrayList<>();
         int size = myPending.size();

         for (int i = 0; i < size; i++) {
            PendingResponse response = (PendingResponse) myPending.get(i);
            if (response != null) {
               RetryCallback listener = response.listener;
               if (listener != null) {
                  listener.onComplete(success, aDisposeRequested);
               }
            }
         }
      }
   }

   /**
    * Does nothing when the view is already current. The view is added to viewsPart only if it is
    * not already its parent. layoutTrigger fires once per real change.
    */
   public final void setView(LandscapeView2 view) {
      view.getClass();
      ActionDispatcher redrawTrigger = view.needsRedraw;
      LandscapeView2 viewWas = this.currentView;
      if (viewWas != view) {
         DeferredAction5 viewChangeListener = this.viewChangeListener;
         BaseScene viewsPart = this.viewsPart;
         if (viewWas != null) {
            viewsPart.removePart(viewWas);
            viewWas.needsRedraw.remove(viewChangeListener);
         }

         if (viewsPart != view.parent) {
            viewsPart.addPart(view);
         }

         this.currentView = view;
         redrawTrigger.add(viewChangeListener);
         this.layoutTrigger.fireEmpty();
      }
   }

   // The view's redraw request, raised by the landscape itself.
   public final void invalidate() {
      this.redrawTrigger.fireEmpty();
   }

   public final void updateLayout() {
      this.layoutTrigger.fireEmpty();
   }

   /**
    * A zero width or height is logged and dropped, so the previous size stays. Until a valid size
    * arrives both values stay -1.
    */
   public final void setViewSize(int width, int height) {
      if (!Logger2.equal(this.viewWidth, width) || !Logger2.equal(this.viewHeight, height)) {
         if (width != 0 && height != 0) {
            this.viewWidth = width;
            this.viewHeight = height;
            this.width = width;
            this.height = height;
            this.halfWidth = width / 2.0F;
         } else {
            MpLoggerKt.severe("Landscape.setViewWidth(), unexpected input, viewportWidth=" + width + ", viewportHeight=" + height);
         }
      }
   }

   /** The action paths and surprise ids waiting to run on the landscape's parts. */
   public final LandscapePathQueue pendingQueue = new LandscapePathQueue(this);
   public final SurpriseController surpriseController = new SurpriseController(this);

   /** Whether the path (an action path or a surprise id) is still waiting to run. */
   public final boolean contains(String path) {
      return this.pendingQueue.contains(path);
   }

   public final boolean isSurpriseRunning(String id) {
      return this.pendingQueue.contains(id);
   }

   public void invokeAction(String actionName, DispatchTask action) {
      action.invoke();
   }

   @Override
   public final void doBeforeChildrenDispose() {
      EggHuntDecoration rootPart = this.rootPart;
      if (!rootPart.disposed) {
         rootPart.dispose2();
         return;
      }
      ThrowHelpers.throwIllegalState("rootPart is already disposed");
   }

   @Override
   public void doDispose() {
      this.contentWatcher.onErrorSignal.removeListener(this.errorListener);
      LandscapeInfo landscapeInfo = this.landscapeInfo;
      if (landscapeInfo != null) {
         ThreadBoundObject threadController = landscapeInfo.getThreadController();
         if (!Checks.equalsNullSafe(threadController, EngineLocator.main())) {
            landscapeInfo.dispose();
         }
      }

      super.doDispose();
   }

   /**
    * The root part resumes only while attached. If lastActiveTime is set and more than idleTimeout
    * has passed, the user transform is reset to the view defaults. For example, 6 minutes away
    * with the 300000 ms timeout resets it.
    */
   public final void onResume() {
      this.wakeRequested = true;
      if (this.attached) {
         this.rootPart.notifyStarted();
      }

      if (!Clock2.isNullTime(this.lastActiveTime)) {
         if (System.currentTimeMillis() - this.lastActiveTime > this.idleTimeout) {
            this.getView().setUserTransform(this.getView().computeDefaultTransform());
         }
      }
   }

   /**
    * Stores the view's current transform as the landscape's own for the stage orientation (1
    * portrait, 2 otherwise, as the transform panel's restore reads it back) and applies the info.
    */
   public final void saveTransform() {
      int orientation = this.requireStage().isPortrait ? 1 : 2;
      LandscapeInfo info = this.requireInfo();
      LandscapeTransform current = this.getView().getCurrentTransform();
      info.getOrientationInfo(orientation).setTransform(current != null ? new LandscapeTransform(current) : null);
      info.apply();
   }

   public final void addTask(Task4 task) {
      task.getClass();
      this.getThreadController().assertThread();
      this.contentWatcher.add(task);
   }

   public final LandscapeContext getContext() {
      LandscapeContext context = this.context;
      if (context == null) {
         AppUtilsKt.throwUninitialized("context");
         throw null;
      }
      return context;
   }

   public final Renderer2 getRenderer() {
      Stage stage = this.getStage();
      if (stage != null) {
         return stage.renderer;
      }
      ThrowHelpers.throwIllegalState("Required value was null.");
      return null;
   }

   public final CompositeTask createPreloadContent() {
      CompositeTask task = new CompositeTask();
      task.setName("Landscape preload, landscape=" + this);
      this.populatePreload(task);
      Task4 contentLoadTask = this.rootPart.createPreloadTask();
      if (contentLoadTask != null) {
         task.add(contentLoadTask);
      }

      return task;
   }

   /**
    * Must be called only while attached, otherwise it throws. The listeners added on attach are
    * removed, and precipPart must already be set.
    */
   public final void detach() {
      LandscapeInfo landscapeInfo = this.landscapeInfo;
      MathUtils.logConcat("Landscape.detach(), id=", landscapeInfo != null ? landscapeInfo.getId() : null);
      if (this.attached) {
         this.attached = false;
         this.requireStage().onSizeChange.removeListener(this.stageListener);
         this.getContext().onChange.removeListener(this.contextListener);
         this.getLandscapeInfo().getOnChange().removeListener(this.onChangeListener);
         BaseScene precipPart = this.precipPart;
         if (precipPart == null) {
            AppUtilsKt.throwUninitialized("precipPart");
            throw null;
         }
         precipPart.dispose2();
         this.rootPart.detach();
         this.onDetach();
         return;
      }
      ThrowHelpers.throwIllegalState("Check failed.");
   }

   public void onStart() {
   }

   public void onStop() {
   }

   public void populatePreload(CompositeTask task) {
   }

   public void onDetach() {
   }

   public void onInfoChanged(LandscapeInfoDelta delta) {
   }

   public void onAttach() {
   }

   // Subclass hooks (OceanLandscape overrides them): building the landscape's own content, and a
   // season change of the context.
   public void buildContent() {
   }

   public void onSeasonChange() {
   }

   public void onPlayChanged(boolean play) {
   }

   public boolean handleEvent(String name) {
      return false;
   }

   public final String getAssetsUrl() {
      String localPath = this.localPath;
      return localPath != null ? "assets://".concat(localPath) : null;
   }

   public final String getBaseUrl() {
      return this.getAssetsUrl();
   }

   /**
    * The horizon sits at the land object's y plus its scaled height. For example, y 100, scale 0.5
    * and scaledHeight 400 give 300.
    */
   public int getHorizonY() {
      DisplayObject dob = this.getView().landActor.requireDob();
      float y = dob.getY();
      float scaledHeight = this.getView().scaledHeight;
      return (int) (dob.getScale() * scaledHeight + y);
   }

   /**
    * The flag is always stored. It reaches rootPart, onPlayChanged and playSignal only after
    * doInit2 has run and before disposal.
    */
   public final void setPlay(boolean play) {
      if (this.playing != play) {
         this.playing = play;
         if (this.initialized && !this.isDisposed()) {
            this.rootPart.setPlay(play);
            this.onPlayChanged(play);
            this.playSignal.dispatch(null);
         }
      }
   }

   /**
    * Returns 0 while the size is unset and 2 for landscape or square. Portrait gives 2 only if the
    * width is at least 600 dp and wider than 0.7 of the height, otherwise 1. For example, width
    * 1280 at 320 dpi is 640 dp, and with height 1600 the test 1280 > 1120 gives 2.
    */
   public final int getLayoutMode() {
      if (this.viewWidth != -1 && this.viewHeight != -1) {
         if (this.viewWidth < this.viewHeight) {
            return this.viewWidth / DeviceQuirks.getDpi() * 160.0F >= 600.0F && this.viewWidth > this.viewHeight * 0.7F ? 2 : 1;
         } else {
            return 2;
         }
      } else {
         return 0;
      }
   }

   public final StageProjector getViewportInfo() {
      return this.getView().requireOverlay();
   }

   public final LandscapeView2 getView() {
      LandscapeView2 view = this.currentView;
      if (view != null) {
         return view;
      }
      ThrowHelpers.throwIllegalState("Required value was null.");
      return null;
   }

   /**
    * Must run on the main thread. initialized is set before doInit and rootPart.init so that
    * setPlay can propagate during them. readyTrigger fires last, once everything is set.
    */
   public final void doInit2(LandscapeContext aContext, LandscapeInfo info) {
      aContext.getClass();
      info.getClass();
      this.getThreadController().assertThread();
      this.initialized = true;
      this.setStage(aContext.host.getStage());
      this.context = aContext;
      this.landscapeInfo = info;
      this.info = info;
      this.getThreadController().assertThread();
      this.localPath = info.getLocalPath();
      this.doInit();
      this.rootPart.init();
      this.readyTrigger.fireEmpty();
   }

   public void onRefresh() {
   }

   public final LandscapeInfo getLandscapeInfo() {
      LandscapeInfo landscapeInfo = this.landscapeInfo;
      if (landscapeInfo != null) {
         return landscapeInfo;
      }
      ThrowHelpers.throwIllegalState("Required value was null.");
      return null;
   }

   // getLandscapeInfo under the names other callers use.
   public final LandscapeInfo getInfo() {
      return this.getLandscapeInfo();
   }

   public final LandscapeInfo requireInfo() {
      return this.getLandscapeInfo();
   }

   public final LandscapeInfo getModel() {
      return this.getLandscapeInfo();
   }

   /**
    * heightOverride wins unless it is -1.
    */
   public final int getEffectiveHeight() {
      return this.heightOverride == -1 ? this.viewHeight : this.heightOverride;
   }

   // setView under the names the landscapes call it by.
   public final void addChild(LandscapeView2 view) {
      this.setView(view);
   }

   public final void addLandscape(LandscapeView2 view) {
      this.setView(view);
   }

   public final void addPart(LandscapeView2 view) {
      this.setView(view);
   }

   public final void setLandscapeView(LandscapeView2 view) {
      this.setView(view);
   }

   public final void attachScene(LandscapeView2 view) {
      this.setView(view);
   }

   public final LandscapeView2 getLandscapeView() {
      return this.getView();
   }

   public final int getScreenHeight() {
      return this.getEffectiveHeight();
   }

   /**
    * 1 while the view is taller than wide (portrait), else 2, as the manifests number them.
    */
   public final int getOrientation() {
      return this.viewWidth < this.viewHeight ? 1 : 2;
   }

   public abstract void doInit();
}
