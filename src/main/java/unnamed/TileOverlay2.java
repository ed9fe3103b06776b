/*
 * Controls a tile overlay: removing it, toggling its visibility and clearing its cached tiles.
 */
package unnamed;

public interface TileOverlay2 {

    void remove();

    boolean isVisible();

    void setVisible(boolean z);

    void clearTileCache();
}
