/*
 * Maps bottom-menu button ids to drawing actions on the host EditorFragment. Three ids switch the
 * DrawingView brush, one shows a scene and one toggles color-killer mode.
 */
package unnamed;

import yo.app.R;
import yo.skyeraser.core.DrawingView;

public final class BrushMenuHandler extends BottomButtonClickListener {
    public final EditorFragment host;

    public BrushMenuHandler(EditorFragment host) {
        super(host);

        this.host = host;
    }

    /**
     * Only killColorButton returns false; the brush ids, the scene id and any id not listed here
     * return true. The yellow pen id leaves the brush as it is and calls host.showScene(2, false).
     */
    @Override
    public final boolean handleButton(int id) {
        if (id == R.id.penButton) {
            host.drawingView.setBrushType(DrawingView.BrushType.RED_PEN);
            return true;
        } else if (id == R.id.eraserButton) {
            host.drawingView.setBrushType(DrawingView.BrushType.BLUE_PEN);
            return true;
        } else if (id == R.id.smartEraserButton) {
            host.drawingView.setBrushType(DrawingView.BrushType.SMART_ERASER);
            return true;
        } else if (id == R.id.yellowPenButton) {
            host.showScene(2, false);
            return true;
        } else if (id == R.id.killColorButton) {
            host.toggleColorKillerMode();
            return false;
        }
        return true;
    }
}
