/*
 * Maps bottom-toolbar button ids to actions on the EditorFragment: picking the red or blue pen
 * brush, showing scene 2 for the yellow pen, toggling colour-killer mode, and committing the
 * colour kill before returning to scene 1.
 */
package unnamed;

import yo.app.R;
import yo.skyeraser.core.DrawingView;

public final class PenToolbarClickHandler extends BottomButtonClickListener {
    public final EditorFragment editor2;

    public PenToolbarClickHandler(EditorFragment editor2) {
        super(editor2);
        this.editor2 = editor2;
    }

    /**
     * Returns true for every id, including unknown ones, except the colour-killer button, which
     * returns false.
     */
    @Override
    public final boolean handleButton(int buttonId) {
        if (buttonId == R.id.penButton) {
            this.editor2.drawingView.setBrushType(DrawingView.BrushType.RED_PEN);
            this.editor2.refreshTools();
            this.editor2.showEraseStep();
            return true;
        }
        if (buttonId == R.id.eraserButton) {
            this.editor2.drawingView.setBrushType(DrawingView.BrushType.BLUE_PEN);
            this.editor2.showHint(this.editor2.toastSection, LocaleManager.translate("Use Blue marker to recover."));
            return true;
        }
        if (buttonId == R.id.yellowPenButton) {
            // Scene 2 is shown only when the yellow pen is not already selected, so a repeated tap
            // does nothing but still reports true.
            if (!this.editor2.bottomBarController.yellowPenButton.isSelected()) {
                this.editor2.showScene(2, true);
                return true;
            }
            return true;
        }
        if (buttonId == R.id.colorKillerButton) {
            this.editor2.toggleColorKillerMode();
            return false;
        }
        if (buttonId == R.id.closeSeekBar) {
            // The kill is committed before scene 1 is shown.
            this.editor2.commitColorKill();
            this.editor2.showScene(1, false);
            return true;
        }
        return true;
    }
}
