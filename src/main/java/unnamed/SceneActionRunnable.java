/*
 * Runs one of several lifecycle steps on a YoWindowApp, chosen by mode. Modes 0 and 5 call
 * adjustPause(-1) and modes 4 and 6 call adjustPause(1), so these calls must pair up. Modes 2 and
 * 4 through 6 do nothing once the scene is disposed, and so does the default. The default mode is
 * the after-preload step. It binds the loaded landscape into the controller, replays camera steps,
 * applies the time or date from the intent and subscribes the listeners. It then disposes the
 * preload task and posts mode 2 to the main thread, which starts the stage and content.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.moment.MomentController;

public final class SceneActionRunnable implements NoArgAction {
   public final int mode;
   public final YoWindowApp scene;

   public SceneActionRunnable(YoWindowApp scene, int mode) {
      this.mode = mode;
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      YoWindowApp scene = this.scene;
      switch (mode) {
         case 0:
            scene.adjustPause(-1);
            return unit;
         case 1:
            // The HUD refresh needs both a GL view and a ready controller; if either is missing,
            // the call does nothing.
            if (scene.glView != null && scene.getController().isReady) {
               scene.getController().getHud().refresh();
            }

            return unit;
         case 2:
            if (!scene.disposed) {
               scene.startOnStage(false);
               // Content starts only if the scene is not stopped and its content has not started
               // already, so repeated posts of mode 2 do not start it twice.
               if (!scene.stopped && !scene.contentStarted) {
                  scene.startContent();
               }
            }

            return unit;
         case 3:
            scene.getEditLandscapeController().onBackAction();
            return unit;
         case 4:
            if (!scene.disposed) {
               if (YoWindowApp.logEnabled) {
                  MpLoggerKt.log("YoWindow.stopContent(), before requestPause()");
               }

               LandscapePresenter presenter = scene.getController().getHud().owner.getPresenter();
               // wasPlaying guards against stopping twice. A second stop only logs an error, but
               // the pause adjustment and setRunning(false) below still run.
               if (!presenter.wasPlaying) {
                  DebugLog.error("Already disappeared");
               } else {
                  presenter.wasPlaying = false;
                  ActionCategories landscape = presenter.landscape;
                  int zero = NumberFormats.ZERO;
                  // The landscape's last active time is stamped before it stops playing, and its
                  // ticker is stopped only when it is attached.
                  landscape.lastActiveTime = System.currentTimeMillis();
                  landscape.playing = false;
                  if (landscape.attached) {
                     landscape.ticker.stop();
                  }
               }

               scene.adjustPause(1);
               scene.getController().model.liveModel.setRunning(false);
            }

            return unit;
         case 5:
            if (!scene.disposed) {
               LandscapePresenter presenter = scene.getController().getHud().owner.getPresenter();
               // This mirrors mode 4: a second resume logs an error, and adjustPause(-1) and
               // setRunning(true) still run.
               if (presenter.wasPlaying) {
                  DebugLog.error("Already appearing");
               } else {
                  presenter.wasPlaying = true;
                  presenter.landscape.onResume();
               }

               scene.adjustPause(-1);
               scene.getController().model.liveModel.setRunning(true);
            }

            return unit;
         case 6:
            if (YoWindowApp.logEnabled) {
               MpLoggerKt.log("YoWindow.beforeNativeWindowOpen(), before requestPause()");
            }

            if (!scene.disposed) {
               scene.adjustPause(1);
            }

            return unit;
         default:
            if (!scene.disposed) {
               PreloadTask job = scene.preloadTaskStart;
               if (job != null) {
                  // A cancelled preload logs and returns early. It leaves preloaded false and the
                  // task in place, and nothing is bound.
                  if (job.isCancelled()) {
                     MpLoggerKt.log("YoWindow.afterPreload(), isPreloadCancelled");
                     return unit;
                  }

                  // The scene is marked preloaded and the controller ready before the landscape is
                  // bound.
                  scene.preloaded = true;
                  HudScreenBase controller = scene.getController();
                  controller.isReady = true;
                  LandscapeLoader loader = job.landscapeLoader;
                  if (loader != null) {
                     ActionCategories landscape = loader.getLandscape();
                     // A new presenter and landscape controller are built from the landscape's
                     // context. The controller is attached and bound, and the root's resize
                     // listener and the moment's onMomentChange subscription are added before
                     // afterLandscapeBound.
                     controller.landscapeNest = new LandscapePresenter(landscape.getContext());
                     controller.landscapeController = new EggHuntWindow(controller, controller.getPresenter(), landscape.getContext());
                     controller.getLandscapeController().attach(landscape);
                     controller.bindLandscape();
                     controller.getRoot().onResize.add(controller.resizeListener);
                     SignalDispatcher onChange = controller.app.getController().model.momentController.getMoment().onChange;
                     ReceiverCallback2 callback = new ReceiverCallback2(1, controller, HudScreenBase.class, "onMomentChange",
                        "onMomentChange(Lrs/core/time/Moment;)V", 0, 21);
                     onChange.add(callback);
                     controller.afterLandscapeBound();
                     // The window's camera (moveCamera steps it; before the preload only
                     // zoomLevel counted the steps).
                     LandscapeControllerHolder landscapeController = scene.getGlView().getCamera();
                     int zoomLevel = scene.zoomLevel;

                     // Each unit of zoomLevel becomes one camera step. For example, zoomLevel 3
                     // gives three stepForward calls, -2 gives two stepBack calls, and 0 gives
                     // none.
                     for (int i = 0; i < Math.abs(zoomLevel); i++) {
                        if (zoomLevel > 0) {
                           landscapeController.stepForward();
                        } else {
                           landscapeController.stepBack();
                        }
                     }

                     AndroidWindow window = (AndroidWindow) scene;
                     PreloadTask task = window.preloadTaskStart;
                     if (task != null) {
                        // A missing UI atlas texture is only logged; layout goes on.
                        if (task.getUiAtlasTask().texture == null) {
                           MpLoggerKt.severe("uiAtlas is null");
                           DebugLog.error("uiAtlas is null");
                        }

                        LandscapeLoader taskLoader = task.landscapeLoader;
                        if (taskLoader != null) {
                           ActionCategories loadedLandscape = taskLoader.getLandscape();
                           // A landscape without info is fatal, and the exception message reports
                           // its disposed and initialized flags to help diagnosis.
                           if (loadedLandscape.info == null) {
                              boolean disposed = loadedLandscape.isDisposed();
                              boolean initialised = loadedLandscape.initialized;
                              String message = "landscape.info is null, landscape=" + loadedLandscape
                                 + ", landscape.isDisposed()=" + disposed
                                 + ", landscape.isInitialised()=" + initialised;
                              throw new IllegalStateException(message.toString());
                           }

                           window.getController().getLandscapeController();
                           // A time or date asked for by the opening intent.
                           ActivityIntentParser location = scene.intentParser;
                           if (location != null) {
                              LiveMomentModel moment = scene.getController().model.liveMoment;
                              long time = location.time;
                              long date = location.date;
                              // A zero time or date means none was asked for. Any nonzero value is
                              // set on the live moment and turns autoMoment off, and apply runs
                              // once after both checks.
                              if (time != 0L) {
                                 moment.setTime(time);
                                 scene.autoMoment = false;
                              }

                              if (date != 0L) {
                                 moment.setDate(date);
                                 scene.autoMoment = false;
                              }

                              moment.apply();
                           }

                           // The preload task is disposed and cleared. If this mode runs again for
                           // the same scene, preloadTaskStart is null and the call reaches the
                           // "Required value was null." throw.
                           job.dispose();
                           scene.preloadTaskStart = null;
                           scene.getController().model.location.onChange.add(scene.weatherListener);
                           scene.getController().model.liveModel.onChange.add(scene.locationListener);
                           scene.onContentReady();
                           scene.getController().getScreen().invalidate();
                           scene.getController().getTicker().start();
                           int zero = NumberFormats.ZERO;
                           // Mode 2 is posted, not called, so the stage and content start on a
                           // later turn of the main thread, after this setup has returned.
                           EngineLocator.main().post(new SceneActionRunnable(scene, 2));
                           if (!scene.inited) {
                              scene.afterInit();
                           }

                           Renderer2 renderer = scene.getController().view.renderer;
                           SceneHolder holder = new SceneHolder(scene, 26);
                           RunnableAction renderCallback = new RunnableAction(holder, 1);
                           ThreadBoundObject thread = renderer.getThreadController();
                           ListenerRegistration2 renderTask = new ListenerRegistration2(renderer, renderCallback, 0);
                           // The SceneHolder callback is wrapped and posted to the renderer's own
                           // thread controller rather than run here.
                           thread.post(renderTask);
                           return unit;
                        }

                        ThrowHelpers.throwIllegalState("Required value was null.");
                     } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                     }
                  } else {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                  }
               } else {
                  ThrowHelpers.throwIllegalState("Required value was null.");
               }

               return null;
            }

            return unit;
      }
   }
}
