/*
 * Full-stage wait overlay made of a background shape and an optional ProgressOverlay indicator,
 * fed by a wait task that supplies progress and a label. Activation subscribes to stage resizes
 * and sizes the widget to the stage. updateAttachment adds or removes the indicator as the widget
 * gains or loses visibility and a parent. A fade records its start and target alphas, runs off
 * fadeTimer ticks, and reports its end once through activeListener, which notifyFinished clears
 * and runAfter chains onto. Separate signals report changes of opaqueness, activation and
 * readiness.
 */
package unnamed;

public final class WaitScreenWidget extends ValidatingBox {
   public boolean isFaded;
   public BooleanCallback activeListener;
   public BooleanCallback finishListener;
   public LocationManager2 locationManager;
   public boolean isAnimating;
   public long animationStart;
   public float startAlpha;
   public float targetAlpha;
   public int bottomMargin;
   public CompositeTask waitSource;
   public ProgressOverlay waitIndicator;
   public LoadingPage locationTracker;
   public OverlayListener labelListener;
   public boolean isReady;
   public float alphaFactor = 0.4F;
   public final Signal finishedSignal = new Signal(false);
   public final Signal progressSignal = new Signal(false);
   public final Signal alphaSignal = new Signal(false);
   public final BoundedShape background = new BoundedShape();
   public final RsTimer fadeTimer = new RsTimer(1L, 0);
   public final WaitScreenListener fadeTask;
   public final WaitScreenListener stageListener;
   public final WaitScreenListener indicatorListener;
   public final VisibilityCallback hiddenCallback;
   public final VisibilityCallback shownCallback;
   public final WaitScreenListener progressListener;

   public WaitScreenWidget() {
      this.setName("WaitScreen");
      this.background.setColor(1320503);
      this.background.setName("background");
      this.addChild(this.background);
      this.setWaitIndicator(null);
      this.fadeTask = new WaitScreenListener(this, 3);
      this.stageListener = new WaitScreenListener(this, 1);
      this.indicatorListener = new WaitScreenListener(this, 0);
      this.hiddenCallback = new VisibilityCallback(this, 0);
      this.shownCallback = new VisibilityCallback(this, 1);
      this.progressListener = new WaitScreenListener(this, 2);
   }

   /** A wait screen made for the given screen switch; the switch shows it. */
   public WaitScreenWidget(ScreenSwitcher switcher) {
      // The switcher is not stored; construction is the same as with the default constructor.
      this();
   }

   @Override
   public final void doDispose() {
      DisplayObject indicator = this.waitIndicator;
      // The indicator is disposed only while it has no parent; one still in the display tree is
      // left alone.
      if (indicator != null && indicator.parent == null) {
         if (!indicator.isDisposed()) {
            indicator.dispose();
         }

         this.setWaitIndicator(null);
      }

      this.locationTracker = null;
      this.fadeTimer.stop();
      this.setActive(false);
   }

   @Override
   public final void doStageAdded() {
      super.doStageAdded();
      // Only an active screen follows the stage size; an inactive one keeps its size.
      if (this.active) {
         Stage stage = this.requireStage();
         this.setSize(stage.stageWidth, stage.stageHeight);
      }

   }

   @Override
   public final void onActiveChanged(boolean isActive) {
      Stage stage = this.getStage();
      if (stage != null) {
         Signal resizeSignal = stage.resizeSignal;
         WaitScreenListener listener = this.stageListener;
         if (isActive) {
            // The resize listener stays registered only while the screen is active, and the stage
            // size is applied and validated at once.
            resizeSignal.add(listener);
            this.setSize(stage.stageWidth, stage.stageHeight);
            this.invalidate();
            this.validate();
         } else {
            resizeSignal.remove(listener);
         }
      }

      // The indicator's attachment is rechecked and progressSignal fires on every activation
      // change, in both directions.
      this.updateAttachment();
      this.progressSignal.dispatch(null);
   }

   @Override
   public final void onValidate() {
      ValidatingBox indicator = this.waitIndicator;
      if (indicator != null) {
         // The indicator leaves bottomMargin free at the bottom: height 800 and margin 120 give it
         // 680.
         indicator.setSize(this.width, this.height - (float)this.bottomMargin);
      }

      float width = this.width;
      float height = this.height;
      this.background.setSize(width, height);
   }

   public final void cancelFade() {
      // An interrupted fade reports false to the pending listener; with no fade running, nothing
      // is called.
      if (this.isAnimating) {
         this.fadeTimer.stop();
         this.fadeTimer.tickSignal.remove(this.fadeTask);
         this.notifyFinished(false);
      }

      this.isAnimating = false;
   }

   @Override
   public final void setAlpha(float alpha) {
      boolean faded;
      // Faded means any alpha other than exactly 1. alphaSignal fires only when crossing that
      // line: 1 to 0.5 fires, but 0.5 to 0.3 does not.
      if (!((double)alpha == 1.0D)) {
         faded = true;
      } else {
         faded = false;
      }

      if (this.isFaded != faded) {
         this.isFaded = faded;
         this.alphaSignal.dispatch(null);
      }

      super.setAlpha(alpha);
   }

   public final void fadeOut(BooleanCallback listener) {
      if (this.isAnimating) {
         this.cancelFade();
      }

      this.finishListener = listener;
      // The fade's end goes to shownCallback, while the caller's listener is kept in
      // finishListener.
      this.activeListener = this.shownCallback;
      Stage stage = this.getStage();
      if (stage != null) {
         // With the renderer paused, the alpha is set to 0 at once and success is reported without
         // starting the timer.
         if (stage.renderer.paused) {
            this.setAlpha(0.0F);
            this.notifyFinished(true);
            return;
         }

         this.fadeTo(0.0F);
      } else {
         ThrowHelpers.throwIllegalState("Required value was null.");
      }

   }

