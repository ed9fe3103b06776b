/*
 * Switches a landscape between its default view and a night view, chosen by sun elevation.
 * updateView runs on attach and on full or light changes. When the sun is below 1.5 it finds the
 * landscape's night view info, creates the night view and preloads it. setFadingView then either
 * swaps views at once under on-demand rendering, or places the night view in the scene under a
 * ScreenTextureObject overlay whose per-tick brightnessListener drives the fade. removeFadeDisplay
 * ends the fade state, and onDispose removes and disposes the views and cancels the load.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewInfo;

public final class NightViewFader extends BaseScene {
   /**
    * updateView and setFadingView both fail when this is null.
    */
   public LandscapeView defaultView;
   public LandscapeView nightView;
   /**
    * Kept so the preload is requested only once and can be cancelled in onDispose.
    */
   public Task4 nightViewLoadTask;
   public LandscapeView2 fadingView;
   public float fadeAlpha;
   /**
    * Set by updateView from sun elevation, and forced to 0.1 when elevation exceeds 10.
    */
   public float fadeSpeed = 0.0F;
   public ScreenTextureObject fadeDisplay;
   /**
    * Target of the current fade: true to show fadingView, false to hide it.
    */
   public boolean showFadingView;
   public long fadeStartTime;
   /**
    * Registered once on the night view preload task's finish signal.
    */
   public final VisibilityListener loadFinishedListener = new VisibilityListener(this, 1);
   /**
    * Added to the stage ticker while the overlay exists, and removed again by removeFadeDisplay.
    */
   public final VisibilityListener brightnessListener = new VisibilityListener(this, 0);

   public NightViewFader() {
      super(null, 3);
   }

   public final void setFadingView(LandscapeView2 view, long startTime, boolean visible) {
      LandscapeView2 current = this.fadingView;
      // Work is done only when no fade is active or the requested visibility differs from the
      // current target; repeating the same target returns at once.
      if (current == null || this.showFadingView != visible) {
         // With no fade active, nothing happens if the night view already having a parent matches
         // the request. For example, visible=false while nightView is absent from any parent
         // returns here.
         if (current == null && ((this.nightView != null ? this.nightView.parent : null) != null) == visible) {
            return;
         }

         // This inconsistent state is only reported; execution continues.
         if (view.parent == null && view.attached) {
            boolean disposed = view.disposed;
            CrashlyticsReporter.setCustomKey("fadingView.isDisposed", disposed);
            Throwable error = new IllegalStateException("setTargetVisibility(), fadingView.isAttached, while its parent is null");
            CrashlyticsReporter.logException(error);
         }

         ActionCategories landscape = this.getLandscape();
         LandscapeView defaultView = this.defaultView;
         if (defaultView == null) {
            Checks.fail("defaultView is null");
         } else if (defaultView == view) {
            ThrowHelpers.throwIllegalState("Default view fade is not supported");
         } else {
            AndroidPixiRenderer renderer = landscape.requireStage().renderer;
            // With on-demand rendering the views are switched at once instead of fading
            if (renderer.isOnDemandRendering()) {
               if (visible) {
                  this.showView(view);
               } else {
                  this.showView(defaultView);
               }

               // Requests a frame so the swapped view gets drawn.
               renderer.surfaceView.requestRender();
            } else {
               // Stored even when a fade is already active, so a reverse call changes the target
               // and the start time.
               this.fadeStartTime = startTime;
               this.showFadingView = visible;
               current = this.fadingView;
               if (current == null) {
                  this.fadingView = view;
                  BaseScene scene = landscape.viewsPart;
                  // Keeps the default view ahead of the fading view among the scene's children. If
                  // the default is missing, the fading view is removed first and added again after
                  // it.
                  if (defaultView.parent == null) {
                     if (view.parent != null) {
                        MpLoggerKt.p("before removing fadingView");
                        scene.removeChild2(view);
                     }

                     scene.addChild2(defaultView);
                  }

                  if (view.parent == null) {
                     // A view flagged attached but with no parent is reported, and setup stops
                     // here.
                     if (view.attached) {
                        boolean disposed = view.disposed;
                        CrashlyticsReporter.setCustomKey("fadingView.isDisposed", disposed);
                        IllegalStateException error = new IllegalStateException("fadingView.isAttached, while its parent is null");
                        CrashlyticsReporter.logException(error);
                        return;
                     }

                     scene.addChild2(view);
                  }

                  if (!view.attached) {
                     boolean hasParent = view.parent != null;
                     CrashlyticsReporter.setCustomKey("fadingView.hasParent", hasParent);
                     CrashlyticsReporter.setCustomKey("fadingView.name", view.name);
                     CrashlyticsReporter.setCustomKey("fadingView.isPreloaded", view.noPreloadTask);
                     ThrowHelpers.throwIllegalState("fadingView is detached");
                  } else {
                     ScreenTextureObject display = new ScreenTextureObject();
                     display.setName("fadeDisplay, fadingView.name=" + view.name);
                     display.disposeOnStageRemoved = true;
                     scene.getContainer2().addChild(display);
                     if (view.attached) {
                        DisplayObject dob = view.dob;
                        if (dob != null) {
                           display.attachedChild = dob;
                           Vector2 point = new Vector2();
                           // Converts point in place from dob-local to global coordinates. The
                           // negated y offsets the sprite, so a global y of 120 gives a sprite y
                           // of -120.
                           dob.localToGlobal(point, point);
                           display.sprite.setY(-point.components[1]);
                           scene.getContainer2().addChild(display.sprite);
                           // The overlay sprite starts at the current fadeAlpha.
                           display.sprite.setAlpha(this.fadeAlpha);
                           this.fadeDisplay = display;
                           this.getContext2().stage.ticker.onTick.add(this.brightnessListener);
                        } else {
                           ThrowHelpers.throwIllegalState("fadingView.getDob() is null");
                        }
                     } else {
                        ThrowHelpers.throwIllegalState("fadingView is detached");
                     }
                  }
               } else {
                  // During an active fade, a call for the same view only changes the target set
                  // above; any other view is rejected.
                  if (current.equals(view)) {
                     return;
                  }

                  ThrowHelpers.throwIllegalState("fadingView is not null");
               }
            }
         }
      }
   }

   @Override
   public final void onInitialize() {
      ActionCategories landscape = this.getLandscape();
      this.showView(new LandscapeView2(landscape));
   }

   public final void showView(LandscapeView2 view) {
      this.getLandscape().setView(view);
   }

   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      // Only full or light changes recompute the view, and only after defaultView exists.
      if (this.defaultView != null && (flags.allChanged || flags.lightChanged)) {
         this.updateView();
      }
   }

   public final void updateView() {
      if (this.attached) {
         LandscapeView defaultView = this.defaultView;
         if (defaultView == null) {
            Checks.fail("defaultView is null");
         } else {
            ActionCategories landscape = this.getLandscape();
            double elevation = this.getContext2().model.astronomy.getState().sun.elevation;
            // mapRange receives the elevation range 1.5 to 10 and the speed range 0.001 to 0.01.
            this.fadeSpeed = AnalyticsHolder.mapRange((float)elevation, 1.5F, 10.0F, 0.001F, 0.01F);
            if (elevation > 10.0) {
               this.fadeSpeed = 0.1F;
            }

            LandscapeViewInfo info = this.findNightView();
            long delay = 0L;
            // With no night view info (sun at or above 1.5, or no such view) or a different id, an
            // existing night view fades out; otherwise the default view is shown.
            if (info == null || !AppUtilsKt.equalsNullSafe(info.getId(), LandscapeViewInfo.ID_NIGHT)) {
               LandscapeView currentNightView = this.nightView;
               if (currentNightView != null) {
                  this.setFadingView(currentNightView, 0L, false);
               } else {
                  this.showView(defaultView);
               }

               return;
            }

            LandscapeView nightView = this.nightView;
            if (nightView == null) {
               nightView = new LandscapeView(landscape, info);
               nightView.init();
               nightView.name = "view.night";
               this.nightView = nightView;
            }

            // Preloading is requested only while no task is held. If a task comes back, the
            // default view shows until loadFinishedListener fires on finish.
            if (this.nightViewLoadTask == null) {
               this.nightViewLoadTask = nightView.requestPreloadTask();
               MpLoggerKt.p("nightViewLoadTask=" + this.nightViewLoadTask);
               Task4 task = this.nightViewLoadTask;
               if (task != null) {
                  task.onFinishSignal.addOnce(this.loadFinishedListener);
                  if (!task.isStarted()) {
                     task.start();
                  }

                  this.showView(defaultView);
                  return;
               }

               if (nightView.noPreloadTask) {
                  // With no preload needed, the night view fades in directly. Entrance mode 0
                  // passes 1000 as the start time, and any other mode passes 0.
                  this.setFadingView(nightView, info.getManifest().getEntranceMode() == 0 ? 1000L : delay, true);
               }
            }
         }
      }
   }

   @Override
   public final void onAttachShallow() {
      // Refreshes on attach only once a default view exists.
      if (this.defaultView != null) {
         this.updateView();
      }
   }

   @Override
   public final void onDispose() {
      // During an active fade, the overlay and the night view are taken out of the scene before
      // the views are disposed.
      if (this.fadingView != null) {
         ActionCategories landscape = this.getLandscape();
         this.removeFadeDisplay();
         LandscapeView currentNightView = this.nightView;
         if (currentNightView == null) {
            Checks.fail("nightView is null");
            return;
         }

         landscape.viewsPart.removeChild2(currentNightView);
      }

      LandscapeView view = this.nightView;
      if (view != null) {
         if (!view.disposed) {
            view.dispose2();
         }

         this.nightView = null;
      }

      // The pending preload is cancelled and dropped, so a later updateView would request a new
      // one.
      Task4 task = this.nightViewLoadTask;
      if (task != null) {
         task.cancel();
         this.nightViewLoadTask = null;
      }

      view = this.defaultView;
      if (view != null) {
         if (!view.disposed) {
            view.dispose2();
         }

         this.defaultView = null;
      }

   }

   public final LandscapeViewInfo findNightView() {
      ActionCategories landscape = this.getLandscape();
      double elevation = this.getContext2().model.astronomy.getState().sun.elevation;
      // Below 1.5 the night view info is looked up by ID_NIGHT, and a missing landscapeInfo
      // throws; at 1.5 or above the result is null.
      if (elevation < 1.5) {
         LandscapeInfo info = landscape.landscapeInfo;
         if (info != null) {
            return info.findViewById(LandscapeViewInfo.ID_NIGHT);
         }

         ThrowHelpers.throwIllegalState("Required value was null.");
      }

      return null;
   }

   public final void removeFadeDisplay() {
      ScreenTextureObject display = this.fadeDisplay;
      if (display != null) {
         // One parent serves both removals, because setFadingView added the overlay and its sprite
         // to the same container.
         GroupActor parent = display.parent;
         if (!display.isDisposed()) {
            display.removeAttachedChild();
            if (parent != null) {
               parent.removeChild(display);
            }

            if (parent != null) {
               parent.removeChild(display.sprite);
            }
         }

      }

      // These are cleared and the tick listener removed even when no display existed, so
      // setFadingView can start a new fade.
      this.fadeDisplay = null;
      this.fadingView = null;
      this.getContext2().stage.ticker.onTick.remove(this.brightnessListener);
   }
}
