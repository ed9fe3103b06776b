package unnamed;

/**
 * The map's projection as the radar map hands it out (YoGoogleMap.mapProjection): the screen and
 * geographic conversions of Projection.
 */
public interface YoProjection extends Projection {
}
