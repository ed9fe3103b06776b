/*
 * Converts between geographic points and screen points in both directions.
 */
package unnamed;

public interface Projection {
   GeoPoint fromScreenLocation(ScreenPoint screenPoint);

   ScreenPoint toScreenLocation(GeoPoint geoPoint);
}
