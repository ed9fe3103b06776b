/*
 * Map UI switches for rotate gestures and zoom controls.
 */
package unnamed;

public interface MapUiSettings {
    void setRotateGesturesEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);
}