   public final void fadeTo(float alpha) {
      if (this.isAnimating) {
         this.cancelFade();
      }

      // When already at the target, success is reported without animating.
      if (super.getAlpha() == alpha) {
         this.notifyFinished(true);
      } else {
         // The start time and alphas are kept for the fadeTask tick handler, which is subscribed
         // before the timer restarts.
         this.animationStart = System.currentTimeMillis();
         this.startAlpha = super.getAlpha();
         this.targetAlpha = alpha;
         this.isAnimating = true;
         this.fadeTimer.tickSignal.add(this.fadeTask);
         this.fadeTimer.restart();
      }
   }

   public final void notifyFinished(boolean success) {
      BooleanCallback listener = this.activeListener;
      // Cleared before the call, so a listener runs at most once and one installed during the
      // callback is not wiped.
      this.activeListener = null;
      if (listener != null) {
         listener.onResult(success);
      }

   }

   /**
    * Runs the action once the fade under way has ended (after its own listener), or at once when
    * no fade is running.
    */
   public final void runAfter(NoArgAction action) {
      if (!this.isAnimating) {
         action.invoke();
         return;
      }

      BooleanCallback previous = this.activeListener;
      // The new listener runs the previous one first, keeping a single chain in activeListener.
      this.activeListener = success -> {
         if (previous != null) {
            previous.onResult(success);
         }

         action.invoke();
      };
   }

   public final LoadingPage getLocationTracker() {
      LoadingPage tracker = this.locationTracker;
      // Built on first use and cached; it needs locationManager, and without it throwUninitialized
      // is called.
      if (tracker == null) {
         LocationManager2 manager = this.locationManager;
         if (manager == null) {
            AppUtilsKt.throwUninitialized("locationManager");
            throw null;
         } else {
            tracker = new LoadingPage(this, manager);
            this.locationTracker = tracker;
            return tracker;
         }
      } else {
         return tracker;
      }
   }

   public final void setWaitIndicator(ProgressOverlay indicator) {
      // Setting the same indicator again changes nothing.
      if (AppUtilsKt.equalsNullSafe(this.waitIndicator, indicator)) {
         return;
      }

      ProgressOverlay previous = this.waitIndicator;
      WaitScreenListener listener = this.indicatorListener;
      if (previous != null) {
         previous.progressState.remove(listener);
         // A started previous indicator has startTracking called, and is removed only if this
         // widget is its parent.
         if (previous.started) {
            previous.startTracking();
            if (AppUtilsKt.equalsNullSafe(previous.parent, this)) {
               this.removeChild(previous);
            }
         }
      }

      if (indicator != null) {
         Signal state = indicator.progressState;
         // Only a new indicator with a progressState gets the listener; attachment is then
         // rechecked.
         if (state != null) {
            state.add(listener);
         }
      }

      this.waitIndicator = indicator;
      this.updateAttachment();
   }

   public final void updateAttachment() {
      if (!this.isDisposed()) {
         boolean shown;
         // The indicator should be attached exactly when the widget is visible and has a parent.
         if (this.isVisible() && this.parent != null) {
            shown = true;
         } else {
            shown = false;
         }

         ProgressOverlay indicator = this.waitIndicator;
         if (indicator != null) {
            WaitScreenWidget owner = indicator.owner;
            if (indicator.started != shown) {
               // When leaving view, startTracking is called on the indicator and it is removed as
               // a child.
               if (!shown) {
                  indicator.startTracking();
                  this.removeChild(indicator);
                  return;
               }

               this.addChild(indicator);
               indicator.setSize(this.width, this.height);
               // On first start, onBeforeStart runs, then the owner's wait-source signals are
               // subscribed. The text is set to the source's label, or to the indicator's message
               // when the label is null; without a wait source this step throws.
               if (!indicator.started) {
                  indicator.onBeforeStart();
                  indicator.started = true;
                  Task4 source = owner.waitSource;
                  if (source != null) {
                     source.onProgressSignal.add(indicator.progressListener);
                     source.onLabelChangeSignal.add(indicator.labelListener);
                  }

                  TextField text = indicator.progressTracker;
                  String message = indicator.message;
                  Task4 labelSource = owner.waitSource;
                  if (labelSource != null) {
                     String label = labelSource.getLabel();
                     text.setText(label != null ? label : message);
                     indicator.updateProgress();
                     indicator.invalidate();
                     this.invalidate();
                     return;
                  }

                  ThrowHelpers.throwIllegalState("Required value was null.");
                  return;
               }

               ThrowHelpers.throwIllegalState("Already attached");
               return;
            }
         }
      }

   }

   public final void updateFinished() {
      Task4 source = this.waitSource;
      if (source != null) {
         // Ready needs the source finished and, when an indicator exists, its completed flag too;
         // finishedSignal fires only when ready changes.
         boolean finished = source.isFinished();
         ProgressOverlay indicator = this.waitIndicator;
         boolean ready;
         if (indicator != null) {
            boolean complete;
            if (finished && indicator.completed) {
               complete = true;
            } else {
               complete = false;
            }

            ready = complete;
         } else {
            ready = finished;
         }

         if (this.isReady != ready) {
            this.isReady = ready;
            this.finishedSignal.dispatch(null);
         }

      } else {
         ThrowHelpers.throwIllegalState("Required value was null.");
      }
   }
}
