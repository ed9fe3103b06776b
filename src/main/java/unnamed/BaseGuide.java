/*
 * Runs one guide's lifecycle against the app held by its GuideController. start() calls doInit,
 * subscribes the guide's listener fields to the app's window-open, window-close, redraw,
 * mode-change, pause and resume signals, records the current shouldShow() result and calls
 * doStart. updateVisibility() compares shouldShow() with that stored result and calls a hook only
 * when it changes. finishGuide() removes the same listeners, runs doFinish, releases the
 * controller's current-guide slot, notifies observers and then disposes, which stops the timer and
 * calls onFinished.
 */
package unnamed;

public abstract class BaseGuide {
   /**
    * Set by requestFinish just before it finishes the guide; skip() finishes without setting it,
    * so the flag tells the two paths apart.
    */
   public boolean finishRequested;
   public final GuideController host;
   public final Signal observers;
   public boolean paused;
   public final RsTimer timer;
   /**
    * True between start() and finishGuide(); finishGuide and dispose both branch on it, which
    * keeps the teardown from running twice.
    */
   public boolean started;
   /**
    * Set on the first dispose() call, so later calls do nothing, including the one finishGuide
    * makes at its end.
    */
   public boolean disposed;
   public boolean wasAvailable;
   public final StageActionThunk windowSizeListener;
   public final StageActionThunk sizeListener;
   public final ClickHandler modeListener;
   public final StageActionThunk sessionListener;
   public final StageActionThunk stateListener;

   /**
    * The hooks under the names the subclasses override (LaunchTimerTask): doFinish runs when the
    * guide finishes (finishGuide), doPaused/doResumed when shouldShow() flips to true/false
    * (LaunchTimerTask reads wasAvailable as its paused flag).
    */
   public void doFinish() {
   }

   public void onFinished() {
   }

   public void doPaused() {
   }

   public void doResumed() {
   }

   /** Runs first in start(), before the guide subscribes to the app's signals (LaunchTimerTask overrides it). */
   public void doInit() {
   }

   public BaseGuide(GuideController host) {
      super();
      this.host = host;
      this.observers = new Signal(false);
      this.timer = new RsTimer(1000L, 1);
      // Registers onTimeout on the timer's ticks; dispose removes it with an adapter built from
      // the same method reference.
      ReferenceAdapter onTimeout = new ReferenceAdapter(1, this, BaseGuide.class, "onTimeout", "onTimeout(Lrs/core/time/RsTimer;)V", 0, 17);
      Signal tickSignal = this.timer.tickSignal;
      tickSignal.add(onTimeout);
      // Each listener is built once and kept in a field, so finishGuide can remove the same
      // instance that start() added.
      this.windowSizeListener = new StageActionThunk(this, 1);
      this.sizeListener = new StageActionThunk(this, 2);
      this.modeListener = new ClickHandler(this, 0);
      this.sessionListener = new StageActionThunk(this, 3);
      this.stateListener = new StageActionThunk(this, 4);
   }

   public final void requestFinish() {
      this.finishRequested = true;
      this.finishGuide();
   }

   public final boolean shouldShow() {
      // True while the app is paused, its mode state is active, any native window is open (counter
      // above zero) or the render mode is not REGULAR.
      return this.host.host.paused || this.host.host.getModeState().active || this.host.host.nativeWindowCounter > 0 || this.host.host.renderMode != ViewMode.REGULAR;
   }

   public final void dispose() {
      // If the guide is still started, requestFinish runs finishGuide, whose own dispose call
      // returns at once because disposed is already set, so onFinished runs once whichever path
      // comes first.
      if (!this.disposed) {
         this.disposed = true;
         RsTimer timer = this.timer;
         timer.stop();
         Signal tickSignal = timer.tickSignal;
         ReferenceAdapter onTimeout = new ReferenceAdapter(1, this, BaseGuide.class, "onTimeout", "onTimeout(Lrs/core/time/RsTimer;)V", 0, 18);
         tickSignal.remove(onTimeout);
         if (this.started) {
            this.requestFinish();
         }

         this.onFinished();
      }
   }

   public void skip() {
      this.finishGuide();
   }

   public final void finishGuide() {
      // A second finish is not thrown: it is reported to Crashlytics with this guide's toString as
      // a custom key, and nothing else happens.
      if (this.started) {
         this.started = false;
         this.timer.stop();
         GuideController controller = this.host;
         YoWindowApp app = controller.host;
         app.windowOpenSignal.remove(this.windowSizeListener);
         app.windowCloseSignal.remove(this.sizeListener);
         Signal windowModeSignal = app.redrawSignal;
         // No instance of the redraw listener is kept, so a fresh method-reference object for
         // onWindowModeChange is built to remove it.
         ReferenceDispatcher onWindowModeChange = new ReferenceDispatcher(0, this, BaseGuide.class, "onWindowModeChange", "onWindowModeChange()V", 0, 25);
         windowModeSignal.remove(onWindowModeChange);
         app.getModeState().changeSignal.removeListener(this.modeListener);
         app.pauseSignal.remove(this.sessionListener);
         app.resumeSignal.remove(this.stateListener);
         this.doFinish();
         // The slot is cleared only if this guide still holds it, so a newer current guide is left
         // in place.
         if (controller.currentGuide == this) {
            controller.currentGuide = null;
         }

         // Observers are notified before dispose, so they see the guide unsubscribed but with
         // onFinished not yet run.
         this.observers.dispatch(this);
         this.dispose();
      } else {
         CrashlyticsReporter.setCustomKey("this", this.toString());
         CrashlyticsReporter.logException(new IllegalStateException("Guide was finished, skipped"));
      }
   }

   public final LandscapeViewScreen getScope() {
      GuideController controller = this.host;
      controller.host.getGlThreadController().checkThread();
      return controller.host.getGlView().getScreen();
   }

   public final void start() {
      this.doInit();
      this.started = true;
      GuideController controller = this.host;
      controller.host.windowOpenSignal.add(this.windowSizeListener);
      YoWindowApp app = controller.host;
      app.windowCloseSignal.add(this.sizeListener);
      Signal windowModeSignal = app.redrawSignal;
      ReferenceDispatcher onWindowModeChange = new ReferenceDispatcher(0, this, BaseGuide.class, "onWindowModeChange", "onWindowModeChange()V", 0, 26);
      windowModeSignal.add(onWindowModeChange);
      app.getModeState().changeSignal.add(this.modeListener);
      app.pauseSignal.add(this.sessionListener);
      app.resumeSignal.add(this.stateListener);
      // Seeds the stored state so updateVisibility reacts only to a later change, not to the state
      // at start.
      this.wasAvailable = this.shouldShow();
      this.doStart();
   }

   public abstract void doStart();

   public final void updateVisibility() {
      EngineLocator.main().checkThread();
      boolean shouldShow = this.shouldShow();
      // doPaused and doResumed run only when the state flips.
      if (this.wasAvailable != shouldShow) {
         this.wasAvailable = shouldShow;
         if (shouldShow) {
            this.doPaused();
         } else {
            this.doResumed();
         }

      }
   }
}
