/*
 * Click handler for radar map controls, where caseId picks the action taken on the fragment's
 * tileOverlayController. Every case first requires that controller to be set and otherwise throws
 * through throwUninitialized. The actions reset the overlay to the current radar moment, create or
 * toggle a debug tile overlay, zoom in or out by one step within bounds, or only check the
 * controller. The last action writes the overlay, the visible tiles and their cached and registry
 * data to the verbose log.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class TileOverlayClickListener implements View.OnClickListener {
  public final int caseId;
  public final RadarFragment owner;

  public TileOverlayClickListener(RadarFragment owner, int i) {
    this.caseId = i;
    this.owner = owner;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View it) {
    switch (this.caseId) {
      case 0:
        RadarTileOverlayController tileOverlayController = this.owner.tileOverlayController;
        if (tileOverlayController != null) {
          tileOverlayController.resetTileOverlay(tileOverlayController.radarState.getCurrentMoment());
          return;
        } else {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
      case 1:
        RadarTileOverlayController tileOverlayController2 =
            this.owner.tileOverlayController;
        if (tileOverlayController2 == null) {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
        // The debug overlay is created only when debugLogged is set and no callback exists yet;
        // otherwise the click does nothing. Once the overlay exists, each later click flips its
        // visibility.
        if (tileOverlayController2.debugOverlay == null) {
          if (AnalyticsAsserts.debugLogged) {
            if (tileOverlayController2.overlayCallback == null) {
              tileOverlayController2.overlayCallback = new DebugTileProvider();
              TileOverlayOptions2 options = new TileOverlayOptions2(
                  tileOverlayController2.overlayCallback,
                  0.5f,
                  "debug",
                  true);
              // Storing the overlay sends later clicks to the toggle branch instead of adding
              // another overlay.
              tileOverlayController2.debugOverlay =
                  tileOverlayController2.googleMap.addTileOverlay(options);
            }
          }
        } else {
          TileOverlay2 tileOverlay2 = tileOverlayController2.debugOverlay;
          tileOverlay2.setVisible(!tileOverlay2.isVisible());
        }
        return;
      case 2:
        RadarTileOverlayController tileOverlayController3 =
            this.owner.tileOverlayController;
        if (tileOverlayController3 == null) {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
        MapController google = tileOverlayController3.googleMap;
        // Zoom in is capped at the map's maximum: at 21 with a maximum of 21, the request for 22
        // becomes 21.
        int newZoom = tileOverlayController3.getCameraZoom() + 1;
        int maxZoom = google.getMaxZoom();
        if (newZoom > maxZoom) {
          newZoom = maxZoom;
        }
        ViewBridge.logDebug(
            "TileOverlayController",
            "zoomIn: zoom to " + newZoom);
        // Keeps the current camera target and changes only the zoom.
        google.moveCamera(google.getCameraPosition().position, newZoom);
        return;
      case 3:
        RadarTileOverlayController tileOverlayController4 =
            this.owner.tileOverlayController;
        if (tileOverlayController4 == null) {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
        MapController google2 = tileOverlayController4.googleMap;
        int newZoom2 = tileOverlayController4.getCameraZoom() - 1;
        // Zoom out never goes below 1, a fixed floor not read from the map: zoom 1 stays 1.
        if (newZoom2 < 1) {
          newZoom2 = 1;
        }
        ViewBridge.logDebug(
            "TileOverlayController",
            "zoomOut: zoom to %d",
            newZoom2);
        google2.moveCamera(google2.getCameraPosition().position, newZoom2);
        return;
      case 4:
        // This case only verifies that the controller exists and changes nothing.
        if (this.owner.tileOverlayController != null) {
          return;
        } else {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
      default:
        RadarTileOverlayController tileOverlayController5 =
            this.owner.tileOverlayController;
        if (tileOverlayController5 != null) {
          RadarSource radarSource = tileOverlayController5.radarState;
          TimeValue currentMoment = radarSource.getCurrentMoment();
          ViewBridge.logVerbose(
              "TileOverlayController",
              "dumpState: currentMoment" + currentMoment);
          // Overlays are looked up by the string form of the current moment; if no overlay
          // matches, the branch ends in throwIllegalState after the moment has been logged.
          TileOverlayWrapper tileOverlayWrapper = (TileOverlayWrapper) tileOverlayController5.overlays.get(
              String.valueOf(radarSource.getCurrentMoment()));
          if (tileOverlayWrapper != null) {
            ViewBridge.logVerbose(
                "TileOverlayController",
                "dumpState: current overlay " + tileOverlayWrapper);
            List<ViewportPosition> visibleTiles = tileOverlayController5.getVisibleTiles();
            ViewBridge.logVerbose(
                "TileOverlayController",
                "dumpState: visible tiles " + visibleTiles.size());
            for (ViewportPosition viewportPosition : visibleTiles) {
              // Each visible tile is combined with the current moment and its time zone into one
              // descriptor, which keys both the tile cache lookup and tileStateMap.
              LayerDescriptor layerDescriptor = new LayerDescriptor(
                  viewportPosition,
                  currentMoment,
                  currentMoment.timeZone);
              ViewBridge.logVerbose(
                  "TileOverlayController",
                  "dumpState: tile " + layerDescriptor);
              // The cache instance is only null-checked; the lookup below goes through the static
              // TileCache.get.
              tileOverlayController5.tileRepository.getTileCache().getClass();
              ViewBridge.logVerbose(
                  "TileOverlayController",
                  "dumpState: tile data " + TileCache.get(layerDescriptor));
              ViewBridge.logVerbose(
                  "TileOverlayController",
                  "dumpState: registry data " + tileOverlayController5.tileStateMap.get(
                      layerDescriptor));
            }
          } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
          }
          return;
        } else {
          AppUtilsKt.throwUninitialized("tileOverlayController");
          throw null;
        }
    }
  }
}
