package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import yo.app.R;
import yo.skyeraser.ui.view.BottomBarButton;

/**
 * The sky eraser's bottom tool bar (EditorFragment.bottomBarController), made each time the bar's
 * items are inflated: its tool buttons and the buttons now shown selected. select(id) marks a
 * button selected (BottomButtonClickListener clears the selection first); hide(button) takes a
 * button out of the selection, as the colour killer's second mode does to every tool button (it is
 * not removed: the bar is only rebuilt per scene, so a removed button would never come back).
 */
public final class BottomBarController {
    public final ViewGroup bar;
    public final ArrayList items = new ArrayList();
    public final BottomBarButton undoButton;
    public final BottomBarButton penButton;
    public final BottomBarButton eraserButton;
    public final BottomBarButton yellowPenButton;
    public final BottomBarButton previewButton;

    public BottomBarController(ViewGroup bar) {
        this.bar = bar;
        this.undoButton = bar.findViewById(R.id.undoButton);
        this.penButton = bar.findViewById(R.id.penButton);
        this.eraserButton = bar.findViewById(R.id.eraserButton);
        this.yellowPenButton = bar.findViewById(R.id.yellowPenButton);
        this.previewButton = bar.findViewById(R.id.previewButton);
    }

    public final void select(int id) {
        View view = this.bar.findViewById(id);
        if (view == null) {
            return;
        }
        view.setSelected(true);
        if (!this.items.contains(view)) {
            this.items.add(view);
        }
    }

    public final void hide(View button) {
        if (button == null) {
            return;
        }
        button.setSelected(false);
        this.items.remove(button);
    }
}
