/*
 * A single action class serves several radar screen callbacks, chosen by actionIndex. Index 0
 * refreshes the time badge from the seek bar, 1 hides loading progress, 2 shows tile overlays and
 * updates the bar, 3 loads weather cells, 4 starts playback and 5 pauses it. Any other index hides
 * the badge and resets the play button. Cases that read a fragment field end with an exception if
 * that field is still null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import yo.radar.view.RadarPlayButton;
import yo.radar.view.RadarTimeControlBar;

public final class RadarFragmentAction implements NoArgAction {
   public final int actionIndex;
   public final RadarFragment fragment;

   public RadarFragmentAction(RadarFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      RadarFragment fragment = this.fragment;
      switch (this.actionIndex) {
         case 1:
            ViewBridge.logDebug("Radar::RadarFragment", "onLoadingFinished");
            fragment.setProgressVisible(false);
            break;
         case 2: {
            RadarTileOverlayController controller = fragment.tileOverlayController;
            if (controller == null) {
               // Whether or not throwUninitialized throws, the throw null that follows ends the
               // call, so the code below never sees a null controller.
               Checks.throwUninitialized("tileOverlayController");
               throw null;
            }

            controller.showOverlays();
            fragment.updateBarState();
            break;
         }
         case 3: {
            NativeBannerController weatherCellsController = fragment.weatherCellsController;
            if (weatherCellsController == null) {
               Checks.throwUninitialized("weatherCellsController");
               throw null;
            }

            weatherCellsController.loadWeather();
            break;
         }
         case 4: {
            RadarTileOverlayController controller = fragment.tileOverlayController;
            if (controller == null) {
               Checks.throwUninitialized("tileOverlayController");
               throw null;
            }

            RadarSource model = controller.radarState;
            ViewBridge.logDebug("TileOverlayController", "onPlayClick");
            boolean playing = controller.playing;
            if (!playing) {
               if (playing) {
                  break;
               }

               // The analytics event name is the provider key. It is FORECA unless the location
               // category maps to case 1 with model.mode 0, which selects NWS_RADAR.
               LocationCategory source = model.getLocationCategory();
               int mapped = TileOverlaySwitchMaps.$SwitchMap$unnamed$RadarSource[source.ordinal()];
               RadarSource2 provider = RadarSource2.FORECA;
               switch (mapped) {
                  case 1:
                     if (model.mode == 0) {
                        provider = RadarSource2.NWS_RADAR;
                     }
                     break;
                  default:
                     break;
               }

               String eventName = provider.key;
               Map map = Collections.singletonMap("action", "play");
               RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
               // Logging is skipped when no analytics instance is set.
               if (tracker != null) {
                  tracker.logEvent(eventName, map);
               }

               // playing is set before the timer check, and a timer is launched only if none
               // exists. An existing playbackTimer reaches StateErrors.fail. After a launch, the
               // current moment's index in the history goes to the visibility tracker.
               controller.playing = true;
               controller.resetPlayback();
               controller.playbackView.onPlaybackStarted();
               if (controller.playbackTimer == null) {
                  controller.playbackTimer = CoroutineUtils.launchCoroutine(controller.coroutineScope, null, new SuspendBlock(controller, null, 12), 3);
                  int indexOf = model.history.indexOf(model.getCurrentMoment());
                  controller.visibilityTracker.dispatch(indexOf);
                  break;
               }

               StateErrors.fail("Check failed.");
            } else {
               StateErrors.fail("Already playing");
            }

            return null;
         }
         case 5: {
            RadarTileOverlayController controller = fragment.tileOverlayController;
            if (controller == null) {
               Checks.throwUninitialized("tileOverlayController");
               throw null;
            }

            ViewBridge.logDebug("TileOverlayController", "onPauseClick");
            controller.stop();
            controller.updateState();
            int mode = TimeSettings.mode;
            // Records the pause as wall-clock milliseconds.
            controller.lastPauseTime = System.currentTimeMillis();
            break;
         }
         default: {
            fragment.hideTimeBadge();
            RadarPlayButton playButton = fragment.playButton;
            if (playButton == null) {
               Checks.throwUninitialized("playButton");
               throw null;
            }

            playButton.setActionState(PlaybackAction.ACTION_PLAY);
            break;
         }
         // case 0 follows default in the source, but labels match by value, so index 0 still lands
         // here. As the last group, it simply runs to the end of the switch.
         case 0: {
            RadarTimeControlBar controlBar = fragment.controlBar;
            if (controlBar == null) {
               Checks.throwUninitialized("controlBar");
               throw null;
            }

            fragment.updateTimeBadge(controlBar.getTimeLineSeekBar().getSeekBarWithLabel().getProgress());
         }
      }

      return UnitResult.INSTANCE;
   }
}
