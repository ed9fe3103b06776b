/*
 * Adapts Google Maps map-click and marker-click callbacks to the static notify methods of
 * YoGoogleMap for the held map. The marker result is returned to Google Maps, where true consumes
 * the click and suppresses the default marker behaviour.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import yo.host.map.YoGoogleMap;

public final class MapClickListener implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
   public final YoGoogleMap map;

   public MapClickListener(YoGoogleMap map) {
      this.map = map;
   }

   @Override
   public void onMapClick(LatLng latLng) {
      YoGoogleMap.notifyMapClick(this.map, latLng);
   }

   @Override
   public boolean onMarkerClick(Marker marker) {
      return YoGoogleMap.notifyMarkerClick(this.map, marker);
   }
}
